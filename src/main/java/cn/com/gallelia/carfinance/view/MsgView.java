/*
 * Receives a single MsgBean, and declares no failure callback of its own.
 */
package cn.com.gallelia.carfinance.view;

import cn.com.gallelia.carfinance.callback.ActionCallback;
import cn.com.gallelia.carfinance.module.MsgBean;

/**
 * 说明:消息
 */
public interface MsgView extends ActionCallback {
    void showMsg(MsgBean bean);
}
