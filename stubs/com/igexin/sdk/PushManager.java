// Stand-in for Getui push SDK (not served by Maven Central): only the members this app calls.
package com.igexin.sdk;

import android.content.Context;
import android.text.TextUtils;

/**
 * Entry point of the push SDK, an outside service: initialize and registerPushIntentService
 * have nothing to start here; events reach the app when the
 * registered GTIntentService is started with an event Intent (see GTIntentService).
 */
public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private String alias;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Does nothing here; the Getui SDK starts its push service and connects.
     */
    public void initialize(Context ctx, Class<?> userServiceClass) {
    }

    public void registerPushIntentService(Context ctx, Class<? extends GTIntentService> userIntentServiceClass) {
    }

    /** Binds the alias to this client; false for an empty alias. sn is the request's serial number. */
    public boolean bindAlias(Context ctx, String alias, String sn) {
        if (TextUtils.isEmpty(alias)) {
            return false;
        }
        this.alias = alias;
        return true;
    }

    /** Unbinds the alias (isSeft: only from this client); false when it is not the bound one. */
    public boolean unBindAlias(Context ctx, String alias, boolean isSeft, String sn) {
        if (TextUtils.isEmpty(alias) || !alias.equals(this.alias)) {
            return false;
        }
        this.alias = null;
        return true;
    }
}
