/*
 * Receives a list of ShopBean items or a failure message string, extending ActionCallback with two
 * callbacks.
 */
package cn.com.gallelia.carfinance.view;

import cn.com.gallelia.carfinance.callback.ActionCallback;
import cn.com.gallelia.carfinance.module.ShopBean;

import java.util.List;

/**
 * 说明:门店
 */
public interface ShopListView extends ActionCallback {
    void showList(List<ShopBean> list);
    void onFailure(String msg);
}
