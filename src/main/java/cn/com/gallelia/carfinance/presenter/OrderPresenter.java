package cn.com.gallelia.carfinance.presenter;

import cn.com.gallelia.carfinance.api.ParamsBuilder;
import cn.com.gallelia.carfinance.api.ResultSubscriber;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.view.MyOrderListView;
import cn.com.gallelia.carfinance.module.CarDetail;
import cn.com.gallelia.carfinance.module.MyOrderListBean;

import java.util.List;
import java.util.Map;

/**
 * 我的订单列表
 */


public class OrderPresenter extends BasePresenter<MyOrderListView> {


    /**
     * The view is kept by the base class and used by every callback below.
     */
    public OrderPresenter(MyOrderListView view) {
        super(view);
    }

    /**
     * Unlike the other requests here, this one passes the URL to the API call itself rather than
     * in the parameter map.
     */
    public void loadOrderList(String url,String memberNo,int pageNo,String orderStatus) {
        // The values are listed in the same order as the keys, so reordering one list means
        // reordering the other.
        Map<String, Object> params = new ParamsBuilder("memberNo", "pageNo","orderStatus")
                .values(memberNo,pageNo,orderStatus).build();

        // The list screen shows no loading state, so neither showLoading nor hideLoading
        // is called around this request.
        subscribe(api.getOrderListByUrl(url,params), new ResultSubscriber<List<MyOrderListBean>>() {

            @Override
            public void onSuccess(List<MyOrderListBean> list) {
                view.showList(list);
            }

            @Override
            public void onFailMessage(String msg) {
                view.showMessage(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 确认订单
     */
    public void confirmOrder(String orderNo, int type) {
        // showLoading is called before the request and hideLoading in onFinish, so
        // the two always come as a pair around the call.
        view.showLoading();

        Map<String, Object> params = new ParamsBuilder("orderNo", "type")
                .values(orderNo, type).build();
        subscribe(api.confirmSalesman(params), new ResultSubscriber() {

            @Override
            public void onSuccess(Object result) {
                view.onSuccess(result);
            }

            // A failure message is not passed to the view here; the screen only sees onFinish.
            @Override
            public void onFailMessage(String msg) {

            }

            @Override
            public void onFinish() {
                view.hideLoading();
            }
        });
    }

    /**
     * 取消订单
     */
    public void cancelOrder(String orderNo, int type) {
        // Calls the same showLoading and hideLoading pair around the request as confirmOrder.
        view.showLoading();

        Map<String, Object> params = new ParamsBuilder("orderNo", "type")
                .values(orderNo, type).build();
        subscribe(api.cancelOrder(params), new ResultSubscriber() {

            @Override
            public void onSuccess(Object result) {
                // A successful cancel is reported through onCancelled.
                view.onCancelled(result);
            }

            @Override
            public void onFailMessage(String msg) {

            }

            @Override
            public void onFinish() {
                view.hideLoading();
            }
        });
    }

    /**
     * 获取车辆详情
     */
    public void loadCarDetail(final MyOrderListBean order, String carModelId, String cityId, double lat, double lon) {
        // The order is final so the callback can hand it back to the view together with the car
        // detail.
        view.showLoading();
        Map<String, Object> params = new ParamsBuilder("carModelId", "cityId", "lat", "lon")
                .values(carModelId, cityId, lat, lon)
                .build();

        subscribe(api.getCarDetail(params), new ResultSubscriber<CarDetail>() {
            @Override
            public void onSuccess(CarDetail carDetail) {
                // The view receives the order the caller passed in, not one read from the
                // response.
                view.showOrderDetail(order, carDetail);
            }

            @Override
            public void onFailMessage(String msg) {
                
            }

            @Override
            public void onFinish() {
                view.hideLoading();
            }
        });
    }

    /**
     * Finishes an order, using the same orderNo and type keys as cancel and confirm.
     */
    public void finishOrder(String orderNo, int type) {
        view.showLoading();

        Map<String, Object> params = new ParamsBuilder("orderNo", "type")
                .values(orderNo, type).build();
        subscribe(api.finishOrder(params), new ResultSubscriber() {

            @Override
            public void onSuccess(Object result) {
                // A finished order is reported through onFinished.
                view.onFinished(result);
            }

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
