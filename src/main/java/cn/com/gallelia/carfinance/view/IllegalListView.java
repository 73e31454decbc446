/*
 * Receives a list of IllegalBean items or a failure message, whereas IllegalView takes a single
 * IllegalBean.
 */
package cn.com.gallelia.carfinance.view;

import cn.com.gallelia.carfinance.callback.ActionCallback;
import cn.com.gallelia.carfinance.module.IllegalBean;

import java.util.List;

/**
 * 说明:违章
 */
public interface IllegalListView extends ActionCallback {
    void showList(List<IllegalBean> list);
    void onFailure(String msg);
}
