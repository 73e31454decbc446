/*
 * Sends a single memberNo to the walletDeposit endpoint, keeps the loading indicator up while the
 * request runs, and hands the untyped result to onSuccess.
 */
package cn.com.gallelia.carfinance.presenter;

import cn.com.gallelia.carfinance.api.ParamsBuilder;
import cn.com.gallelia.carfinance.api.ResultSubscriber;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.view.ResultAltView;

import java.util.Map;

/**
 * Moves the maintenance balance into the wallet for a ResultAltView.
 */
public class UserPresenter extends BasePresenter<ResultAltView> {


    public UserPresenter(ResultAltView view) {
        super(view);
    }

    public void depositToWallet(String memberNo) {
        view.showLoading();
        Map<String, Object> params = new ParamsBuilder("memberNo").values(memberNo).build();
        subscribe(api.walletDeposit(params), new ResultSubscriber() {

            @Override
            public void onSuccess(Object result) {
                view.onSuccess(result);
            }

            // A failure only ends the loading indicator through onFinish; no message reaches the
            // view.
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
