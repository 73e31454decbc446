package cn.com.gallelia.carfinance.presenter;

import cn.com.gallelia.carfinance.api.ParamsBuilder;
import cn.com.gallelia.carfinance.api.ResultSubscriber;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.module.MyOrderBean;
import cn.com.gallelia.carfinance.view.MyOrderView;

import java.util.Map;

/**
 * Checks an order's status and cancels the order.
 */
public class MyOrderPresenter extends BasePresenter<MyOrderView> {

    public MyOrderPresenter(MyOrderView view) {
        super(view);
    }

    /**
     * 订单详情中检测订单状态
     * @param orderNo  订单号
     * @param type  类型
     */
    public void loadOrderDetails(String orderNo, int type) {
        // This calls the order status endpoint for one order and sends no page
        // number.
        Map<String,Object> params = new ParamsBuilder("orderNo","type")
                .values(orderNo, type).build();
        subscribe(api.getOrderDetails(params), new ResultSubscriber<MyOrderBean>() {
            @Override
            public void onSuccess(MyOrderBean bean) {
                view.showOrder(bean);
            }
            @Override
            public void onFailMessage(String msg) {
                view.onFailure(msg);
            }
            // No showLoading was called, so onFinish does nothing.
            @Override
            public void onFinish() {

            }
        });

    }

    /**
     *取消订单
     * @param orderNo 订单编号
     */
    public void cancelOrder(String orderNo) {
        view.showLoading();
        Map<String,Object> params = new ParamsBuilder("orderNo")
                .values(orderNo).build();
        subscribe(api.cancelOrder(params), new ResultSubscriber() {
            @Override
            public void onSuccess(Object bean) {
                view.onSuccess(bean);
            }
            // Failures are silent; onFinish still calls hideLoading.
            @Override
            public void onFailMessage(String msg) {

            }
            @Override
            public void onFinish() {
                view.hideLoading();
            }
        });
    }
}
