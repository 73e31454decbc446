/*
 * Runs a paged keyword search for cars and hands the same CarListBean list type as the filtered
 * car list to a CarListAltView, with failure text going to onFailure.
 */
package cn.com.gallelia.carfinance.presenter;

import cn.com.gallelia.carfinance.api.ParamsBuilder;
import cn.com.gallelia.carfinance.api.ResultSubscriber;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.view.CarListAltView;
import cn.com.gallelia.carfinance.module.CarListBean;

import java.util.List;
import java.util.Map;

public class CarSearchPresenter  extends BasePresenter<CarListAltView> {

    public CarSearchPresenter(CarListAltView view) {
        super(view);
    }

    /**
     * type and pageNo are sent as ints and keyword as given; each call builds a fresh map, so
     * nothing carries over between pages.
     */
    public void searchCars(int type, String keyword, int pageNo) {
        Map<String, Object> params = new ParamsBuilder("type", "keyword", "pageNo")
                .values(type, keyword, pageNo).build();
        subscribe(api.searchCars(params), new ResultSubscriber<List<CarListBean>>() {
            @Override
            public void onSuccess(List<CarListBean> carListBeanList) {
                view.showList(carListBeanList);
            }
            @Override
            public void onFailMessage(String msg) {
                view.onFailure(msg);
            }
            // Empty because no loading indicator is shown for the search.
            @Override
            public void onFinish() {

            }
        });
    }
}
