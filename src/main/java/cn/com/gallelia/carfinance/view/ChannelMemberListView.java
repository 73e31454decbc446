/*
 * Receives a list of ChannelMemberBean items or a failure message string, extending ActionCallback
 * with these two callbacks.
 */
package cn.com.gallelia.carfinance.view;

import cn.com.gallelia.carfinance.callback.ActionCallback;
import cn.com.gallelia.carfinance.module.ChannelMemberBean;

import java.util.List;

/**
 * 说明:成员
 */
public interface ChannelMemberListView extends ActionCallback {
    void showList(List<ChannelMemberBean> list);
    void onFailure(String msg);
}
