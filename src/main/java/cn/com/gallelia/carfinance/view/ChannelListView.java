/*
 * Receives a list of ChannelBean items or a failure message string, extending ActionCallback with
 * these two callbacks.
 */
package cn.com.gallelia.carfinance.view;

import cn.com.gallelia.carfinance.callback.ActionCallback;
import cn.com.gallelia.carfinance.module.ChannelBean;

import java.util.List;

/**
 * 说明:渠道商
 */
public interface ChannelListView extends ActionCallback {
    void showList(List<ChannelBean> list);
    void onFailure(String msg);
}
