/*
 * Receives one PayPageBean or a failure message string, extending ActionCallback with these two
 * callbacks.
 */
package cn.com.gallelia.carfinance.view;

import cn.com.gallelia.carfinance.callback.ActionCallback;
import cn.com.gallelia.carfinance.module.PayPageBean;

/**
 * 说明:支付页
 */
public interface PayPageView extends ActionCallback {
    void showPayPage(PayPageBean bean);
    void onFailure(String msg);
}
