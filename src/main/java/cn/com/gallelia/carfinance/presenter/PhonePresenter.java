/*
 * Loads the customer-service phone numbers for the home screen into a PhoneListView, based on
 * location. Latitude and longitude are read from static fields on MyApplication when the call
 * runs, and are sent as "lat" and "lon".
 */
package cn.com.gallelia.carfinance.presenter;

import cn.com.gallelia.carfinance.app.MyApplication;
import cn.com.gallelia.carfinance.api.ParamsBuilder;
import cn.com.gallelia.carfinance.api.ResultSubscriber;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.module.PhoneBean;
import cn.com.gallelia.carfinance.view.PhoneListView;

import java.util.List;
import java.util.Map;

public class PhonePresenter extends BasePresenter<PhoneListView> {

    public PhonePresenter(PhoneListView view) {
        super(view);
    }

    /**
     * 首页客服电话
     */
    public void loadPhoneCounsel() {
        view.showLoading();
        // The coordinates are whatever MyApplication holds at this moment. The request uses the
        // last stored location, and a later change does not affect a request already built.
        Map<String,Object> params = new ParamsBuilder("lat", "lon")
                .values(MyApplication.latitude, MyApplication.longitude)
                .build();
        // The phone list goes to showList; onFinish calls hideLoading after either callback.
        subscribe(api.getPhoneCounsel(params), new ResultSubscriber<List<PhoneBean>>() {
            @Override
            public void onSuccess(List<PhoneBean> list) {
                view.showList(list);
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
