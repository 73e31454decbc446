/*
 * Receives one MyOrderBean, an untyped success object or a failure message, beyond ActionCallback.
 */
package cn.com.gallelia.carfinance.view;

import cn.com.gallelia.carfinance.callback.ActionCallback;
import cn.com.gallelia.carfinance.module.MyOrderBean;

public interface MyOrderView extends ActionCallback {
    void showOrder(MyOrderBean bean);
    void onSuccess(Object obj);
    void onFailure(String msg);
}
