/*
 * Declares one callback beyond ActionCallback, for an untyped success object.
 */
package cn.com.gallelia.carfinance.view;

import cn.com.gallelia.carfinance.callback.ActionCallback;

public interface ResultView extends ActionCallback {
    void onSuccess(Object obj);
}
