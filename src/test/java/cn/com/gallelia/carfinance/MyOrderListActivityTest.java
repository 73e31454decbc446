/*
 * Drives the member's order list against the test backend. Each test logs in one member and opens
 * the list through OrderScreens.openOrderList, which waits for six rows on the first tab. Then it
 * taps tabs, row buttons and dialogs. One test checks which orders each status tab holds, and that
 * cancelling an order changes its status on the server. The other checks which screen, and which
 * extras, each row action starts. The order numbers, counts and labels asserted here are the ones
 * the backend holds for this phone number, so they change with that data.
 */
package cn.com.gallelia.carfinance;

import static cn.com.gallelia.carfinance.OrderScreens.click;
import static cn.com.gallelia.carfinance.OrderScreens.openOrderList;
import static cn.com.gallelia.carfinance.OrderScreens.row;
import static cn.com.gallelia.carfinance.OrderScreens.rows;
import static cn.com.gallelia.carfinance.OrderScreens.started;
import static cn.com.gallelia.carfinance.OrderScreens.text;
import static cn.com.gallelia.carfinance.OrderScreens.withText;
import static cn.com.gallelia.carfinance.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import backend.BackendServer;
import cn.com.gallelia.carfinance.module.CarDetail;
import cn.com.gallelia.carfinance.ui.activities.AddInformationActivity;
import cn.com.gallelia.carfinance.ui.activities.ChoosePayActivity;
import cn.com.gallelia.carfinance.ui.activities.CommitOrderActivity;
import cn.com.gallelia.carfinance.ui.activities.MyOrderListActivity;

import com.kennyc.view.MultiStateView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyOrderListActivityTest {

    /**
     * Kept so the tests can read an order's fields straight from the backend and compare them with
     * what the screen shows.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // The backend is set up before the login. The phone number selects the member whose orders
        // every assertion below expects.
        server = TestBackend.server();
        TestBackend.login("13700001101");
    }

    @Test
    public void tabsShowTheOrdersOfEachStatusAndCancelChangesTheStatusOnTheServer() throws Exception {
        // Six is the number of rows the first tab, all orders, must show before the test goes on.
        // openOrderList also waits for tabs 1 and 2 to finish loading, so no answer arrives late.
        MyOrderListActivity activity = openOrderList(6);
        assertEquals("待业务确认", text(row(rows(activity, 0), "D11010001"), R.id.tv_orderstatus));

        // 已提交 holds the orders before handover (statuses 1-4), 用车中 and 已完成 their own.
        click(withText(activity.findViewById(R.id.magic_indicator), "已提交"));
        // Tab indices follow the indicator: 0 is all orders, 1 is 已提交, 2 is 待交车 and 3 is 用车中, as
        // the lookups below use them.
        final RecyclerView submitted = rows(activity, 1);
        // Of the member's six orders, three fall under 已提交. The count is awaited because the tab
        // loads its page asynchronously.
        waitFor(() -> submitted.getAdapter().getItemCount() == 3);
        click(withText(activity.findViewById(R.id.magic_indicator), "用车中"));
        final RecyclerView using = rows(activity, 3);
        waitFor(() -> using.getAdapter().getItemCount() == 1);
        assertEquals("陕A·D1104", text(row(using, "D11010004"), R.id.tv_carno));
        click(withText(activity.findViewById(R.id.magic_indicator), "待交车"));
        // An empty tab has no rows to count. Its emptiness is read from the MultiStateView that is
        // taken to be the list's direct parent.
        final MultiStateView waiting = (MultiStateView) rows(activity, 2).getParent();
        waitFor(() -> waiting.getViewState() == MultiStateView.VIEW_STATE_EMPTY);

        // Cancel asks first; confirming cancels the order on the server and reloads the list.
        RecyclerView all = rows(activity, 0);
        // The status-1 order offers cancel as its single row button.
        assertEquals("取消订单", text(row(all, "D11010001"), R.id.tv_commit));
        click(row(all, "D11010001").findViewById(R.id.tv_commit));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog is open but not yet answered, so the server must still hold status 1. This
        // shows the change below comes from the positive button, not from the tap.
        assertEquals(1, server.order("D11010001").get("orderStatus").getAsInt());
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        // 99 is the status the server stores for the cancelled order. The wait covers the
        // asynchronous request, and the list is reloaded after it.
        waitFor(() -> server.order("D11010001").get("orderStatus").getAsInt() == 99);
        waitFor(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> "已撤单".equals(text(row(all, "D11010001"), R.id.tv_orderstatus)));
        // The creation date is read from the server rather than written here. The row must show
        // the label, two spaces, then that string unchanged, also after the reload.
        assertEquals("提单  " + server.order("D11010001").get("orderCreateDate").getAsString(), text(row(all, "D11010001"), R.id.tv_ordertime));
    }

    @Test
    public void rowActionsOpenPaymentMaterialsAndTheReorderWizard() throws Exception {
        MyOrderListActivity activity = openOrderList(6);
        RecyclerView all = rows(activity, 0);

        // Each row's single button depends on its order: deposit payment for D11010002, extra
        // materials for D11010003 and re-order for D11010006.
        assertEquals("付订金", text(row(all, "D11010002"), R.id.tv_commit));
        click(row(all, "D11010002").findViewById(R.id.tv_commit));
        Intent pay = started(activity, ChoosePayActivity.class);
        assertEquals("D11010002", pay.getStringExtra("orderNo"));
        // The payment screen gets orderType 1. The default of -1 makes a missing extra fail the
        // assertion instead of passing as zero.
        assertEquals(1, pay.getIntExtra("orderType", -1));

        assertEquals("审核中 待补资料", text(row(all, "D11010003"), R.id.tv_orderstatus));
        click(row(all, "D11010003").findViewById(R.id.tv_commit));
        Intent materials = started(activity, AddInformationActivity.class);
        assertEquals("D11010003", materials.getStringExtra("orderNo"));
        // The materials screen expects type 0. Again -1 stands for a missing extra, so a real zero
        // is needed to pass.
        assertEquals(0, materials.getIntExtra("type", -1));

        // Re-order loads the car and opens the order wizard as a re-order of this order.
        assertEquals("重新提单", text(row(all, "D11010006"), R.id.tv_commit));
        click(row(all, "D11010006").findViewById(R.id.tv_commit));
        // Re-order first fetches the car from the server, so the wizard starts only after that
        // answer. peekNextStartedActivity waits without consuming the intent that started() reads
        // next.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent wizard = started(activity, CommitOrderActivity.class);
        // The car travels as a Serializable extra named data. It carries the model, the order
        // number, the type and the re-order flag the wizard reads.
        CarDetail car = (CarDetail) wizard.getSerializableExtra("data");
        assertEquals("CM001", car.getCarModelId());
        assertEquals("D11010006", car.getOrderNo());
        assertEquals(1, car.getType());
        assertTrue(car.isAgainCreate());
    }
}
