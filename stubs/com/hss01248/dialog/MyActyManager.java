// Stand-in for hss01248 DialogUtil (not served by Maven Central): only the members this app calls.
package com.hss01248.dialog;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** Remembers the activity in front, on which dialogs are built. */
public class MyActyManager {

    private static final MyActyManager INSTANCE = new MyActyManager();

    private WeakReference<Activity> mCurrentActivity;

    private MyActyManager() {
    }

    public static MyActyManager getInstance() {
        return INSTANCE;
    }

    public void setCurrentActivity(Activity activity) {
        mCurrentActivity = new WeakReference<>(activity);
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity == null ? null : mCurrentActivity.get();
    }
}
