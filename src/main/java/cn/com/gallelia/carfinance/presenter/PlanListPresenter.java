/*
 * Loads the finance plans for a car model into a PlanListView. Loading is shown first, the list
 * goes to showList, failure text goes to onFailure, and onFinish hides loading.
 */
package cn.com.gallelia.carfinance.presenter;

import cn.com.gallelia.carfinance.api.ParamsBuilder;
import cn.com.gallelia.carfinance.api.ResultSubscriber;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.module.PlanlistBean;
import cn.com.gallelia.carfinance.view.PlanListView;

import java.util.List;
import java.util.Map;

public class PlanListPresenter extends BasePresenter<PlanListView> {

    public PlanListPresenter(PlanListView view) {
        super(view);
    }

    /**
     * 方案
     * @param vehicleId 车型ID
     * @param lease     类型
     */
    public void loadPlans(String vehicleId, int lease) {
        view.showLoading();
        // The keys differ from the parameter names: vehicleId is sent as "carModelId" and lease as
        // "type". Keep these keys if the parameters are renamed, because the keys are what the
        // server receives.
        Map<String,Object> params = new ParamsBuilder("carModelId", "type")
                .values(vehicleId, lease).build();
        subscribe(api.getPlanList(params), new ResultSubscriber<List<PlanlistBean>>() {
            @Override
            public void onSuccess(List<PlanlistBean> list) {
                view.showList(list);
            }

            @Override
            public void onFailMessage(String msg) {

                view.onFailure(msg);
            }

            // Runs after onSuccess or onFailure and calls hideLoading.
            @Override
            public void onFinish() {

                view.hideLoading();
            }
        });
    }

}
