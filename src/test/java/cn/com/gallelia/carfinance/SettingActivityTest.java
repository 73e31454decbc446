/*
 * Covers the settings screen and the about and help screens it leads to, with members logged in
 * through the test backend. The logout tests go through the confirmation popup. They check the
 * cached member, the application's member number, the push alias and the ToggleState sent on the
 * RxBus. The other tests check the texts shown and the intents each screen starts.
 */
package cn.com.gallelia.carfinance;

import static cn.com.gallelia.carfinance.OrderScreens.click;
import static cn.com.gallelia.carfinance.OrderScreens.started;
import static cn.com.gallelia.carfinance.OrderScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import cn.com.gallelia.carfinance.app.MyApplication;
import cn.com.gallelia.carfinance.event.ToggleState;
import cn.com.gallelia.carfinance.module.MemberBean;
import cn.com.gallelia.carfinance.ui.activities.AboutUsActivity;
import cn.com.gallelia.carfinance.ui.activities.HelpCenterActivity;
import cn.com.gallelia.carfinance.ui.activities.SettingActivity;
import cn.com.gallelia.carfinance.ui.activities.WebViewActivity;
import cn.com.gallelia.carfinance.util.CacheUtils;
import cn.com.gallelia.carfinance.util.RxBus;

import com.igexin.sdk.PushManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void logoutAfterConfirmUnbindsTheAliasAndClearsTheLogin() throws Exception {
        MemberBean member = TestBackend.login("13700008031");
        // The alias is bound first, so the unbind at the end can show whether logout already
        // removed it.
        PushManager.getInstance().bindAlias(RuntimeEnvironment.getApplication(), member.getMemberNo(), "1");
        List<ToggleState> events = new ArrayList<>();
        // Subscribing before the screen exists catches every ToggleState sent from here on; the
        // test expects exactly one, disabled.
        RxBus.getInstance().toObservable(ToggleState.class).subscribe(events::add);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("设置", text(activity, R.id.tv_title));
        assertEquals("关于车金融", text(activity, R.id.tv_about));

        click(activity, R.id.tv_logout);
        // The first tap only shows this popup, so the screen must still be running until the
        // popup's own button is pressed.
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(confirm.isShowing());
        assertFalse(activity.isFinishing());
        // The popup's confirm button has the same id as the screen's logout row, so it is looked
        // up inside the popup's content view.
        confirm.getContentView().findViewById(R.id.tv_logout).performClick();

        assertTrue(activity.isFinishing());
        assertNull(CacheUtils.get("member", MemberBean.class));
        assertEquals("", MyApplication.memberNo);
        assertEquals(1, events.size());
        assertFalse(events.get(0).getEnabled());
        // The check relies on unBindAlias answering false once logout has already unbound this
        // member's alias.
        assertFalse("the alias is no longer bound",
                PushManager.getInstance().unBindAlias(activity, member.getMemberNo(), true, "2"));
    }

    @Test
    public void cancellingTheConfirmKeepsTheLoginAndLoggedOutHidesLogout() throws Exception {
        MemberBean member = TestBackend.login("13700008032");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(activity, R.id.tv_logout);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_cancel).performClick();
        assertFalse(activity.isFinishing());
        // After cancel the cache still holds the same member number as the login returned.
        assertEquals(member.getMemberNo(), CacheUtils.get("member", MemberBean.class).getMemberNo());

        // Putting null empties the cached member, so a screen built afterwards sees no login and
        // hides the logout row.
        CacheUtils.put("member", null);
        SettingActivity loggedOut = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, loggedOut.findViewById(R.id.tv_logout).getVisibility());
    }

    @Test
    public void aboutShowsTitleAndVersion() throws Exception {
        TestBackend.login("13700008033");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings, R.id.ll_about);
        Intent about = started(settings, AboutUsActivity.class);
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class, about).setup().get();
        assertEquals("关于", text(activity, R.id.tv_title));
        // The whole text is compared, label included, so a change to the app's version name fails
        // this check.
        assertEquals("版本号： 1.1.1025", text(activity, R.id.tv_version));
    }

    @Test
    public void helpCenterOpensItsPagesInTheWebView() throws Exception {
        // Called for its side effect of setting the carfinance.server property, which the help
        // pages' URLs are built from.
        TestBackend.server();
        HelpCenterActivity activity = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        assertEquals("帮助中心", text(activity, R.id.tv_title));
        String base = System.getProperty("carfinance.server");
        // rows and pages are parallel arrays: the i-th row must start the web view with the i-th
        // title and a URL of base, then /file-server/helps/, then the i-th file.
        int[] rows = {R.id.rl_rule, R.id.rl_new, R.id.rl_question};
        String[][] pages = {{"服务协议", "service_license.html"}, {"新手教程", "tutorial.html"}, {"常见问题", "questions.html"}};
        for (int i = 0; i < rows.length; i++) {
            click(activity, rows[i]);
            Intent page = started(activity, WebViewActivity.class);
            assertEquals(pages[i][0], page.getStringExtra("title"));
            assertEquals(base + "/file-server/helps/" + pages[i][1], page.getStringExtra("url"));
        }
    }
}
