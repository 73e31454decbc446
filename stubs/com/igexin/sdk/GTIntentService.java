// Stand-in for Getui push SDK (not served by Maven Central): only the members this app calls.
package com.igexin.sdk;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * Receives the push SDK's events, as the SDK delivers them: an Intent started on this service.
 * The extra "action" names the event and the other extras carry its data:
 * <ul>
 * <li>"clientid": String "clientid" -> onReceiveClientId</li>
 * <li>"notification_clicked" -> onNotificationMessageClicked</li>
 * </ul>
 */
public abstract class GTIntentService extends IntentService {

    public GTIntentService() {
        super("GTIntentService");
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage msg);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage msg);

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || intent.getStringExtra("action") == null) {
            return;
        }
        switch (intent.getStringExtra("action")) {
            case "clientid":
                onReceiveClientId(this, intent.getStringExtra("clientid"));
                break;
            case "notification_clicked":
                onNotificationMessageClicked(this, new GTNotificationMessage());
                break;
            // Other events are dropped here. The Getui SDK also delivers pass-through messages,
            // online state and command results.
            default:
                break;
        }
    }
}
