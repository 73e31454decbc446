/*
 * Fetches one page of filtered, sorted cars for a CarListView. loadCarList packs eight filters
 * into a parameter map and hands the getModelList call to subscribe with a ResultSubscriber, which
 * passes the list to showList or the failure text to onFailure.
 */
package cn.com.gallelia.carfinance.presenter;

import cn.com.gallelia.carfinance.api.ParamsBuilder;
import cn.com.gallelia.carfinance.api.ResultSubscriber;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.view.CarListView;
import cn.com.gallelia.carfinance.module.CarListBean;

import java.util.List;
import java.util.Map;

public class CarListPresenter extends BasePresenter<CarListView> {

    public CarListPresenter(CarListView view) {
        super(view);
    }

    public void loadCarList(int type, String brandId, String priceNum, String styleModel,
                            String sort, int pageNo,String firstPaymentNum,String monthyRentNum) {
        // The map's keys are the strings listed here, not the Java parameter names, and each value
        // sits at the same position as its key in the two lists, so a new filter goes in at the
        // same index in both.
        Map<String, Object> params = new ParamsBuilder("type", "brandId", "priceNum","styleModel","sort","pageNo","firstPaymenNum","monthlyRentNum")
                .values(type, brandId, priceNum,styleModel,sort, pageNo,firstPaymentNum,monthyRentNum).build();
        subscribe(api.getModelList(params), new ResultSubscriber<List<CarListBean>>() {
            @Override
            public void onSuccess(List<CarListBean> carListBeanList) {
                view.showList(carListBeanList);
            }
            @Override
            public void onFailMessage(String msg) {
                view.onFailure(msg);
            }
            // Left empty because loadCarList never calls showLoading, so there is no indicator to
            // close.
            @Override
            public void onFinish() {
            }
        });
    }
}
