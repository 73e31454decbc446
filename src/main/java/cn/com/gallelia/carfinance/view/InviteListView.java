/*
 * Receives a list of InviteBean items or a failure message string, extending ActionCallback with
 * two callbacks.
 */
package cn.com.gallelia.carfinance.view;

import cn.com.gallelia.carfinance.callback.ActionCallback;
import cn.com.gallelia.carfinance.module.InviteBean;

import java.util.List;

/**
 * 说明:邀请记录
 */
public interface InviteListView extends ActionCallback {
    void showList(List<InviteBean> list);
    void onFailure(String msg);
}
