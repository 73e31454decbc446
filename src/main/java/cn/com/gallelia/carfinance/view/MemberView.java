/*
 * Receives one MemberBean or a failure message string, beyond the ActionCallback members.
 */
package cn.com.gallelia.carfinance.view;

import cn.com.gallelia.carfinance.callback.ActionCallback;
import cn.com.gallelia.carfinance.module.MemberBean;

/**
 * 说明:成员
 */
public interface MemberView extends ActionCallback {
    void showMember(MemberBean bean);
    void onFailure(String msg);
}
