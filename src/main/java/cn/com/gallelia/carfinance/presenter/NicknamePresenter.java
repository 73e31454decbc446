/*
 * Changes a member's nickname through the editInfo endpoint and reports to a StatusView. otherName
 * is sent under the key "nickname". Results go to onSuccess and failure text to onFailure, and
 * onFinish hides the loading indicator.
 */
package cn.com.gallelia.carfinance.presenter;

import cn.com.gallelia.carfinance.api.ParamsBuilder;
import cn.com.gallelia.carfinance.api.ResultSubscriber;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.view.StatusView;

import java.util.Map;

public class NicknamePresenter extends BasePresenter<StatusView> {

    public NicknamePresenter(StatusView view) {
        super(view);
    }

    /**
     * 修改昵称
     */
    public void updateNickname(String memberNo, String otherName) {
        Map<String,Object> params = new ParamsBuilder("memberNo","nickname")
                .values(memberNo, otherName).build();
        // The params are built before showLoading here, the reverse of the other presenters;
        // the request is the same.
        view.showLoading();
        // ProfilePresenter also calls editInfo, sending "headImgUrl". Here only "memberNo" and
        // "nickname" are sent, so each call carries only the field being changed.
        subscribe(api.editInfo(params), new ResultSubscriber() {
            @Override
            public void onSuccess(Object bean) {
                view.onSuccess(bean);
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
}
