/*
 * Receives one SalesManBean or a failure message string, extending ActionCallback with these two
 * callbacks.
 */
package cn.com.gallelia.carfinance.view;

import cn.com.gallelia.carfinance.callback.ActionCallback;
import cn.com.gallelia.carfinance.module.SalesManBean;

/**
 * 说明:客户经理
 */
public interface SalesManView extends ActionCallback {
    void showSalesMan(SalesManBean bean);
    void onFailure(String msg);
}
