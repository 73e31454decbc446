/*
 * Receives a ShareInviteBean, a list of InviteBean items, an untyped success object or a failure
 * message, extending ActionCallback with four callbacks.
 */
package cn.com.gallelia.carfinance.view;

import cn.com.gallelia.carfinance.callback.ActionCallback;
import cn.com.gallelia.carfinance.module.InviteBean;
import cn.com.gallelia.carfinance.module.ShareInviteBean;

import java.util.List;

public interface ShareInviteView extends ActionCallback {
    void showShareInvite(ShareInviteBean bean);
    void onSuccess(Object obj);
    void onFailure(String msg);
    void showList(List<InviteBean> list);
}
