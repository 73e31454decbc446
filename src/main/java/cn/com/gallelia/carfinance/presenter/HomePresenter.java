/*
 * Issues three independent requests for a HomeView, each through subscribe with its own
 * ResultSubscriber. The presenter keeps no state of its own, so callers may start the requests in
 * any order, and each result goes to a separate view method. Banners need no parameters, the car
 * list is paged by pageNo, and the unread count is keyed by memberNo.
 */
package cn.com.gallelia.carfinance.presenter;

import cn.com.gallelia.carfinance.api.ParamsBuilder;
import cn.com.gallelia.carfinance.api.ResultSubscriber;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.view.HomeView;
import cn.com.gallelia.carfinance.module.BannerBean;
import cn.com.gallelia.carfinance.module.MainCarListBean;

import java.util.List;
import java.util.Map;

/**
 * Loads the home screen's banners, car list and unread message count.
 */
public class HomePresenter extends BasePresenter<HomeView> {


    public HomePresenter(HomeView view) {
        super(view);
    }

    /**
     * Takes no parameters, and on failure the view is not called at all.
     */
    public void loadBanners() {
        subscribe(api.getBanners(), new ResultSubscriber<List<BannerBean>>() {
            @Override
            public void onSuccess(List<BannerBean> bannerBeanList) {
                view.showBannerList(bannerBeanList);
            }

            @Override
            public void onFailMessage(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * pageNo is the only parameter, so the caller keeps track of which page to ask for next.
     */
    public void loadMainCarList(int pageNo) {
        Map<String, Object> params = new ParamsBuilder("pageNo").values(pageNo).build();
        subscribe(api.getMainCarList(params), new ResultSubscriber<List<MainCarListBean>>() {
            @Override
            public void onSuccess(List<MainCarListBean> mainCarListBeanList) {
                view.showCarList(mainCarListBeanList);
            }
            @Override
            public void onFailMessage(String msg) {
                // Only car list failures reach the view; banner and unread count failures are not shown.
                view.onFailure(msg);
            }
            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * The count arrives as a boxed Integer and goes to showCount unchanged; memberNo is the only
     * key sent, and no loading state is shown.
     */
    public void loadUnreadCount(String memberNo) {
        Map<String, Object> params = new ParamsBuilder("memberNo").values(memberNo).build();
        subscribe(api.getUnreadCount(params), new ResultSubscriber<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                view.showCount(count);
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
