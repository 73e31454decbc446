/*
 * Receives a list of StorageBean items or a failure message string, extending ActionCallback with
 * two callbacks.
 */
package cn.com.gallelia.carfinance.view;

import cn.com.gallelia.carfinance.callback.ActionCallback;
import cn.com.gallelia.carfinance.module.StorageBean;

import java.util.List;

/**
 * 说明:仓库
 */
public interface StorageListView extends ActionCallback {
    void showList(List<StorageBean> list);
    void onFailure(String msg);
}
