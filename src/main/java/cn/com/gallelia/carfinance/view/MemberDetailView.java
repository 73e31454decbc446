/*
 * Has MemberView's MemberBean and failure callbacks, plus an untyped success object and a plain
 * message to show.
 */
package cn.com.gallelia.carfinance.view;

import cn.com.gallelia.carfinance.callback.ActionCallback;
import cn.com.gallelia.carfinance.module.MemberBean;

/**
 * 说明:成员(详情)
 */
public interface MemberDetailView extends ActionCallback {
    void showMember(MemberBean bean);
    void onSuccess(Object obj);
    void onFailure(String msg);
    void showMessage(String msg);
}
