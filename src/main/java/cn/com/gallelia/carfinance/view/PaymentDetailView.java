/*
 * Receives one PaymentDetailBean or a failure message string, extending ActionCallback with these
 * two callbacks.
 */
package cn.com.gallelia.carfinance.view;

import cn.com.gallelia.carfinance.callback.ActionCallback;
import cn.com.gallelia.carfinance.module.PaymentDetailBean;

/**
 * 说明:账单(详情)
 */
public interface PaymentDetailView extends ActionCallback {
    void showDetail(PaymentDetailBean bean);
    void onFailure(String msg);
}
