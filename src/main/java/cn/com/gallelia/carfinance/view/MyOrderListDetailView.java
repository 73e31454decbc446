/*
 * Receives an order together with its CarDetail in one call, a list of MyOrderListBean items, an
 * untyped success object or a plain message; it declares no failure callback.
 */
package cn.com.gallelia.carfinance.view;

import cn.com.gallelia.carfinance.callback.ActionCallback;
import cn.com.gallelia.carfinance.module.CarDetail;
import cn.com.gallelia.carfinance.module.MyOrderListBean;

import java.util.List;

public interface MyOrderListDetailView extends ActionCallback {
    void showOrderDetail(MyOrderListBean bean, CarDetail car);
    void onSuccess(Object obj);
    void showList(List<MyOrderListBean> list);
    void showMessage(String msg);
}
