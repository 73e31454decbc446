/*
 * Loads one page of a member's IllegalBean records for an IllegalListView, sending memberNo and
 * pageNo and passing the list to showList or the failure text to onFailure.
 */
package cn.com.gallelia.carfinance.presenter;

import cn.com.gallelia.carfinance.api.ParamsBuilder;
import cn.com.gallelia.carfinance.api.ResultSubscriber;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.view.IllegalListView;
import cn.com.gallelia.carfinance.module.IllegalBean;

import java.util.List;
import java.util.Map;

public class IllegalListPresenter extends BasePresenter<IllegalListView> {


    public IllegalListPresenter( IllegalListView view) {
        super(view);
    }

    /**
     * No loading state is shown; the caller chooses pageNo, and each call builds its own parameter
     * map.
     */
    public void loadIllegalList(String memberNo, int pageNo) {
        Map<String, Object> params = new ParamsBuilder("memberNo", "pageNo").values(memberNo, pageNo).build();
        subscribe(api.getIllegalList(params), new ResultSubscriber<List<IllegalBean>>() {
            @Override
            public void onSuccess(List<IllegalBean> illegalBeanList) {
                view.showList(illegalBeanList);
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
}
