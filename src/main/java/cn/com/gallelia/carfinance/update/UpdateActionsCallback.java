/*
 * Hands over the UpdateDialogActions with which a caller confirms or skips.
 */
package cn.com.gallelia.carfinance.update;

public interface UpdateActionsCallback {

    void onActions(UpdateDialogActions actions);
}
