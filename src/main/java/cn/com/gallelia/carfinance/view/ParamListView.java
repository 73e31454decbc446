/*
 * Receives a list of ParamListBean items or a failure message string, beyond the ActionCallback
 * members.
 */
package cn.com.gallelia.carfinance.view;

import cn.com.gallelia.carfinance.callback.ActionCallback;
import cn.com.gallelia.carfinance.module.ParamListBean;

import java.util.List;

public interface ParamListView extends ActionCallback {
    void showList(List<ParamListBean> list);
    void onFailure(String msg);
}
