/*
 * Robolectric tests of the consult dialog on the car detail screen, run against the test backend.
 * Each test logs a member in or clears the cached member, opens a car detail and taps consult. It
 * then drives the dialog, which it finds among the window roots. The assertions check both what
 * the screens show and the consult records the backend stored for that member number. The SMS row
 * stays hidden for the member's own phone and appears for any other number, whose code must then
 * be entered before confirming.
 */
package cn.com.gallelia.carfinance;

import static cn.com.gallelia.carfinance.MemberScreens.type;
import static cn.com.gallelia.carfinance.OrderScreens.click;
import static cn.com.gallelia.carfinance.OrderScreens.started;
import static cn.com.gallelia.carfinance.OrderScreens.text;
import static cn.com.gallelia.carfinance.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.WindowManagerGlobal;

import backend.BackendServer;
import cn.com.gallelia.carfinance.module.MemberBean;
import cn.com.gallelia.carfinance.module.ShopBean;
import cn.com.gallelia.carfinance.ui.activities.CarDetailActivity;
import cn.com.gallelia.carfinance.ui.activities.ConsultResultActivity;
import cn.com.gallelia.carfinance.ui.activities.LoginActivity;
import cn.com.gallelia.carfinance.ui.activities.ShopListActivity;
import cn.com.gallelia.carfinance.util.CacheUtils;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConsultTest {

    /**
     * Backend handle taken in setUp; tests read the sent SMS codes and the stored consults from
     * it.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.server();
    }

    /** The consult dialog now showing: the newest window holding its store row. */
    private static View dialog() {
        // Root names are walked from last to first, so when more than one window holds the store
        // row, the most recently added one is returned.
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        String[] names = windows.getViewRootNames();
        for (int i = names.length - 1; i >= 0; i--) {
            View root = windows.getRootView(names[i]);
            if (root.findViewById(R.id.rl_selstore) != null) {
                return root;
            }
        }
        // Thrown when no root has the store row, so a test fails here rather than on a null view
        // later.
        throw new AssertionError("no consult dialog showing");
    }

    @Test
    public void aConsultForAnotherPhoneNeedsItsSmsCodeAndShowsTheStore() throws Exception {
        // The dialog opens with the logged-in member's phone filled in and the SMS row hidden.
        MemberBean member = TestBackend.login("13700000611");
        CarDetailActivity activity = CarDetailActivityTest.open("CM003", 1);
        click(activity, R.id.tv_consult);
        View dialog = dialog();
        assertEquals(member.getPhone(), text(dialog, R.id.et_phone));
        assertEquals(View.GONE, dialog.findViewById(R.id.rl_sms).getVisibility());

        // Another store, picked in the store list, comes back into the reopened dialog.
        click(dialog, R.id.rl_selstore);
        // The store list is opened in select mode, as the type extra shows.
        Intent shops = started(activity, ShopListActivity.class);
        assertEquals("select", shops.getStringExtra("type"));
        // Simulates the store list finishing with RESULT_OK and a ShopBean under data. The dialog
        // is looked up again because the pick comes back into a reopened dialog.
        shadowOf(activity).receiveResult(shops, Activity.RESULT_OK,
                new Intent().putExtra("data", new ShopBean("ST02", "西安曲江店", 1500)));
        dialog = dialog();
        assertEquals("西安曲江店", text(dialog, R.id.tv_shopname));

        String phone = "13700000612";
        // Typing a number other than the member's makes the SMS row visible. Confirming before a
        // code is typed only shows the enter-code toast.
        type(dialog, R.id.et_phone, phone);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.rl_sms).getVisibility());
        click(dialog, R.id.tv_confirm);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(dialog, R.id.tv_sendsms);
        // Sending is asynchronous, so the test polls until the backend has recorded a code for
        // this number.
        waitFor(() -> server.smsCode(phone) != null);
        type(dialog, R.id.et_vcode, server.smsCode(phone));
        click(dialog, R.id.tv_confirm);
        // The result screen starts only after the backend answers the confirm, hence the wait for
        // a started activity.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent result = started(activity, ConsultResultActivity.class);
        // The result page is built from the started Intent and shows the chosen store's phone.
        ConsultResultActivity page = Robolectric.buildActivity(ConsultResultActivity.class, result).setup().get();
        assertEquals("029-88001002", text(page, R.id.tv_phone));
        // Exactly one consult is stored for the member. It carries the picked store, the typed
        // phone rather than the member's own, the model id, and consultOrderType 2 for this detail
        // opened with index 1.
        List<JsonObject> consults = server.consultsOf(member.getMemberNo());
        assertEquals(1, consults.size());
        assertEquals("ST02", consults.get(0).get("storeId").getAsString());
        assertEquals(phone, consults.get(0).get("phone").getAsString());
        assertEquals("CM003", consults.get(0).get("carModelId").getAsString());
        assertEquals(2, consults.get(0).get("consultOrderType").getAsInt());
    }

    @Test
    public void theMembersOwnPhoneNeedsNoCodeButAWrongPhoneIsRefused() throws Exception {
        // A seven-digit number is refused with the same wrong-phone toast by both send-code and
        // confirm.
        MemberBean member = TestBackend.login("13700000613");
        CarDetailActivity activity = CarDetailActivityTest.open("CM003", 0);
        click(activity, R.id.tv_consult);
        View dialog = dialog();
        type(dialog, R.id.et_phone, "1370000");
        click(dialog, R.id.tv_sendsms);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        click(dialog, R.id.tv_confirm);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        // Retyping the member's own phone hides the SMS row again, and confirm then goes through
        // without any code.
        type(dialog, R.id.et_phone, member.getPhone());
        assertEquals(View.GONE, dialog.findViewById(R.id.rl_sms).getVisibility());
        click(dialog, R.id.tv_confirm);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        started(activity, ConsultResultActivity.class);
        // The stored consult keeps the member's own phone.
        assertEquals(member.getPhone(), server.consultsOf(member.getMemberNo()).get(0).get("phone").getAsString());
    }

    @Test
    public void aLoggedOutUserIsSentToLogin() throws Exception {
        // Caching a null member logs the user out. A consult tap then starts login and finishes
        // the detail screen.
        CacheUtils.put("member", null);
        CarDetailActivity loggedOut = CarDetailActivityTest.open("CM003", 0);
        click(loggedOut, R.id.tv_consult);
        started(loggedOut, LoginActivity.class);
        assertTrue(loggedOut.isFinishing());
    }
}
