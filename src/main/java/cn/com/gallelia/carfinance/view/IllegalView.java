/*
 * Receives a single IllegalBean or a failure message string, extending ActionCallback with these
 * two callbacks.
 */
package cn.com.gallelia.carfinance.view;

import cn.com.gallelia.carfinance.callback.ActionCallback;
import cn.com.gallelia.carfinance.module.IllegalBean;

/**
 * 说明:违章
 */
public interface IllegalView extends ActionCallback {
    void showIllegal(IllegalBean bean);
    void onFailure(String msg);
}
