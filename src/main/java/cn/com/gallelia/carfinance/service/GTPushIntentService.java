/*
 * Receives callbacks from the push SDK's intent service. When a client id arrives, it is stored on
 * MyApplication, and if a cached member with a member number exists, that number is bound as the
 * push alias. Tapping a notification opens NoticeListActivity in a new task. The other callbacks
 * do nothing.
 */
package cn.com.gallelia.carfinance.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.com.gallelia.carfinance.app.MyApplication;
import cn.com.gallelia.carfinance.util.CacheUtils;
import cn.com.gallelia.carfinance.module.MemberBean;
import cn.com.gallelia.carfinance.ui.activities.NoticeListActivity;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public class GTPushIntentService extends GTIntentService {
    /**
     * Reloaded from the cache on each client-id callback and read only inside that callback.
     */
    private MemberBean memberBean;
    @Override
    public void onReceiveServicePid(Context context, int pid) {

    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e("GTIntentService", "onReceiveClientId -> " + "clientid = " + clientid);
        // Stored before the alias bind, so the id is kept even when no member is cached.
        MyApplication.clientId=clientid;
        memberBean=CacheUtils.get("member",MemberBean.class);
        // The bind is skipped when no member is cached or its member number is empty; the third
        // argument is the current time in milliseconds as a string.
        if(memberBean!=null&&!TextUtils.isEmpty(memberBean.getMemberNo())) PushManager.getInstance().bindAlias(getApplicationContext(), memberBean.getMemberNo()
                ,System.currentTimeMillis()+"");
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {

    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {

    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {


    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
        Intent intent = new Intent(context, NoticeListActivity.class);
        // NEW_TASK is required when starting an activity from a non-activity context, such as the
        // one this service callback receives.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
