// Stand-in for MobSDK (not served by Maven Central): only the members this app calls.
package com.mob;

import android.content.Context;

/** The share/sign-in service's entry point; an outside service, so init only keeps the context. */
public class MobSDK {

    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }
}
