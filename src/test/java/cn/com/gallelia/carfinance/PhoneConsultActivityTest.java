/*
 * Checks the phone consultation list. With the device placed in Beijing, lines are ordered nearest
 * first, and a tap asks for confirmation before dialling. Without the CALL_PHONE permission,
 * confirming requests the permission instead of dialling. The location lives in static fields of
 * MyApplication, so setUp saves them and tearDown puts them back around each test.
 */
package cn.com.gallelia.carfinance;

import static cn.com.gallelia.carfinance.OrderScreens.click;
import static cn.com.gallelia.carfinance.OrderScreens.row;
import static cn.com.gallelia.carfinance.OrderScreens.text;
import static cn.com.gallelia.carfinance.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import cn.com.gallelia.carfinance.app.MyApplication;
import cn.com.gallelia.carfinance.ui.activities.PhoneConsultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PhoneConsultActivityTest {

    /**
     * The location found before the test, restored in tearDown so later tests see unchanged
     * values.
     */
    private double latitude;
    private double longitude;
    private PhoneConsultActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        TestBackend.server();
        latitude = MyApplication.latitude;
        longitude = MyApplication.longitude;
        // In Beijing.
        MyApplication.latitude = 39.92;
        MyApplication.longitude = 116.38;
        activity = Robolectric.buildActivity(PhoneConsultActivity.class).setup().get();
        list = (RecyclerView) activity.findViewById(R.id.rcv);
        // Five lines are expected once loaded, and both tests start from this state.
        waitFor(() -> list.getAdapter().getItemCount() == 5);
    }

    @After
    public void tearDown() {
        MyApplication.latitude = latitude;
        MyApplication.longitude = longitude;
    }

    /**
     * A tap alone must start nothing; only the dialog's positive button leads to the returned
     * intent. The looper runs after the dialog appears and again after the click, so each step's
     * posted work has finished.
     */
    private Intent confirmCall(int position) throws Exception {
        click(row(list, position));
        assertNull(shadowOf(activity).getNextStartedActivity());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        waitFor(() -> true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void nearestLinesComeFirstAndATapCallsAfterConfirming() throws Exception {
        assertEquals("公司总部（北京）", text(row(list, 0), R.id.tv_name));
        assertEquals("保险报案（北京）", text(row(list, 1), R.id.tv_name));
        // Lines in Beijing come before the Chengdu line, the last of the five.
        assertEquals("道路救援（成都）", text(row(list, 4), R.id.tv_name));

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Intent call = confirmCall(1);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // With the permission granted, the second line's number is dialled directly through
        // ACTION_CALL.
        assertEquals("tel:010-65550101", call.getData().toString());
    }

    @Test
    public void withoutTheCallPermissionNothingIsDialledAndItIsAskedFor() throws Exception {
        // A permission request shows up as a started intent with this action, in place of the
        // call.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", confirmCall(0).getAction());
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }
}
