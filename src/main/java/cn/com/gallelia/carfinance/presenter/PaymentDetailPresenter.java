/*
 * Loads one page of an order's payment and settlement details into a PaymentDetailView. orderNo,
 * type and current are sent as "orderNo", "type" and "pageNo". The bean goes to showDetail,
 * failure text goes to onFailure, and no loading indicator is used.
 */
package cn.com.gallelia.carfinance.presenter;

import cn.com.gallelia.carfinance.api.ParamsBuilder;
import cn.com.gallelia.carfinance.api.ResultSubscriber;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.module.PaymentDetailBean;
import cn.com.gallelia.carfinance.view.PaymentDetailView;

import java.util.Map;

public class PaymentDetailPresenter extends BasePresenter<PaymentDetailView> {

    public PaymentDetailPresenter(PaymentDetailView view) {
        super(view);
    }

    /**
     * 加载还款表和结算表
     * @param orderNo
     * @param type
     * @param current
     */
    public void loadPaymentDetails(String orderNo, int type, int current) {
        Map<String,Object> params = new ParamsBuilder("orderNo","type","pageNo")
                .values(orderNo, type, current).build();
        // The callbacks are declared failure first. The order in which they appear in the class
        // has no effect on when each one runs.
        subscribe(api.getPaymentDetails(params), new ResultSubscriber<PaymentDetailBean>() {

            @Override
            public void onFailMessage(String msg) {
                view.onFailure(msg);
            }

            // No showLoading was called, so onFinish does nothing.
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(PaymentDetailBean bean) {
                view.showDetail(bean);
            }
        });

    }
}
