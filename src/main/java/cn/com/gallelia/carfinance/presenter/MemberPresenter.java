package cn.com.gallelia.carfinance.presenter;

import cn.com.gallelia.carfinance.api.ParamsBuilder;
import cn.com.gallelia.carfinance.api.ResultSubscriber;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.view.CountView;

import java.util.Map;

/**
 * Fetches the unread message count for a member number.
 */
public class MemberPresenter extends BasePresenter<CountView> {

    public MemberPresenter(CountView view) {
        super(view);
    }

    /**
     * 获取未读消息数量
     * @param memberNo
     */
    public void loadUnreadCount(String memberNo) {
        // No showLoading here, so onFinish has nothing to close and does nothing.
        Map<String,Object> params = new ParamsBuilder("memberNo")
                .values(memberNo).build();
        subscribe(api.getUnreadCount(params), new ResultSubscriber<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                view.showCount(count);
            }

            @Override
            public void onFinish() {

            }
            // A failed request leaves the view unchanged, with no message.
            @Override
            public void onFailMessage(String msg) {

            }
        });
    }
}
