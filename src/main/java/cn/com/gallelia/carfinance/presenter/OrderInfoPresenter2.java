/*
 * Backs an order-detail screen with three independent requests: a page of the member's rent or
 * sale orders filtered by status, cancelling an order by its number, and fetching car details for
 * an order already in hand. Cancel and car detail wrap their requests in showLoading and
 * hideLoading, while the list request shows no loading state. Only the list request reports
 * failure to the view, through showMessage.
 */
package cn.com.gallelia.carfinance.presenter;

import cn.com.gallelia.carfinance.api.ParamsBuilder;
import cn.com.gallelia.carfinance.api.ResultSubscriber;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.view.MyOrderListDetailView;
import cn.com.gallelia.carfinance.module.CarDetail;
import cn.com.gallelia.carfinance.module.MyOrderListBean;

import java.util.List;
import java.util.Map;

/**
 * 我的订单详情
 */


public class OrderInfoPresenter2 extends BasePresenter<MyOrderListDetailView> {

    public OrderInfoPresenter2(MyOrderListDetailView view) {
        super(view);
    }

    /**
     * Loads pages of orders without a URL, unlike OrderPresenter.loadOrderList.
     */
    public void loadOrders(String memberNo,int pageNo,String orderStatus) {

        // orderStatus is passed through as a string, so the caller supplies whatever status value
        // the server expects.
        Map<String, Object> params = new ParamsBuilder("memberNo","pageNo","orderStatus")
                .values(memberNo,pageNo,orderStatus).build();

        subscribe(api.getRentSaleOrderList(params), new ResultSubscriber<List<MyOrderListBean>>() {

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
     * Sends only orderNo, unlike OrderPresenter.cancelOrder, which also sends a type; a successful
     * cancel is reported through the generic onSuccess with an untyped result.
     */
    public void cancelOrder(String orderNo) {
        view.showLoading();

        Map<String, Object> params = new ParamsBuilder("orderNo")
                .values(orderNo).build();
        subscribe(api.cancelOrder(params), new ResultSubscriber() {

            @Override
            public void onSuccess(Object result) {
                view.onSuccess(result);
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
     * order is final so the callback can pair it with the fetched CarDetail; it is not sent, and
     * only the model, city and the lat and lon coordinates as doubles go into the request.
     */
    public void loadCarDetail(final MyOrderListBean order, String carModelId, String cityId, double lat, double lon) {

        view.showLoading();

        Map<String, Object> params = new ParamsBuilder("carModelId", "cityId", "lat", "lon")
                .values(carModelId, cityId, lat, lon)
                .build();

        subscribe(api.getCarDetail(params), new ResultSubscriber<CarDetail>() {
            @Override
            public void onSuccess(CarDetail carDetail) {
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
}
