/*
 * Declares four callbacks beyond ActionCallback: a boxed Integer count, a list of BannerBean
 * items, a list of MainCarListBean items and a failure message string.
 */
package cn.com.gallelia.carfinance.view;

import cn.com.gallelia.carfinance.callback.ActionCallback;
import cn.com.gallelia.carfinance.module.BannerBean;
import cn.com.gallelia.carfinance.module.MainCarListBean;

import java.util.List;

public interface HomeView extends ActionCallback {
    void showCount(Integer count);
    void onFailure(String msg);
    void showBannerList(List<BannerBean> list);
    void showCarList(List<MainCarListBean> list);
}
