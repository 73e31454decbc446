/*
 * Receives a list of PlanlistBean items or a failure message string, extending ActionCallback with
 * two callbacks.
 */
package cn.com.gallelia.carfinance.view;

import cn.com.gallelia.carfinance.callback.ActionCallback;
import cn.com.gallelia.carfinance.module.PlanlistBean;

import java.util.List;

/**
 * 说明:方案
 */
public interface PlanListView extends ActionCallback {
    void showList(List<PlanlistBean> list);
    void onFailure(String msg);
}
