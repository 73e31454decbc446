package cn.com.gallelia.carfinance.view;

import cn.com.gallelia.carfinance.callback.ActionCallback;
import cn.com.gallelia.carfinance.module.MyOrderBean;

public interface MyOrderActionView extends ActionCallback {
    /**
     * Save and delete results come back on separate callbacks from onSuccess.
     */
    void showOrder(MyOrderBean bean);
    void onSuccess(Object obj);
    void onFailure(String msg);
    void onSaved(Object obj);
    void onDeleted(Object obj);
}
