/*
 * Receives only a ShareInviteBean, while ShareInviteView adds success, failure and list callbacks.
 */
package cn.com.gallelia.carfinance.view;

import cn.com.gallelia.carfinance.callback.ActionCallback;
import cn.com.gallelia.carfinance.module.ShareInviteBean;

public interface ShareInviteOnlyView extends ActionCallback {
    void showShareInvite(ShareInviteBean bean);
}
