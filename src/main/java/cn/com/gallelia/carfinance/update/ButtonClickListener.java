/*
 * Maps update dialog button presses to UpdateDialogActions: positive confirms, neutral skips and
 * any other button does nothing. The dialog is then dismissed only if dismissOnClick was set.
 */
package cn.com.gallelia.carfinance.update;

import android.content.DialogInterface;

public class ButtonClickListener implements DialogInterface.OnClickListener {

    private final UpdateDialogActions dialogActions;
    private final boolean dismissOnClick;

    public ButtonClickListener(final UpdateDialogActions dialogActions, boolean dismissOnClick) {
        this.dialogActions = dialogActions;
        this.dismissOnClick = dismissOnClick;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                dialogActions.onConfirm();
                break;
            case DialogInterface.BUTTON_NEUTRAL:
                dialogActions.onSkip();
            default:
                break;
        }
        // Dismissal comes after the action, for any button.
        if (dismissOnClick) {
            dialog.dismiss();
        }
    }
}
