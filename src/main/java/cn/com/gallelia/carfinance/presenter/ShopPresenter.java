/*
 * Loads one page of stores for a city near a given point into a ShopListView. id is sent as
 * "cityId", lat and lon as given, and current as "pageNo". Loading is shown first, the list goes
 * to showList and failure text goes to onFailure.
 */
package cn.com.gallelia.carfinance.presenter;

import cn.com.gallelia.carfinance.api.ParamsBuilder;
import cn.com.gallelia.carfinance.api.ResultSubscriber;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.module.ShopBean;
import cn.com.gallelia.carfinance.view.ShopListView;

import java.util.List;
import java.util.Map;

public class ShopPresenter extends BasePresenter<ShopListView> {

    public ShopPresenter(ShopListView view) {
        super(view);
    }

    /**
     * 门店列表
     * @param id  城市
     * @param lat 纬度
     * @param lon 经度
     */
    public void loadShops(String id, double lat, double lon, int current) {
        view.showLoading();
        // Unlike PhonePresenter, the coordinates come from the caller rather than from
        // MyApplication, so the caller decides which location is sent.
        Map<String,Object> params = new ParamsBuilder("cityId","lat","lon","pageNo")
                .values(id, lat, lon, current).build();
        subscribe(api.getStoreList(params), new ResultSubscriber<List<ShopBean>>() {

            @Override
            public void onSuccess(List<ShopBean> list) {
                view.showList(list);
            }

            @Override
            public void onFailMessage(String msg) {
                view.onFailure(msg);
            }

            // Runs after onSuccess or onFailure and calls hideLoading.
            @Override
            public void onFinish() {
                view.hideLoading();
            }
        });
    }
}
