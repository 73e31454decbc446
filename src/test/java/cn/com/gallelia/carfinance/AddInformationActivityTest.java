/*
 * Drives the screen where an order's missing materials are supplied, end to end under Robolectric.
 * The order list opens it for order D11030001. A submit made while a material still lacks a
 * picture is refused with a toast naming that material. Pictures are then picked into each
 * material's grid. The final submit is checked against what the test server stored and against the
 * order list's status afterwards.
 */
package cn.com.gallelia.carfinance;

import static cn.com.gallelia.carfinance.OrderScreens.click;
import static cn.com.gallelia.carfinance.OrderScreens.openOrderList;
import static cn.com.gallelia.carfinance.OrderScreens.row;
import static cn.com.gallelia.carfinance.OrderScreens.rows;
import static cn.com.gallelia.carfinance.OrderScreens.started;
import static cn.com.gallelia.carfinance.OrderScreens.text;
import static cn.com.gallelia.carfinance.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import backend.BackendServer;
import cn.com.gallelia.carfinance.ui.activities.AddInformationActivity;
import cn.com.gallelia.carfinance.ui.activities.MyOrderListActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddInformationActivityTest {

    /**
     * Kept from setUp so the test can read back the order and the uploads the server recorded.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.server();
        TestBackend.login("13700001103");
    }

    /** Taps a material's camera cell, picks a picture from the gallery and waits for its upload. */
    private void pickPhoto(AddInformationActivity activity, RecyclerView materials, int position, byte[] picture) throws Exception {
        final RecyclerView cells = (RecyclerView) row(materials, position).findViewById(R.id.recyclerview);
        click(row(cells, 0).findViewById(R.id.iv_picture));
        MemberScreens.pickPhoto(activity, picture);
        // The grid holds only the camera cell until the picked picture is added, so a count of 2
        // means the picture is in place.
        waitFor(() -> cells.getAdapter().getItemCount() == 2);
    }

    @Test
    public void theMaterialsStillNeededAreUploadedAndSubmitted() throws Exception {
        MyOrderListActivity list = openOrderList(1);
        click(row(rows(list, 0), "D11030001").findViewById(R.id.tv_commit));
        // Built from the Intent that the list's tap started, so the screen gets the same extras it
        // would get in the app.
        AddInformationActivity activity = Robolectric.buildActivity(AddInformationActivity.class,
                started(list, AddInformationActivity.class)).setup().get();
        assertEquals("租售订单[D11030001]", text(activity, R.id.tv_orderno));
        final RecyclerView materials = (RecyclerView) activity.findViewById(R.id.recyclerview);
        waitFor(() -> materials.getAdapter().getItemCount() == 2);
        assertEquals("行驶证", text(row(materials, 0), R.id.tv_name));
        assertEquals("收入证明", text(row(materials, 1), R.id.tv_name));

        click(activity, R.id.tv_commit);
        // The toast names the first material, in list order, that still has no picture.
        assertEquals("请至少上传一张行驶证的图片", ShadowToast.getTextOfLatestToast());
        pickPhoto(activity, materials, 0, new byte[]{1, 2, 3});
        // A scroll or a refresh binds the rows again: the first keeps its picture and its grid one spacing.
        materials.getAdapter().notifyDataSetChanged();
        RecyclerView cells = (RecyclerView) row(materials, 0).findViewById(R.id.recyclerview);
        assertEquals(2, cells.getAdapter().getItemCount());
        assertEquals(1, cells.getItemDecorationCount());
        click(activity, R.id.tv_commit);
        assertEquals("请至少上传一张收入证明的图片", ShadowToast.getTextOfLatestToast());
        pickPhoto(activity, materials, 1, new byte[]{4, 5, 6});

        click(activity, R.id.tv_commit);
        waitFor(activity::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject supplied = server.order("D11030001").getAsJsonObject("supplied");
        // Supplied pictures are grouped by material id, with one array of upload keys per
        // material.
        JsonArray licence = supplied.getAsJsonArray("1");
        JsonArray income = supplied.getAsJsonArray("2");
        assertEquals(1, licence.size());
        assertEquals(1, income.size());
        assertNotNull(server.upload(licence.get(0).getAsString()));
        // The income picture's stored bytes start with 4, the first byte picked for the second
        // material, so each picture landed under its own material.
        assertEquals(4, server.upload(income.get(0).getAsString())[0]);
        // Nothing is missing any more, so the list no longer asks for materials.
        final RecyclerView all = rows(openOrderList(1), 0);
        // The reopened list loads asynchronously, so the status is polled before the button's
        // visibility is read.
        waitFor(() -> "审核中".equals(text(row(all, "D11030001"), R.id.tv_orderstatus)));
        assertEquals(View.GONE, row(all, "D11030001").findViewById(R.id.tv_commit).getVisibility());
    }
}
