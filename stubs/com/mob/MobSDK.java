// Stand-in for MobSDK (not served by Maven Central): only the members this app calls.
package com.mob;

import android.content.Context;

/** The share/sign-in service's entry point; an outside service, so init does nothing. */
public class MobSDK {

    public static void init(Context ctx) {
    }
}
