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
     * Save, delete and generic success are reported through three distinct callbacks.
     */
    void onSaved(Object obj);
    void showMessage(String msg);
    /**
     * Reports a completed delete.
     */
    void onDeleted(Object obj);
}
