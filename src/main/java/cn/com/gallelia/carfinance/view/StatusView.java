/*
 * Reports an outcome as either an untyped success object or a failure message string.
 */
package cn.com.gallelia.carfinance.view;

import cn.com.gallelia.carfinance.callback.ActionCallback;

public interface StatusView extends ActionCallback {
    void onSuccess(Object obj);
    void onFailure(String msg);
}
