/*
 * An unchecked exception built from a server HttpResult, carrying that result's message and code.
 * When the code is -500, the constructor also logs the user out. It clears the static token, the
 * cached member and the login flag, posts ToggleHolder(false) on the RxBus, and shows an alert
 * whose first button opens LoginActivity. Because this happens in the constructor, just creating
 * the exception logs the user out, even if it is never thrown.
 */
package cn.com.gallelia.carfinance.api;

import android.content.Intent;

import cn.com.gallelia.carfinance.app.MyApplication;
import cn.com.gallelia.carfinance.event.ToggleHolder;
import cn.com.gallelia.carfinance.module.HttpResult;
import cn.com.gallelia.carfinance.ui.activities.LoginActivity;
import cn.com.gallelia.carfinance.util.CacheUtils;
import cn.com.gallelia.carfinance.util.RxBus;

import com.hss01248.dialog.StyledDialog;

public class ApiException extends RuntimeException {
    private int code;

    public ApiException(String detailMessage) {
        super(detailMessage);
    }

    public ApiException(HttpResult httpResult) {
        this(getMessageFromResult(httpResult));
        // The string-only constructor leaves code at 0; only this constructor copies the server
        // code.
        this.code = httpResult.getCode();
        if (this.code == -500) {
            //登录失效
            if(MyApplication.userToken != null){
                MyApplication.userToken = null;
            }
            CacheUtils.put("member", null);
            CacheUtils.put("isLogin", false);
            RxBus.getInstance().post(new ToggleHolder(false));

            StyledDialog.buildMdAlert("", "登录失效，请重新登录", new com.hss01248.dialog.interfaces.MyDialogListener() {

                @Override
                public void onFirst() {
                    Intent intent = new Intent(MyApplication.appContext, LoginActivity.class);
                    // The intent is started from the application context rather than an Activity,
                    // which needs FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.appContext.startActivity(intent);
                }

                @Override
                public void onSecond() {

                }
            }).show();
        }
    }

    private static String getMessageFromResult(HttpResult httpResult) {
        // All three branches return getMsg(), so the message is the server's msg whatever the code
        // is.
        if (httpResult.getCode() == 0) {
            return httpResult.getMsg();
        }
        if(httpResult.getCode() == 3){
            return httpResult.getMsg();
        }
        return httpResult.getMsg();
    }

    public int getCode() {
        return code;
    }
}
