/*
 * Loads an order's settlement summary into a SettlementView. orderNo and type are sent under keys
 * of the same names. Loading is shown before the request, the bean reaches showSettlement, and
 * onFinish hides loading.
 */
package cn.com.gallelia.carfinance.presenter;

import cn.com.gallelia.carfinance.api.ParamsBuilder;
import cn.com.gallelia.carfinance.api.ResultSubscriber;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.module.SettlementBean;
import cn.com.gallelia.carfinance.view.SettlementView;

import java.util.Map;

public class SettlementPresenter extends BasePresenter<SettlementView> {
    public SettlementPresenter(SettlementView view) {
        super(view);
    }

    /**
     * 结算单概况
     * @param orderNo
     * @param type
     */
    public void loadSettlement(String orderNo, int type) {
        view.showLoading();
        // type is passed through as an int; this presenter gives it no meaning of its own.
        Map<String,Object> params = new ParamsBuilder("orderNo","type")
                .values(orderNo, type).build();
        subscribe(api.getSettlement(params), new ResultSubscriber<SettlementBean>() {
            @Override
            public void onSuccess(SettlementBean bean) {
                view.showSettlement(bean);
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
