/*
 * An Application that holds process-wide static state read and written by other classes: the user
 * token, client id, member number, last location and the app Context. It also starts the libraries
 * the app uses. The static block registers the default SmartRefreshLayout header and footer
 * factories when the class loads. onCreate then stores appContext before setting up dialogs and
 * activity tracking, utilities, crash reporting, MobSDK and the push SDK.
 */
package cn.com.gallelia.carfinance.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.service.GTPushIntentService;
import cn.com.gallelia.carfinance.service.GTPushService;
import cn.com.gallelia.carfinance.util.ProcessUtils;

import com.blankj.utilcode.util.Utils;
import com.hss01248.dialog.MyActyManager;
import com.hss01248.dialog.StyledDialog;
import com.igexin.sdk.PushManager;
import com.mob.MobSDK;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.crashreport.CrashReport;

public class MyApplication extends Application {

    public static String userToken;
    public static String clientId;
    public static String memberNo;

    /**
     * These default coordinates apply until some other code assigns the fields.
     */
    public static double latitude = 34.0;
    public static double longitude = 108.0;

    /**
     * Assigned in onCreate; code that reads it earlier, such as the footer factory, the toasts in
     * ResultSubscriber or the login intent in ApiException, would see null.
     */
    public static Context appContext;

    static{
        // Runs at class load, before onCreate; the creators are called later, each time a refresh
        // layout needs a header or footer.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.gray_f5, R.color.gray_55);//全局设置主题颜色
                ClassicsHeader header = new ClassicsHeader(context);
                header.setTextSizeTitle(15.0F);
                header.setDrawableSize(17.0F);

                return header;//指定为经典Header
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {

                // This reads appContext, so it works only after onCreate has assigned it, which
                // holds once the app has started.
                return new ClassicsFooter(context).setDrawableSize(20.0F).setTextSizeTitle(15.0F).setProgressDrawable(appContext.getResources().getDrawable(R.drawable.ic_progress_puzzle)).setAccentColor(appContext.getResources().getColor(R.color.gray_55));//指定为经典Footer
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Must come before the other setup, since the later steps and the footer factory depend on
        // appContext.
        appContext = MyApplication.this;

        initDialogAndLifecycle();
        initUtils();

        CrashReport.initCrashReport(getApplicationContext());
        initBugly();

        MobSDK.init(this);

        PushManager.getInstance().initialize(this.getApplicationContext(), GTPushService.class);

        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), GTPushIntentService.class);
    }

    private void initBugly() {
        Context context = getApplicationContext();
        // 获取当前包名
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = ProcessUtils.getProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Crash uploads are enabled only in the main process, whose name equals the package name,
        // or when the process name cannot be found.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        // 初始化Bugly
        CrashReport.initCrashReport(context, MyApplication.appContext.getResources().getString(R.string.bugly_appid), false, strategy);
    }

    private void initUtils() {
        Utils.init(this);
    }

    private void initDialogAndLifecycle() {
        StyledDialog.init(this);

        // The callbacks are registered here, in Application.onCreate, so every activity after
        // launch passes through them.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Records each resumed activity as the current one in the dialog library's
                // manager; alerts such as the one in ApiException are built without an Activity
                // argument.
                MyActyManager.getInstance().setCurrentActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

}
