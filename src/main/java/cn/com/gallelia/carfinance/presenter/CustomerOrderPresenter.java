package cn.com.gallelia.carfinance.presenter;

import cn.com.gallelia.carfinance.api.ParamsBuilder;
import cn.com.gallelia.carfinance.api.ResultSubscriber;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.module.MyCustomDetailBean;
import cn.com.gallelia.carfinance.module.MyOrderListBean;
import cn.com.gallelia.carfinance.view.MyCustomDetailView;

import java.util.List;
import java.util.Map;

/**
 * Loads a customer's detail and paged orders, and confirms or repeals an order.
 */
public class CustomerOrderPresenter extends BasePresenter<MyCustomDetailView> {

    public CustomerOrderPresenter(MyCustomDetailView view) {
        super(view);
    }

    /**
     * 加载会员详情
     * @param memberNo
     */
    public void loadCustomerDetail(String memberNo) {
        view.showLoading();
        Map<String,Object> params = new ParamsBuilder("memberNo")
                .values(memberNo).build();
        subscribe(api.getMemberInfo(params), new ResultSubscriber<MyCustomDetailBean>() {
            @Override
            public void onSuccess(MyCustomDetailBean bean) {
                view.showDetail(bean);
            }

            // Failures here are silent; only hideLoading tells the view the request ended.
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
     * 加载会员订单
     * @param memberNo
     * @param current
     */
    public void loadCustomerOrders(String memberNo, int current) {
        // Paged loads skip showLoading and hideLoading; current is sent as pageNo and
        // list errors go to onFailure.
        Map<String,Object> params = new ParamsBuilder("memberNo","pageNo")
                .values(memberNo, current).build();
        subscribe(api.getCustomerInfo(params), new ResultSubscriber<List<MyOrderListBean>>() {
            @Override
            public void onSuccess(List<MyOrderListBean> list) {
                view.showList(list);
            }

            @Override
            public void onFailMessage(String msg) {
                view.onFailure(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 确认订单
     * @param orderNo
     * @param type
     */
    public void confirmOrder(String orderNo, int type) {
        view.showLoading();
        Map<String,Object> params = new ParamsBuilder("orderNo","type")
                .values(orderNo, type).build();
        // Result goes to onSuccess untyped; repealOrder uses onRepealed so the view can tell
        // the two results apart.
        subscribe(api.confirmSalesman(params), new ResultSubscriber() {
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
     * 撤单
     * @param orderNo
     * @param type
     */
    public void repealOrder(String orderNo,int type) {
        view.showLoading();
        Map<String,Object> params = new ParamsBuilder("orderNo","type")
                .values(orderNo, type).build();
        // Result goes to onRepealed, not onSuccess, to tell it apart from the confirm result.
        subscribe(api.repealOrder(params), new ResultSubscriber() {
            @Override
            public void onSuccess(Object result) {
                view.onRepealed(result);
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
