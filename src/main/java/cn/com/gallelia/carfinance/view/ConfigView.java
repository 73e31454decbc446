/*
 * Receives one ConfigBean or a failure message string, beyond the ActionCallback members.
 */
package cn.com.gallelia.carfinance.view;

import cn.com.gallelia.carfinance.callback.ActionCallback;
import cn.com.gallelia.carfinance.module.ConfigBean;

/**
 * 说明:配置
 */
public interface ConfigView extends ActionCallback {
    void showConfig(ConfigBean bean);
    void onFailure(String msg);
}
