/*
 * Loads a salesman's details by salesman number into a SalesManView. The request goes through
 * getMySalesman with the single key "salesmanNo", and the bean reaches showSalesMan.
 */
package cn.com.gallelia.carfinance.presenter;

import cn.com.gallelia.carfinance.api.ParamsBuilder;
import cn.com.gallelia.carfinance.api.ResultSubscriber;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.module.SalesManBean;
import cn.com.gallelia.carfinance.view.SalesManView;

import java.util.Map;

public class SalesmanPresenter extends BasePresenter<SalesManView> {

    public SalesmanPresenter(SalesManView view) {
        super(view);
    }

    /**
     * 加载业务员信息
     * @param salesmanNo
     */
    public void loadSalesman(String salesmanNo) {
        // onFinish calls hideLoading after either callback; failures also go to onFailure.
        view.showLoading();
        Map<String,Object> params = new ParamsBuilder("salesmanNo")
                .values(salesmanNo).build();
        // The callbacks are declared success, finish, failure. The subscriber, not the order of
        // declaration, decides when each one runs.
        subscribe(api.getMySalesman(params), new ResultSubscriber<SalesManBean>() {
            @Override
            public void onSuccess(SalesManBean bean) {
                view.showSalesMan(bean);
            }

            @Override
            public void onFinish() {
                view.hideLoading();
            }
            @Override
            public void onFailMessage(String msg) {
                view.onFailure(msg);
            }
        });

    }
}
