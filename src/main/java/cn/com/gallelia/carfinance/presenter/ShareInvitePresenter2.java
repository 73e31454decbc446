/*
 * Loads a member's invitation-sharing data as a ShareInviteBean for a ShareInviteOnlyView, showing
 * the loading indicator while the request runs.
 */
package cn.com.gallelia.carfinance.presenter;

import cn.com.gallelia.carfinance.api.ParamsBuilder;
import cn.com.gallelia.carfinance.api.ResultSubscriber;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.view.ShareInviteOnlyView;
import cn.com.gallelia.carfinance.module.ShareInviteBean;

import java.util.Map;

/**
 * shareInvite
 */


public class ShareInvitePresenter2 extends BasePresenter<ShareInviteOnlyView> {

    public ShareInvitePresenter2(ShareInviteOnlyView view) {
        super(view);
    }

    /**
     * load ShareInvite
     */
    public void loadShareInvite(String memberNo) {
        // showLoading runs before the map is built and the request subscribed, and hideLoading in
        // onFinish is the only place the indicator is closed; a failure leaves the view without
        // any message.
        view.showLoading();
        Map<String, Object> params = new ParamsBuilder("memberNo").values(memberNo).build();
        subscribe(api.getMemberInvite(params), new ResultSubscriber<ShareInviteBean>() {

            @Override
            public void onSuccess(ShareInviteBean bean) {
                view.showShareInvite(bean);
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
