// Stand-in for TheFinestArtist Utils (not served by Maven Central): only the members this app calls.
package com.thefinestartist.utils.log;

import android.util.Log;

/** Logger: hands the text to android.util.Log. */
public final class L {

    private static final String TAG = "L";

    private L() {
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
