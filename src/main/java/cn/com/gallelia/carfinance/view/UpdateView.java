/*
 * Receives a single UpdateBean, and declares no failure callback of its own.
 */
package cn.com.gallelia.carfinance.view;

import cn.com.gallelia.carfinance.callback.ActionCallback;
import cn.com.gallelia.carfinance.module.UpdateBean;

public interface UpdateView extends ActionCallback {
    void showUpdate(UpdateBean bean);
}
