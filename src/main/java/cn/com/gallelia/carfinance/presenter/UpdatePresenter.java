/*
 * Asks the server for update information with no parameters and passes the UpdateBean to an
 * UpdateView; failures and completion are ignored, so nothing reaches the view unless the call
 * succeeds.
 */
package cn.com.gallelia.carfinance.presenter;

import cn.com.gallelia.carfinance.api.ResultSubscriber;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.view.UpdateView;
import cn.com.gallelia.carfinance.module.UpdateBean;

public class UpdatePresenter extends BasePresenter<UpdateView> {

    public UpdatePresenter(UpdateView view) {
        super(view);
    }

    public void checkUpdate() {
        subscribe(api.checkUpdate(), new ResultSubscriber<UpdateBean>() {

            @Override
            public void onSuccess(UpdateBean bean) {
                view.showUpdate(bean);
            }

            @Override
            public void onFailMessage(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
