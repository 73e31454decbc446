/*
 * Receives only a list of PlanlistBean items, and unlike PlanListView has no failure callback.
 */
package cn.com.gallelia.carfinance.view;

import cn.com.gallelia.carfinance.callback.ActionCallback;
import cn.com.gallelia.carfinance.module.PlanlistBean;

import java.util.List;

/**
 * 说明:方案
 */
public interface PlanListOnlyView extends ActionCallback {
    void showList(List<PlanlistBean> list);
}
