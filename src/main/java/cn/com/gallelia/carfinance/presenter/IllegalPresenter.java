/*
 * Fetches a single IllegalBean by illegalId for an IllegalView, wraps the request in the view's
 * loading indicator, and passes the result to showIllegal or the error text to onFailure.
 */
package cn.com.gallelia.carfinance.presenter;

import cn.com.gallelia.carfinance.api.ParamsBuilder;
import cn.com.gallelia.carfinance.api.ResultSubscriber;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.view.IllegalView;
import cn.com.gallelia.carfinance.module.IllegalBean;

import java.util.Map;

public class IllegalPresenter extends BasePresenter<IllegalView> {


    public IllegalPresenter( IllegalView view) {
        super(view);
    }

    public void loadIllegal(String illegalId) {
        // showLoading is called before the request and hideLoading in onFinish, so
        // the two come as a pair.
        view.showLoading();
        // illegalId is the only key sent.
        Map<String, Object> params = new ParamsBuilder("illegalId").values(illegalId).build();
        subscribe(api.getIllegalDetails(params), new ResultSubscriber<IllegalBean>() {
            @Override
            public void onSuccess(IllegalBean bean) {
                view.showIllegal(bean);
            }


            @Override
            public void onFailMessage(String msg) {
                view.onFailure(msg);
            }

            // Only this callback closes the indicator; onSuccess and onFailMessage leave it open.
            @Override
            public void onFinish() {
                view.hideLoading();
            }
        });
    }
}
