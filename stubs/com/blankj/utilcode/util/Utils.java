// Stand-in for blankj utilcode (not served by Maven Central): only the members this app calls.
package com.blankj.utilcode.util;

import android.app.Application;
import android.content.Context;

/** Keeps the application context for the other utils (NetworkUtils reads it). */
public final class Utils {

    private static Context context;

    private Utils() {
    }

    public static void init(Application app) {
        context = app;
    }

    public static Context getContext() {
        // Null before init in this stub; utilcode throws instead.
        return context;
    }
}
