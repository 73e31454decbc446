/*
 * Robolectric tests of the splash and main screens against the test backend. setUp sets the seeded
 * update build to 12 and zeroes the static location before each test. The splash tests grant or
 * refuse permissions and deliver a location. They check that the config is cached under
 * cache_bean, that the location is stored after WGS-84 to GCJ-02 conversion and that MainActivity
 * starts, even when the config request fails. The main screen tests cover the bottom tabs, double
 * back to exit, the home floors and banner, the member tab's figures for several roles and the
 * partner tab. They also cover an update offer, whose downloaded APK must match the served file
 * byte for byte.
 */
package cn.com.gallelia.carfinance;

import static cn.com.gallelia.carfinance.OrderScreens.click;
import static cn.com.gallelia.carfinance.OrderScreens.row;
import static cn.com.gallelia.carfinance.OrderScreens.started;
import static cn.com.gallelia.carfinance.OrderScreens.text;
import static cn.com.gallelia.carfinance.TestBackend.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import backend.BackendServer;
import cn.com.gallelia.carfinance.app.MyApplication;
import cn.com.gallelia.carfinance.module.ConfigBean;
import cn.com.gallelia.carfinance.module.MemberBean;
import cn.com.gallelia.carfinance.ui.activities.CarDetailActivity;
import cn.com.gallelia.carfinance.ui.activities.CertificateActivity;
import cn.com.gallelia.carfinance.ui.activities.LoginActivity;
import cn.com.gallelia.carfinance.ui.activities.MainActivity;
import cn.com.gallelia.carfinance.ui.activities.MsgCenterActivity;
import cn.com.gallelia.carfinance.ui.activities.MyCustomListActivity;
import cn.com.gallelia.carfinance.ui.activities.SearchActivity;
import cn.com.gallelia.carfinance.ui.activities.WelcomeActivity;
import cn.com.gallelia.carfinance.util.CacheUtils;
import cn.com.gallelia.carfinance.util.CoordinateTransform;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.server();
        // With build 12, noNewerBuildIsNotOffered expects no update dialog; the update test raises
        // the build to 13.
        server.seed().getAsJsonObject("appUpdate").addProperty("build", 12);
        // The location fields are static and outlive a test. Zeroing them means the splash test's
        // comparison sees only the location it delivered.
        MyApplication.latitude = 0;
        MyApplication.longitude = 0;
    }

    @Test
    public void splashCachesTheConfigLocatesAndOpensTheMainScreen() throws Exception {
        // With every permission granted, the splash goes on without a permission dialog.
        TestBackend.grantAll();
        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TestBackend.deliverLocation(34.26, 108.94);
        // The main screen starts only after config and location are handled, hence the wait for a
        // started activity.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);

        started(splash, MainActivity.class);
        assertNotNull(CacheUtils.get("cache_bean", ConfigBean.class).getProvinces());
        // The stored location is the GCJ-02 conversion of the delivered WGS-84 point, matched
        // within 1e-5 degrees.
        double[] gcj = CoordinateTransform.wgs84ToGcj02(34.26, 108.94);
        assertArrayEquals(gcj, new double[]{MyApplication.latitude, MyApplication.longitude}, 1e-5);
    }

    @Test
    public void aRefusedPermissionShowsTheSettingsDialogAndAFailedConfigGoesStraightOn() throws Exception {
        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TestBackend.deliverLocation(34.26, 108.94);
        waitFor(() -> CacheUtils.get("cache_bean", ConfigBean.class) != null);
        // -1 is PERMISSION_DENIED. With no rationale to show, the refusal leads to the settings
        // dialog, whose message start is checked.
        splash.onRequestPermissionsResult(100, new String[]{Manifest.permission.CAMERA}, new int[]{-1});
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("您拒绝了相关权限"));
        // The first start is the system permission request and nothing follows it, so the refused
        // splash does not open the main screen.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(splash).getNextStartedActivity().getAction());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // failWith makes the filter endpoint answer with an error. The finally block clears it
        // with null so that later tests get the normal config.
        server.failWith("app/car/filtrate.do", "服务器繁忙");
        try {
            WelcomeActivity second = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            // It asks for the permissions again, then goes on to the main screen.
            waitFor(() -> {
                // Started intents are drained until one targets MainActivity. Intents without a
                // component, such as the permission request, are skipped.
                Intent next = shadowOf(second).getNextStartedActivity();
                return next != null && next.getComponent() != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
            });
        } finally {
            server.failWith("app/car/filtrate.do", null);
        }
    }

    @Test
    public void aPermissionRefusedOnceIsAskedForAgain() throws Exception {
        TestBackend.grantAll();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TestBackend.deliverLocation(34.26, 108.94);
        waitFor(() -> CacheUtils.get("cache_bean", ConfigBean.class) != null);
        // With a rationale to show, the same refusal brings the ask-again dialog instead of the
        // settings one.
        shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        splash.onRequestPermissionsResult(100, new String[]{Manifest.permission.CAMERA}, new int[]{-1});
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("权限不足！是否重新申请权限？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void tabsKeepThePartnerTabForMembersAndBackTwiceLeaves() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
        AHBottomNavigation tabs = (AHBottomNavigation) main.findViewById(R.id.bottom_navigation);
        // There are four bottom tabs. Selecting tab 2 starts login, and the pager stays on tab 1.
        assertEquals(4, tabs.getItemsCount());
        tabs.setCurrentItem(1);
        assertEquals(1, pager.getCurrentItem());
        tabs.setCurrentItem(2);
        started(main, LoginActivity.class);
        assertEquals(1, pager.getCurrentItem());

        // The first back press only shows the press-again toast and leaves the activity open.
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertTrue(!main.isFinishing());
        SecurityManager previous = System.getSecurityManager();
        // This SecurityManager allows every permission except exit, which it refuses. The second
        // back press can then run its exit path without ending the test JVM. The previous manager
        // is put back in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.onBackPressed();
        } catch (SecurityException leaving) {
            // the app's System.exit, refused
        } finally {
            System.setSecurityManager(previous);
        }
        // The activity was finished before its exit call was refused.
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeShowsBannersFloorsAndCountAndOpensItsScreens() throws Exception {
        TestBackend.login("13700001401");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Fragment 0 is the home page. Its floor list shows eleven rows after the first load and
        // fifteen after a load-more.
        RecyclerView floors = (RecyclerView) main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rcv);
        Banner banner = (Banner) main.findViewById(R.id.banner);
        TextView count = (TextView) main.findViewById(R.id.tv_msgcount);
        waitFor(() -> floors.getAdapter().getItemCount() == 11);
        // The banner's first child is its ViewPager, which has three pages once its adapter is
        // set.
        waitFor(() -> ((ViewPager) banner.getChildAt(0)).getAdapter() != null);
        assertEquals(3, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        // The message badge becomes visible with this member's count of twelve.
        waitFor(() -> count.getVisibility() == View.VISIBLE);
        assertEquals("12", count.getText().toString());

        ((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitFor(() -> floors.getAdapter().getItemCount() == 15);

        // Row 2 is a car row that opens model CM001 with index 0.
        click(row(floors, 2));
        Intent detail = started(main, CarDetailActivity.class);
        assertEquals("CM001", detail.getStringExtra("id"));
        assertEquals(0, detail.getIntExtra("index", -1));
        click(main, R.id.tv_search);
        started(main, SearchActivity.class);
        click(main, R.id.iv_msg);
        started(main, MsgCenterActivity.class);
        // The rent-buy shortcut does not start a screen; it switches the pager to tab 1.
        click(main, R.id.tv_rentbuy);
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void memberTabShowsTheSalesmansRowsWithTheFiguresOfEachMemberAndOpensThem() throws Exception {
        TestBackend.login("13700013005");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((AHBottomNavigation) main.findViewById(R.id.bottom_navigation)).setCurrentItem(3);
        TextView nickname = (TextView) main.findViewById(R.id.tv_nickname);
        // Waits for the profile to load and then for the order figure. This member's role shows
        // the customer and channel rows, and the customer row opens the list with type 2.
        waitFor(() -> nickname.getText().length() > 0);
        waitFor(() -> "1笔待确认".equals(text(main, R.id.tv_customorder)));
        assertEquals("共1人", text(main, R.id.tv_uncustom));
        assertEquals("共1人", text(main, R.id.tv_custom));
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_custom).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_channel).getVisibility());
        click(main, R.id.rl_custom);
        Intent customers = started(main, MyCustomListActivity.class);
        assertEquals(2, customers.getIntExtra("type", 0));

        // the car manager's order waiting for handover; a customer's salesman and late term
        TestBackend.login("13700013002");
        MainActivity manager = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> "1笔待验车".equals(text(manager, R.id.tv_customorder)));
        TestBackend.login("13700013012");
        MainActivity customer = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> "1笔已逾期".equals(text(customer, R.id.tv_myorderinfo)));
        assertEquals("周业务", text(customer, R.id.tv_mybusman));

        // With no cached member, the tab shows the not-logged-in text and a tap on the member area
        // starts login.
        CacheUtils.put("member", null);
        MainActivity loggedOut = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("还未登录哦！", text(loggedOut, R.id.tv_nickname));
        click(loggedOut, R.id.ll_member);
        started(loggedOut, LoginActivity.class);
    }

    @Test
    public void partnerTabListsInvitesAndACertifiedMemberBecomesAPartner() throws Exception {
        TestBackend.login("13700008002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MultiStateView top = (MultiStateView) main.findViewById(R.id.top_multiStateView);
        // A member who is not yet a partner sees the top MultiStateView's error view, which holds
        // the apply button. Applying switches it to content and sets isPartner to 1 on the server
        // record.
        assertEquals(MultiStateView.VIEW_STATE_ERROR, top.getViewState());
        click(top.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.tv_share));
        waitFor(() -> top.getViewState() == MultiStateView.VIEW_STATE_CONTENT);
        assertEquals(1, server.member("M0802").get("isPartner").getAsInt());

        TestBackend.login("13700008001");
        MainActivity inviter = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Fragment 2 is the partner page. For the inviter it lists ten invites on its first page
        // and a total of twelve.
        View partner = inviter.getSupportFragmentManager().getFragments().get(2).getView();
        RecyclerView invites = (RecyclerView) partner.findViewById(R.id.rcv);
        waitFor(() -> invites.getAdapter().getItemCount() == 10);
        assertEquals("12", text(partner, R.id.tv_count));
    }

    @Test
    public void aMemberNotCertifiedIsSentToCertifyAndOneUnderReviewIsTold() throws Exception {
        MemberBean member = TestBackend.login("13700001402");
        // statusExamine is changed and cached again before each screen is built. With 0 the apply
        // tap starts certification; with 2 it only shows the under-review toast.
        member.setStatusExamine(0);
        CacheUtils.put("member", member);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MultiStateView top = (MultiStateView) main.findViewById(R.id.top_multiStateView);
        click(top.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.tv_share));
        started(main, CertificateActivity.class);

        member.setStatusExamine(2);
        CacheUtils.put("member", member);
        MainActivity reviewing = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(((MultiStateView) reviewing.findViewById(R.id.top_multiStateView)).getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.tv_share));
        assertEquals("会员审核中，暂不可申请成为合伙人", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewerBuildIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        server.seed().getAsJsonObject("appUpdate").addProperty("build", 13);
        TestBackend.forgetFileProviderPaths();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With build 13 the update dialog appears, and its message carries the seeded release
        // notes.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(offer).getMessage().toString().contains("首页车型楼层"));
        // Accepting starts the download. The poll then drains started-for-result intents until an
        // ACTION_VIEW install intent has appeared.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] started = new Intent[1];
        waitFor(() -> {
            for (ShadowActivity.IntentForResult next; (next = shadowOf(main).getNextStartedActivityForResult()) != null; ) {
                if (Intent.ACTION_VIEW.equals(next.intent.getAction())) {
                    started[0] = next.intent;
                }
            }
            return started[0] != null;
        });
        Intent install = started[0];
        // The install intent has the APK MIME type and a content Uri from the update FileProvider
        // authority.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("cn.com.gallelia.carfinance.updatefileprovider", install.getData().getAuthority());
        // The download is saved as 13.apk in the external cache directory.
        File apk = new File(main.getExternalCacheDir(), "13.apk");
        byte[] served;
        // Fetches the same file straight from the server, reading until read returns -1 at end of
        // stream. It is then compared byte for byte with the saved APK.
        try (InputStream in = new URL(System.getProperty("carfinance.server") + "/app-api/download/carfinance-13.apk").openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            served = out.toByteArray();
        }
        assertArrayEquals(served, Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void noNewerBuildIsNotOffered() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup().get();
        // The update check is asynchronous, so the test waits 300 ms and idles the main looper
        // before asserting that no dialog appeared.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
