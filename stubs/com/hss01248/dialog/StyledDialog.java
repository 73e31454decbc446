// Stand-in for hss01248 DialogUtil (not served by Maven Central): only the members this app calls.
package com.hss01248.dialog;

import android.content.Context;
import android.view.View;

import com.hss01248.dialog.config.ConfigBean;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.hss01248.dialog.interfaces.MyItemDialogListener;

/** Builders for dialogs; each returns a ConfigBean whose show() builds and shows the dialog. */
public class StyledDialog {

    /** Nothing to keep: each dialog is built on the activity in front (MyActyManager). */
    public static void init(Context ctx) {
    }

    /** An alert with a positive (onFirst) and a negative (onSecond) button. */
    public static ConfigBean buildMdAlert(CharSequence title, CharSequence msg, MyDialogListener listener) {
        ConfigBean bean = new ConfigBean(ConfigBean.TYPE_ALERT);
        bean.title = title;
        bean.msg = msg;
        bean.listener = listener;
        return bean;
    }

    /** A dialog showing this view, placed by gravity. */
    public static ConfigBean buildCustom(View customView, int gravity) {
        ConfigBean bean = new ConfigBean(ConfigBean.TYPE_CUSTOM);
        bean.customView = customView;
        bean.gravity = gravity;
        return bean;
    }

    /** A list of words, one of which is chosen (defaultChosen is checked first). */
    public static ConfigBean buildMdSingleChoose(CharSequence title, int defaultChosen, CharSequence[] words,
                                                 MyItemDialogListener listener) {
        ConfigBean bean = new ConfigBean(ConfigBean.TYPE_SINGLE_CHOOSE);
        bean.title = title;
        bean.defaultChosen = defaultChosen;
        bean.words = words;
        bean.itemListener = listener;
        return bean;
    }
}
