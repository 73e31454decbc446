/*
 * Loads one page of invite records for a member into an InviteListView. The list goes to showList
 * and failure text goes to onFailure.
 */
package cn.com.gallelia.carfinance.presenter;

import cn.com.gallelia.carfinance.api.ParamsBuilder;
import cn.com.gallelia.carfinance.api.ResultSubscriber;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.module.InviteBean;
import cn.com.gallelia.carfinance.view.InviteListView;

import java.util.List;
import java.util.Map;

public class InvitePresenter extends BasePresenter<InviteListView> {

    public InvitePresenter(InviteListView view) {
        super(view);
    }

    /**
     * 加载邀请记录
     * @param memberNo
     * @param current
     * @param type
     */
    public void loadInvites(String memberNo,int current, int type) {
        // The values follow the order of the keys, so memberNo is sent under "id", current as
        // "pageNo" and type as "type". Reordering one list without the other would pair the wrong
        // values.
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

            // No showLoading was called, so onFinish does nothing.
            @Override
            public void onFinish() {

            }
        });

    }

}
