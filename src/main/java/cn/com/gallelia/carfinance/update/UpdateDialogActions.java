/*
 * Actions behind the update dialog buttons, plus the UpdateInfo they concern.
 */
package cn.com.gallelia.carfinance.update;

public interface UpdateDialogActions {

    void onConfirm();

    void onSkip();

    UpdateInfo getUpdateInfo();
}
