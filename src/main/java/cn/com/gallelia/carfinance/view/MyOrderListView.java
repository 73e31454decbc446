package cn.com.gallelia.carfinance.view;

import cn.com.gallelia.carfinance.callback.ActionCallback;
import cn.com.gallelia.carfinance.module.CarDetail;
import cn.com.gallelia.carfinance.module.MyOrderListBean;

import java.util.List;

public interface MyOrderListView extends ActionCallback {
    /**
     * Detail needs both the order and its car bean together.
     */
    void showOrderDetail(MyOrderListBean bean, CarDetail car);
    void onSuccess(Object obj);
    void showList(List<MyOrderListBean> list);
    /**
     * Cancel, finish and generic success are reported through three distinct callbacks.
     */
    void onCancelled(Object obj);
    void showMessage(String msg);
    /**
     * Reports a finished order.
     */
    void onFinished(Object obj);
}
