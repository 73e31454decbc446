/*
 * Sets a member's head image by sending the given URI string through the editInfo endpoint under
 * "headImgUrl", and reports to a ResultView.
 */
package cn.com.gallelia.carfinance.presenter;

import cn.com.gallelia.carfinance.api.ParamsBuilder;
import cn.com.gallelia.carfinance.api.ResultSubscriber;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.view.ResultView;

import java.util.Map;

public class ProfilePresenter extends BasePresenter<ResultView> {

    public ProfilePresenter(ResultView view) {
        super(view);
    }

    /**
     * 上传头像
     * @param memberNo
     * @param uri
     */
    public void updateHeadImage(String memberNo, String uri) {
        view.showLoading();
        Map<String,Object> params = new ParamsBuilder("memberNo","headImgUrl")
                .values(memberNo, uri).build();
        // A raw subscriber, so the result reaches onSuccess as Object. Failure text is not shown,
        // and onFinish hides the loading shown above.
        subscribe(api.editInfo(params), new ResultSubscriber() {
            @Override
            public void onSuccess(Object bean) {
                view.onSuccess(bean);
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
