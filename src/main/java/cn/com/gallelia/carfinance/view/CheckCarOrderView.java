/*
 * Extends ActionCallback with four callbacks: a CheckCarOrderBean to show, an untyped success
 * object, a failure message and a plain message.
 */
package cn.com.gallelia.carfinance.view;

import cn.com.gallelia.carfinance.callback.ActionCallback;
import cn.com.gallelia.carfinance.module.CheckCarOrderBean;

/**
 * 说明:验车订单
 */
public interface CheckCarOrderView extends ActionCallback {
    void showCheckCarOrder(CheckCarOrderBean bean);
    void onSuccess(Object obj);
    void onFailure(String msg);
    void showMessage(String msg);
}
