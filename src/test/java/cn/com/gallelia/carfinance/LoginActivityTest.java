/*
 * Robolectric tests of the SMS login screen against the test backend, with a new LoginActivity
 * built before each test. A test types a phone, requests a code, reads the code the server
 * recorded and submits it. A successful login caches the member under member, posts one enabled
 * ToggleState on RxBus and finishes the screen. A wrong code, a malformed phone or an empty code
 * leaves nothing cached or created. The terms and privacy links open WebViewActivity with URLs
 * under the carfinance.server base.
 */
package cn.com.gallelia.carfinance;

import static cn.com.gallelia.carfinance.MemberScreens.type;
import static cn.com.gallelia.carfinance.OrderScreens.click;
import static cn.com.gallelia.carfinance.OrderScreens.started;
import static cn.com.gallelia.carfinance.OrderScreens.text;
import static cn.com.gallelia.carfinance.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import backend.BackendServer;
import cn.com.gallelia.carfinance.event.ToggleState;
import cn.com.gallelia.carfinance.module.MemberBean;
import cn.com.gallelia.carfinance.ui.activities.LoginActivity;
import cn.com.gallelia.carfinance.ui.activities.WebViewActivity;
import cn.com.gallelia.carfinance.util.CacheUtils;
import cn.com.gallelia.carfinance.util.RxBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private BackendServer server;
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.server();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void smsLoginCachesTheMemberAndCloses() throws Exception {
        final List<ToggleState> events = new ArrayList<>();
        // Subscribed before logging in, so the ToggleState posted on success is captured.
        RxBus.getInstance().toObservable(ToggleState.class).subscribe(events::add);
        type(activity, R.id.et_phone, "13912345678");
        click(activity, R.id.tv_countdown);
        // Waits until the server holds a code and the send-success toast shows. The countdown
        // label then ends in s.
        waitFor(() -> server.smsCode("13912345678") != null && "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(text(activity, R.id.tv_countdown).endsWith("s"));

        type(activity, R.id.et_code, server.smsCode("13912345678"));
        click(activity, R.id.tv_commit);
        // The screen finishes once the login answer has been handled.
        waitFor(activity::isFinishing);
        MemberBean member = CacheUtils.get("member", MemberBean.class);
        // The cached member is the one the server holds for that phone.
        assertEquals(server.memberByPhone("13912345678").get("memberNo").getAsString(), member.getMemberNo());
        assertEquals(1, events.size());
        // Exactly one ToggleState is posted, and it is enabled.
        assertTrue(events.get(0).getEnabled());
    }

    @Test
    public void wrongCodeIsRefusedAndTheMemberStaysLoggedOut() throws Exception {
        // Clears any member cached by an earlier test, so the null check below reflects only this
        // login.
        CacheUtils.put("member", null);
        type(activity, R.id.et_phone, "13900000002");
        click(activity, R.id.tv_countdown);
        waitFor(() -> server.smsCode("13900000002") != null);
        // Picks a six-digit code that is sure to differ from the real one.
        String wrong = server.smsCode("13900000002").equals("111111") ? "222222" : "111111";
        type(activity, R.id.et_code, wrong);
        click(activity, R.id.tv_commit);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The screen stays open and nothing is cached after the wrong-code toast.
        assertFalse(activity.isFinishing());
        assertNull(CacheUtils.get("member", MemberBean.class));
    }

    @Test
    public void badPhoneOrEmptyCodeSendsNothing() throws Exception {
        // Five digits fail the phone check. The toast shows and the server holds no code for that
        // number.
        type(activity, R.id.et_phone, "12345");
        click(activity, R.id.tv_countdown);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(server.smsCode("12345"));

        // A valid phone with no code is refused before any login, so the server creates no member
        // for it.
        type(activity, R.id.et_phone, "13900000003");
        click(activity, R.id.tv_commit);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertNull(server.memberByPhone("13900000003"));
    }

    @Test
    public void termsAndPrivacyOpenTheirPagesThroughTheSetting() throws Exception {
        // Both page URLs are built from the same server base the tests run against.
        String base = System.getProperty("carfinance.server");
        click(activity, R.id.tv_rules);
        Intent terms = started(activity, WebViewActivity.class);
        assertEquals("用户协议", terms.getStringExtra("title"));
        assertEquals(base + "/file-server/helps/service_license.html", terms.getStringExtra("url"));

        click(activity, R.id.tv_private);
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals("隐私政策", privacy.getStringExtra("title"));
        assertEquals(base + "/file-server/ys/dist/index.html", privacy.getStringExtra("url"));

        // A WebViewActivity built from the privacy Intent shows the title and loads exactly that
        // URL in its WebView.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, privacy).setup().get();
        assertEquals("隐私政策", text(page, R.id.tv_title));
        assertEquals(privacy.getStringExtra("url"), shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void anAnswerWithoutAMemberLogsNobodyIn() throws Exception {
        // Calling showMember with null, as for an answer without a member, caches nothing and
        // keeps the screen open.
        CacheUtils.put("member", null);
        activity.showMember(null);
        assertFalse(activity.isFinishing());
        assertNull(CacheUtils.get("member", MemberBean.class));
    }
}
