// Stand-in for blankj utilcode (not served by Maven Central): only the members this app calls.
package com.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {

    private static final String DEFAULT_TAG = "LogUtils";

    private LogUtils() {
    }

    public static void e(Object contents) {
        e(DEFAULT_TAG, contents);
    }

    public static void e(String tag, Object contents) {
        Log.e(tag, String.valueOf(contents));
    }
}
