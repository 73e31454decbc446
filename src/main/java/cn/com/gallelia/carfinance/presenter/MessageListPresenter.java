/*
 * Loads one page of a member's messages into a MsgListView. The list goes to showList and failure
 * text goes to onFailure.
 */
package cn.com.gallelia.carfinance.presenter;

import cn.com.gallelia.carfinance.api.ParamsBuilder;
import cn.com.gallelia.carfinance.api.ResultSubscriber;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.module.MsgBean;
import cn.com.gallelia.carfinance.view.MsgListView;

import java.util.List;
import java.util.Map;

public class MessageListPresenter extends BasePresenter<MsgListView> {

    public MessageListPresenter(MsgListView view) {
        super(view);
    }

    /**
     * 消息列表
     * @param memberNo
     * @param current
     */
    public void loadMessages(String memberNo, int current) {
        // current is sent as pageNo; there is no showLoading or hideLoading.
        Map<String,Object> params = new ParamsBuilder("memberNo","pageNo")
                .values(memberNo, current).build();
        subscribe(api.getMessageList(params), new ResultSubscriber<List<MsgBean>>() {
            @Override
            public void onSuccess(List<MsgBean> list) {
                // The presenter keeps no page state: the caller tracks current, and the view
                // receives each page's list as it arrives.
                view.showList(list);
            }

            @Override
            public void onFailMessage(String msg) {
                view.onFailure(msg);
            }

            // Left empty because this request shows no loading indicator that would need hiding.
            @Override
            public void onFinish() {

            }
        });
    }
}
