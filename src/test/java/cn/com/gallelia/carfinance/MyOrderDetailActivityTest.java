/*
 * Tests the order detail screen reached from the order list of one logged-in member, for three
 * orders in different states. The orders are in use, awaiting confirmation, and completed. The
 * list is opened before each test, and open() taps an order's row and builds the detail from the
 * started Intent. It returns only once the order number shows, so each test reads loaded fields.
 * The checks cover displayed fields, the Intents started by links and buttons, and, for
 * cancelling, the order's status stored on the server.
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
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import backend.BackendServer;
import cn.com.gallelia.carfinance.ui.activities.ChoosePayActivity;
import cn.com.gallelia.carfinance.ui.activities.MyBusManActivity;
import cn.com.gallelia.carfinance.ui.activities.MyOrderDetailActivity;
import cn.com.gallelia.carfinance.ui.activities.MyOrderListActivity;
import cn.com.gallelia.carfinance.ui.activities.PaymentDetailActivity;
import cn.com.gallelia.carfinance.ui.activities.SettlementActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyOrderDetailActivityTest {

    /**
     * Shared with the tests so they can read an order's stored state after an action.
     */
    private BackendServer server;
    private MyOrderListActivity list;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.server();
        TestBackend.login("13700001102");
        // The member's order list, opened once per test; every detail is reached by tapping one of
        // its rows.
        list = openOrderList(4);
    }

    /** The detail of an order, opened by tapping its row in the list. */
    private MyOrderDetailActivity open(String orderNo) throws Exception {
        // Finds the row for this order number among the list's rows before tapping it.
        click(row(rows(list, 0), orderNo));
        MyOrderDetailActivity detail = Robolectric.buildActivity(MyOrderDetailActivity.class,
                started(list, MyOrderDetailActivity.class)).setup().get();
        // The detail loads asynchronously; matching the order number shows the data for this order
        // has arrived.
        waitFor(() -> text(detail, R.id.tv_ordernumber).equals(orderNo));
        return detail;
    }

    @Test
    public void anOrderInUseShowsItsStatusCarAmountsAndDatesWithLinks() throws Exception {
        MyOrderDetailActivity detail = open("D11020001");
        assertEquals("用车中", text(detail, R.id.tv_orderstatus));
        assertEquals("大众 朗逸 2026款 1.5L 自动舒适版", text(detail, R.id.tv_carname));
        assertEquals("租售    陕A·D1201", text(detail, R.id.tv_carplatno));
        assertEquals("首付", text(detail, R.id.tv_first_type));
        assertEquals("月租3100元", text(detail, R.id.tv_monthpay));
        assertEquals("12/36", text(detail, R.id.tv_progress));
        assertEquals("2025-11-15", text(detail, R.id.tv_starttime));
        assertEquals("2028-11-15", text(detail, R.id.tv_endtime));
        // Eleven terms paid at 3100 each gives the rent total of 34100, while progress reads 12 of
        // 36.
        assertEquals("租金（已付11期）", text(detail, R.id.tv_order_rent_status));
        assertEquals("34100", text(detail, R.id.tv_order_rent));
        // One term is owed, so the total and a pay button show.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_order_own).getVisibility());
        assertEquals("3100.0", text(detail, R.id.tv_own_rent));
        assertEquals("去支付", text(detail, R.id.tv_bottom_btn1));

        click(detail, R.id.tv_busmaninfo);
        MyBusManActivity salesman = Robolectric.buildActivity(MyBusManActivity.class, started(detail, MyBusManActivity.class)).setup().get();
        waitFor(() -> "13700001120".equals(text(salesman, R.id.tv_phone)));
        click(detail, R.id.tv_godetail);
        Intent schedule = started(detail, PaymentDetailActivity.class);
        assertEquals("D11020001", schedule.getStringExtra("orderNo"));
        // The schedule is opened with this order's number and its status code, 6 for an order in
        // use.
        assertEquals(6, schedule.getIntExtra("orderStatus", -1));
        click(detail, R.id.tv_bottom_btn1);
        assertEquals("D11020001", started(detail, ChoosePayActivity.class).getStringExtra("orderNo"));
        // Choosing to pay starts the payment screen with the order number and finishes the detail.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void cancelAsksAndCancelsTheOrderOnTheServer() throws Exception {
        MyOrderDetailActivity detail = open("D11020002");
        // An order still awaiting confirmation shows only the cancel button and a plate label
        // without a plate number.
        assertEquals("待业务确认", text(detail, R.id.tv_orderstatus));
        assertEquals("长租", text(detail, R.id.tv_carplatno));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_bottom_btn1).getVisibility());
        assertEquals("取消", text(detail, R.id.tv_bottom_btn0));
        click(detail, R.id.tv_bottom_btn0);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor(detail::isFinishing);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        // After the confirmed cancel, the server stores status 99 for the order and the detail
        // closes with a toast.
        assertEquals(99, server.order("D11020002").get("orderStatus").getAsInt());
    }

    @Test
    public void anEndedOrderLinksToItsSettlement() throws Exception {
        MyOrderDetailActivity detail = open("D11020003");
        assertEquals("已完成", text(detail, R.id.tv_orderstatus));
        // A completed order shows the settlement block with its type and amount.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_settlement).getVisibility());
        assertEquals("最终结算", text(detail, R.id.tv_settlement_type));
        assertEquals("820.0", text(detail, R.id.tv_settlement_money));
        click(detail, R.id.tv_godetail_settlement);
        Intent settlement = started(detail, SettlementActivity.class);
        // The settlement screen is told it was opened from "my" with type 0.
        assertEquals("my", settlement.getStringExtra("from"));
        assertEquals(0, settlement.getIntExtra("type", -1));
    }
}
