/*
 * Declares the same callbacks as CarListView: a list of CarListBean items or a failure message
 * string.
 */
package cn.com.gallelia.carfinance.view;

import cn.com.gallelia.carfinance.callback.ActionCallback;
import cn.com.gallelia.carfinance.module.CarListBean;

import java.util.List;

/**
 * 说明:车列表
 */
public interface CarListAltView extends ActionCallback {
    void showList(List<CarListBean> list);
    void onFailure(String msg);
}
