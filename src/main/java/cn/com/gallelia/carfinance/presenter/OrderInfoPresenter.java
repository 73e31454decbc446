/*
 * Loads an order's supplementary-info list and submits supplement data, reporting to an
 * AddInfoView. Both methods show loading, build params from orderNo plus one more field, and hide
 * loading in onFinish. A failed load goes to onFailure and a failed submit goes to showMessage, so
 * the view can treat them differently.
 */
package cn.com.gallelia.carfinance.presenter;

import cn.com.gallelia.carfinance.api.ParamsBuilder;
import cn.com.gallelia.carfinance.api.ResultSubscriber;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.module.AddInfoBean;
import cn.com.gallelia.carfinance.view.AddInfoView;

import java.util.List;
import java.util.Map;

public class OrderInfoPresenter extends BasePresenter<AddInfoView> {

    public OrderInfoPresenter(AddInfoView view) {
        super(view);
    }

    /**
     * 订单详情中加载订单附数据
     * @param type 大类ID
     */
    public void loadAddInfo(String orderNo, int type) {
        // showLoading and hideLoading bracket the request; onFinish calls
        // hideLoading on success and on failure alike.
        view.showLoading();
        Map<String,Object> params = new ParamsBuilder("orderNo","type")
                .values(orderNo, type).build();
        subscribe(api.getSupplementInfo(params), new ResultSubscriber<List<AddInfoBean>>() {
            @Override
            public void onFinish() {
                view.hideLoading();
            }

            @Override
            public void onSuccess(List<AddInfoBean> list) {
                view.showList(list);
            }
            @Override
            public void onFailMessage(String msg) {
                view.onFailure(msg);
            }
        });
    }


    /**
     * 提交订单补充资料
     * @param data 多个大类ID
     */
    public void submitSupplement(String orderNo, String data) {
        view.showLoading();
        // data is a single String sent unchanged under "data"; the presenter does not split or
        // check the category IDs it holds.
        Map<String,Object> params = new ParamsBuilder("orderNo","data")
                .values(orderNo, data).build();
        // A raw subscriber, so the result reaches onSuccess as Object.
        subscribe(api.submitSupplement(params), new ResultSubscriber() {
            @Override
            public void onFinish() {
                view.hideLoading();
            }

            @Override
            public void onSuccess(Object result) {
                view.onSuccess(result);
            }
            @Override
            public void onFailMessage(String msg) {
                view.showMessage(msg);
            }
        });
    }
}
