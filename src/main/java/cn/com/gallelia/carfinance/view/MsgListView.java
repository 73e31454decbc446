/*
 * Receives a list of MsgBean items or a failure message string, beyond ActionCallback.
 */
package cn.com.gallelia.carfinance.view;

import cn.com.gallelia.carfinance.callback.ActionCallback;
import cn.com.gallelia.carfinance.module.MsgBean;

import java.util.List;

/**
 * 说明:消息
 */
public interface MsgListView extends ActionCallback {
    void showList(List<MsgBean> list);
    void onFailure(String msg);
}
