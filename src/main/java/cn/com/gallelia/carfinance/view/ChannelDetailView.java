/*
 * Receives one ChannelDetailBean or a failure message, extending ActionCallback with these two
 * callbacks.
 */
package cn.com.gallelia.carfinance.view;

import cn.com.gallelia.carfinance.callback.ActionCallback;
import cn.com.gallelia.carfinance.module.ChannelDetailBean;

/**
 * 说明:渠道
 */
public interface ChannelDetailView extends ActionCallback {
    void showDetail(ChannelDetailBean bean);
    void onFailure(String msg);
}
