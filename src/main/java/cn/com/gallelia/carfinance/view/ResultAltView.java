/*
 * Adds to ActionCallback a single callback that takes an untyped success object.
 */
package cn.com.gallelia.carfinance.view;

import cn.com.gallelia.carfinance.callback.ActionCallback;

public interface ResultAltView extends ActionCallback {
    void onSuccess(Object obj);
}
