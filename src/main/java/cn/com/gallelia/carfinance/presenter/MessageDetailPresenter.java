/*
 * Fetches one message by its id and shows it in a MsgView. Loading is shown before the request and
 * hidden in onFinish, and the message bean goes to showMsg.
 */
package cn.com.gallelia.carfinance.presenter;

import cn.com.gallelia.carfinance.api.ParamsBuilder;
import cn.com.gallelia.carfinance.api.ResultSubscriber;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.module.MsgBean;
import cn.com.gallelia.carfinance.view.MsgView;

import java.io.Serializable;
import java.util.Map;

public class MessageDetailPresenter extends BasePresenter<MsgView> {

    public MessageDetailPresenter(MsgView view) {
        super(view);
    }

    /**
     * 详情
     * @param messageId
     */
    public void loadMessage(Serializable messageId) {
        view.showLoading();
        // messageId is typed as Serializable, so a string or a numeric id can be passed; it is
        // sent unchanged under "messageId".
        Map<String,Object> params = new ParamsBuilder("messageId")
                .values(messageId).build();
        subscribe(api.getMessageDetail(params), new ResultSubscriber<MsgBean>() {
            @Override
            public void onSuccess(MsgBean bean) {
                view.showMsg(bean);
            }

            // Failures show nothing; onFinish still calls hideLoading.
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
