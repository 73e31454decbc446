/*
 * Adds one callback to ActionCallback, taking a boxed Integer count.
 */
package cn.com.gallelia.carfinance.view;

import cn.com.gallelia.carfinance.callback.ActionCallback;

/**
 * 说明:数量
 */
public interface CountView extends ActionCallback {
    void showCount(Integer count);
}
