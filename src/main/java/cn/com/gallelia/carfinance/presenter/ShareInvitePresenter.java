package cn.com.gallelia.carfinance.presenter;

import cn.com.gallelia.carfinance.api.ParamsBuilder;
import cn.com.gallelia.carfinance.api.ResultSubscriber;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.module.InviteBean;
import cn.com.gallelia.carfinance.module.ShareInviteBean;
import cn.com.gallelia.carfinance.view.ShareInviteView;

import java.util.List;
import java.util.Map;

/**
 * Loads invite records and invite data for the share screen, and applies for partnership.
 */
public class ShareInvitePresenter extends BasePresenter<ShareInviteView> {

    public ShareInvitePresenter(ShareInviteView view) {
        super(view);
    }

    /**
     * 加载邀请记录
     * @param memberNo
     * @param current
     * @param type
     */
    public void loadInvitesPage(String memberNo,int current, int type) {
        // Same request as InvitePresenter.loadInvites: memberNo goes under "id" and there is no
        // showLoading or hideLoading.
        Map<String,Object> params = new ParamsBuilder("id","pageNo","type")
                .values(memberNo, current, type).build();
        subscribe(api.getMyCustomers(params), new ResultSubscriber<List<InviteBean>>() {
            @Override
            public void onSuccess(List<InviteBean> list) {
                view.showList(list);
            }

            @Override
            public void onFailMessage(String msg) {
                view.onFailure(msg);
            }

            @Override
            public void onFinish() {

            }
        });

    }

    /**
     * 加载邀请数据
     * @param memberNo
     */
    public void loadShareInvite(String memberNo) {
        view.showLoading();
        Map<String,Object> params = new ParamsBuilder("memberNo")
                .values(memberNo).build();
        subscribe(api.getMemberInvite(params), new ResultSubscriber<ShareInviteBean>() {
            @Override
            public void onSuccess(ShareInviteBean bean) {
                view.showShareInvite(bean);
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

    /**
     * 申请成为合伙人
     * @param memberNo
     */
    public void applyPartner(String memberNo) {
        view.showLoading();
        Map<String,Object> params = new ParamsBuilder("memberNo")
                .values(memberNo).build();
        // Raw subscriber: the result reaches onSuccess as Object.
        subscribe(api.applyPartner(params), new ResultSubscriber() {
            @Override
            public void onSuccess(Object result) {
                view.onSuccess(result);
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
