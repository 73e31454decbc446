// Stand-in for hss01248 DialogUtil (not served by Maven Central): only the members this app calls.
package com.hss01248.dialog.config;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.hss01248.dialog.MyActyManager;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.hss01248.dialog.interfaces.MyItemDialogListener;

/** What a StyledDialog builder collected; show() builds the dialog on the activity in front. */
public class ConfigBean {

    public static final int TYPE_ALERT = 1;
    public static final int TYPE_CUSTOM = 2;
    public static final int TYPE_SINGLE_CHOOSE = 3;

    public final int type;
    public CharSequence title;
    public CharSequence msg;
    public MyDialogListener listener;
    public View customView;
    public int gravity;
    public int defaultChosen;
    public CharSequence[] words;
    public MyItemDialogListener itemListener;
    public boolean hasShadow = true;
    public boolean isTransparentBehind;

    public ConfigBean(int type) {
        this.type = type;
    }

    /** Whether the screen behind is dimmed. */
    public ConfigBean setHasShadow(boolean hasShadow) {
        this.hasShadow = hasShadow;
        return this;
    }

    /** Whether the dialog's own window background is transparent. */
    public ConfigBean setTransparentBehind(boolean transparentBehind) {
        this.isTransparentBehind = transparentBehind;
        return this;
    }

    /** Builds and shows the dialog; null when no activity is in front. */
    public Dialog show() {
        Activity activity = MyActyManager.getInstance().getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            Log.w("StyledDialog", "no activity in front, dialog not shown: " + (msg != null ? msg : title));
            return null;
        }
        Dialog dialog;
        switch (type) {
            case TYPE_ALERT:
                dialog = buildAlert(activity);
                break;
            case TYPE_SINGLE_CHOOSE:
                dialog = buildSingleChoose(activity);
                break;
            default:
                dialog = buildCustom(activity);
                break;
        }
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            if (!hasShadow) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            if (isTransparentBehind) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        return dialog;
    }

    private Dialog buildAlert(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (title != null && title.length() > 0) {
            builder.setTitle(title);
        }
        return builder.setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            listener.onFirst();
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            listener.onSecond();
                        }
                    }
                })
                .create();
    }

    private Dialog buildSingleChoose(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (title != null && title.length() > 0) {
            builder.setTitle(title);
        }
        return builder.setSingleChoiceItems(words, defaultChosen, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                d.dismiss();
                if (itemListener != null) {
                    itemListener.onItemClick(words[which], which);
                }
            }
        }).create();
    }

    private Dialog buildCustom(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (customView.getParent() instanceof ViewGroup) {
            ((ViewGroup) customView.getParent()).removeView(customView);
        }
        dialog.setContentView(customView);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(gravity);
        }
        return dialog;
    }
}
