package cn.com.gallelia.carfinance.view;

import cn.com.gallelia.carfinance.callback.ActionCallback;
import cn.com.gallelia.carfinance.module.MyOrderBean;

public interface MyOrderActionView extends ActionCallback {
    /**
     * Repeal and termination results come back on separate callbacks from onSuccess.
     */
    void showOrder(MyOrderBean bean);
    void onSuccess(Object obj);
    void onFailure(String msg);
    void onRepealed(Object obj);
    void onTerminated(Object obj);
}
