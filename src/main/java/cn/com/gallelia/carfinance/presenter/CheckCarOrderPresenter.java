/*
 * Requests a check-car order or external inspection form and submits external inspection data,
 * reporting to a CheckCarOrderView. Each method calls showLoading first, then passes an API call
 * and a ResultSubscriber to the base subscribe method. Loading is hidden in onFinish, not in
 * either result callback.
 */
package cn.com.gallelia.carfinance.presenter;

import cn.com.gallelia.carfinance.api.ParamsBuilder;
import cn.com.gallelia.carfinance.api.ResultSubscriber;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.module.CheckCarOrderBean;
import cn.com.gallelia.carfinance.module.ExternalInspectionBean;
import cn.com.gallelia.carfinance.view.CheckCarOrderView;

import java.util.Map;

public class CheckCarOrderPresenter extends BasePresenter<CheckCarOrderView> {
    public CheckCarOrderPresenter(CheckCarOrderView view) {
        super(view);
    }

    /**
     * 验车单、外复检申请单
     */
    public void loadCheckCarOrder(String orderNo, int tableType) {
        view.showLoading();
        // The values are listed in the same order as the keys, so orderNo is sent as "orderNo" and
        // tableType as "tableType".
        Map<String,Object> params = new ParamsBuilder("orderNo","tableType")
                .values(orderNo, tableType).build();
        subscribe(api.getCheckCarOrder(params), new ResultSubscriber<CheckCarOrderBean>() {
            @Override
            public void onSuccess(CheckCarOrderBean bean) {
                view.showCheckCarOrder(bean);
            }
            @Override
            public void onFailMessage(String msg) {
                view.onFailure(msg);
            }
            @Override
            public void onFinish() {
                view.hideLoading();
            }
        });
    }

    /**
     * 提交外复检数据
     * @param bean
     */
    public void submitExternalInspection(ExternalInspectionBean bean) {
        view.showLoading();
        // A raw subscriber, so the result reaches onSuccess as Object. Failure text goes to
        // showMessage here, while loadCheckCarOrder sends it to onFailure, so the view can handle
        // the two failures differently.
        subscribe(api.submitExternalInspection(bean), new ResultSubscriber() {
            @Override
            public void onSuccess(Object bean) {
                view.onSuccess(bean);
            }
            @Override
            public void onFailMessage(String msg) {
                view.showMessage(msg);
            }
            @Override
            public void onFinish() {
                view.hideLoading();
            }

        });
    }
}
