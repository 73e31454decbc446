/*
 * Fetches a member's personal-centre data as a MemberBean by memberNo and hands it to a
 * MemberView; failure text goes to onFailure, and no loading indicator is shown.
 */
package cn.com.gallelia.carfinance.presenter;

import cn.com.gallelia.carfinance.api.ParamsBuilder;
import cn.com.gallelia.carfinance.api.ResultSubscriber;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.view.MemberView;
import cn.com.gallelia.carfinance.module.MemberBean;

import java.util.Map;

/**
 * member
 */


public class MemberPresenter2 extends BasePresenter<MemberView> {


    public MemberPresenter2(MemberView view) {
        super(view);
    }

    /**
     * load member
     */
    public void loadMember(String memberNo) {
        Map<String, Object> params = new ParamsBuilder("memberNo").values(memberNo).build();
        subscribe(api.getPersonalCenter(params), new ResultSubscriber<MemberBean>() {

            @Override
            public void onSuccess(MemberBean member) {
                view.showMember(member);
            }

            @Override
            public void onFailMessage(String msg) {
                view.onFailure(msg);
            }

            // Nothing to close here, since loadMember never calls showLoading.
            @Override
            public void onFinish() {

            }
        });
    }
}
