package cn.com.gallelia.carfinance.view;

import cn.com.gallelia.carfinance.callback.ActionCallback;

/**
 * 说明:空view
 */
public interface PlaceholderBaseView extends ActionCallback {
}
