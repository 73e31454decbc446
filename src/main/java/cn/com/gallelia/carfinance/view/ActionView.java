/*
 * Extends ActionCallback with two results: an untyped success object or a failure message string.
 */
package cn.com.gallelia.carfinance.view;

import cn.com.gallelia.carfinance.callback.ActionCallback;

/**
 * 说明:操作
 */
public interface ActionView extends ActionCallback {
    void onSuccess(Object obj);
    void onFailure(String msg);
}
