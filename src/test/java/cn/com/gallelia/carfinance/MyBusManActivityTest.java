/*
 * Tests the salesman card opened with a salesman number in the "id" extra. It checks the loaded
 * fields and the call flow, first without and then with the CALL_PHONE permission. It also checks
 * the three copy buttons and the empty state shown when the number matches no salesman or the
 * request fails. One test makes the backend endpoint fail and restores it in a finally block,
 * because the server outlives the test.
 */
package cn.com.gallelia.carfinance;

import static cn.com.gallelia.carfinance.OrderScreens.click;
import static cn.com.gallelia.carfinance.OrderScreens.text;
import static cn.com.gallelia.carfinance.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import cn.com.gallelia.carfinance.module.MemberBean;
import cn.com.gallelia.carfinance.ui.activities.MyBusManActivity;

import com.kennyc.view.MultiStateView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyBusManActivityTest {

    @Test
    public void showsTheSalesmanCallsHimAndCopiesHisContacts() throws Exception {
        MemberBean member = TestBackend.login("13700008001");
        // The screen looks the salesman up by the logged-in member's business number passed as
        // "id".
        Intent intent = new Intent().putExtra("id", member.getMemberBusinessNo());
        MyBusManActivity activity = Robolectric.buildActivity(MyBusManActivity.class, intent).setup().get();
        // Fields fill in asynchronously, so the name being non-empty is the signal that all of
        // them are set.
        waitFor(() -> text(activity, R.id.tv_name).length() > 0);
        assertEquals("我的业务员", text(activity, R.id.tv_title));
        assertEquals("王业务", text(activity, R.id.tv_name));
        assertEquals("城东门店", text(activity, R.id.tv_shop));
        assertEquals("13700008020", text(activity, R.id.tv_phone));
        assertEquals("wang_yewu8", text(activity, R.id.tv_wechat));
        assertEquals("wangyw@example.com", text(activity, R.id.tv_email));
        assertEquals("城东区建设路88号", text(activity, R.id.tv_address));

        // Without the call permission, confirming asks for it and dials nothing.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        click(activity, R.id.tv_makephone);
        // Confirming the dial dialog is what triggers the permission check, not the tap on the
        // phone row itself.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        // With CALL_PHONE denied, the only Intent started is the system permission request, and it
        // asks for exactly CALL_PHONE.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // Once granted, the same tap and confirm path must dial directly with ACTION_CALL.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(activity, R.id.tv_makephone);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("拨打电话：13700008020", shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13700008020", call.getDataString());

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy buttons and expected values are matched by index: the first copies WeChat, the
        // second email, the third address.
        int[] copies = {R.id.tv_copy0, R.id.tv_copy1, R.id.tv_copy2};
        String[] values = {"wang_yewu8", "wangyw@example.com", "城东区建设路88号"};
        for (int i = 0; i < copies.length; i++) {
            click(activity, copies[i]);
            assertEquals(values[i], clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals("已复制到剪贴板", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void aMemberWhoIsNoSalesmanShowsTheEmptyState() throws Exception {
        TestBackend.login("13700008041");
        // This number belongs to no salesman, so the lookup ends in the empty state instead of a
        // filled card.
        Intent intent = new Intent().putExtra("id", "M0803");
        MyBusManActivity activity = Robolectric.buildActivity(MyBusManActivity.class, intent).setup().get();
        MultiStateView state = (MultiStateView) activity.findViewById(R.id.multiStateView);
        waitFor(() -> state.getViewState() == MultiStateView.VIEW_STATE_EMPTY);
    }

    @Test
    public void copyWithNoSalesmanLoadedCopiesNothing() throws Exception {
        MemberBean member = TestBackend.login("13700008001");
        // Every request to the salesman endpoint now fails with this message until it is reset in
        // finally.
        TestBackend.server().failWith("app/personal/mySalesman.do", "服务器繁忙");
        try {
            Intent intent = new Intent().putExtra("id", member.getMemberBusinessNo());
            MyBusManActivity activity = Robolectric.buildActivity(MyBusManActivity.class, intent).setup().get();
            MultiStateView state = (MultiStateView) activity.findViewById(R.id.multiStateView);
            waitFor(() -> state.getViewState() == MultiStateView.VIEW_STATE_EMPTY);
            int[] copies = {R.id.tv_copy0, R.id.tv_copy1, R.id.tv_copy2};
            for (int copy : copies) {
                click(activity, copy);
            }
            // With no salesman loaded, none of the three taps may put anything on the clipboard.
            assertFalse(((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).hasPrimaryClip());
        } finally {
            // Passing null restores normal replies for later tests that share the server.
            TestBackend.server().failWith("app/personal/mySalesman.do", null);
        }
    }
}
