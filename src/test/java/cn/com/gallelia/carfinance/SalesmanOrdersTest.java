/*
 * Covers the salesman's and the car manager's side of customers and their orders against the test
 * backend. It tests the order centre, the customer lists and details, the order detail and the
 * customer order list. Tests log in by phone number as one of three staff members, some switching
 * user midway. They act through rows, buttons and confirmation dialogs, then read the order's
 * status back from the server with status(). confirmDialogOf checks a dialog's question before
 * answering yes, and callAsksForThePermission checks the permission request. orderDetail reaches
 * an order's detail through the customer's detail, as a tap does.
 */
package cn.com.gallelia.carfinance;

import static cn.com.gallelia.carfinance.OrderScreens.click;
import static cn.com.gallelia.carfinance.OrderScreens.row;
import static cn.com.gallelia.carfinance.OrderScreens.rows;
import static cn.com.gallelia.carfinance.OrderScreens.started;
import static cn.com.gallelia.carfinance.OrderScreens.text;
import static cn.com.gallelia.carfinance.OrderScreens.withText;
import static cn.com.gallelia.carfinance.TestBackend.login;
import static cn.com.gallelia.carfinance.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import backend.BackendServer;
import cn.com.gallelia.carfinance.module.CarDetail;
import cn.com.gallelia.carfinance.ui.activities.CommitOrderActivity;
import cn.com.gallelia.carfinance.ui.activities.CustomOrderDetailActivity;
import cn.com.gallelia.carfinance.ui.activities.CustomOrderListActivity;
import cn.com.gallelia.carfinance.ui.activities.MyCustomDetailActivity;
import cn.com.gallelia.carfinance.ui.activities.MyCustomListActivity;
import cn.com.gallelia.carfinance.ui.activities.MyOrderActivity;
import cn.com.gallelia.carfinance.ui.activities.MyOrderListActivity;
import cn.com.gallelia.carfinance.ui.activities.PaymentDetailActivity;
import cn.com.gallelia.carfinance.ui.activities.SettlementActivity;
import cn.com.gallelia.carfinance.ui.activities.ValidateCarActivity;

import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The salesman's side: customers (M1311 客户甲, M1312 客户乙) of salesman M1301, store S03's car manager M1302. */
@RunWith(RobolectricTestRunner.class)
public class SalesmanOrdersTest {

    /**
     * Phone numbers of the salesman, the car manager and a second salesman who has none of these
     * customers.
     */
    private static final String SALESMAN = "13700013001", CAR_MANAGER = "13700013002", OTHER_SALESMAN = "13700013003";

    /**
     * Kept to read orders' fields back from the backend after each action.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Each test logs in itself, since some switch to the car manager midway.
        server = TestBackend.server();
    }

    @Test
    public void orderCentreOpensTheMembersOwnOrdersOrTheCustomersOrders() throws Exception {
        login(SALESMAN);
        // Without a type extra the order centre shows the member's own orders. With type custom it
        // shows customers' orders, and ll_rent opens the matching list.
        MyOrderActivity own = Robolectric.buildActivity(MyOrderActivity.class, new Intent()).setup().get();
        assertEquals("我的订单", text(own, R.id.tv_title));
        click(own, R.id.ll_rent);
        started(own, MyOrderListActivity.class);

        MyOrderActivity customers = Robolectric.buildActivity(MyOrderActivity.class,
                new Intent().putExtra("type", "custom")).setup().get();
        assertEquals("客户订单", text(customers, R.id.tv_title));
        click(customers, R.id.ll_rent);
        started(customers, CustomOrderListActivity.class);
    }

    @Test
    public void myCustomersOpenTheirDetailWhereOrdersAreConfirmedRepealedAndTheCustomerCalled() throws Exception {
        login(SALESMAN);
        // Type 1 opens the prospects and type 2 the customers; each list is awaited with two rows.
        MyCustomListActivity prospects = customerList(1, 2);
        assertEquals("我的潜客", text(prospects, R.id.tv_title));
        assertEquals("潜客丙", text(row((RecyclerView) prospects.findViewById(R.id.rcv), 0), R.id.tv_name));
        MyCustomListActivity customers = customerList(2, 2);
        assertEquals("我的客户", text(customers, R.id.tv_title));
        RecyclerView customerRows = (RecyclerView) customers.findViewById(R.id.rcv);
        assertEquals("客户甲", text(row(customerRows, 0), R.id.tv_name));
        assertEquals("客户乙", text(row(customerRows, 1), R.id.tv_name));
        click(row(customerRows, 1));
        Intent open = started(customers, MyCustomDetailActivity.class);
        // The row passes the customer number as id.
        assertEquals("M1312", open.getStringExtra("id"));

        MyCustomDetailActivity detail = Robolectric.buildActivity(MyCustomDetailActivity.class, open).setup().get();
        waitFor(() -> "客户乙".equals(text(detail, R.id.tv_nickname)));
        assertEquals("13700013012", text(detail, R.id.tv_phone));
        assertEquals("未认证", text(detail, R.id.tv_verify));
        RecyclerView orders = (RecyclerView) detail.findViewById(R.id.recyclerview);
        // The order rows load on their own, so the test waits for the row of D13120004 before
        // using it.
        waitFor(() -> row(orders, "D13120004") != null);

        assertEquals("提单  " + server.order("D13120004").get("orderCreateDate").getAsString(),
                text(row(orders, "D13120004"), R.id.tv_ordertime));
        // 确认: a status-1 order goes to "待付定金" on the server.
        assertEquals("确认", text(row(orders, "D13120004"), R.id.tv_btn0));
        confirmDialogOf(row(orders, "D13120004").findViewById(R.id.tv_btn0), "是否确认订单？");
        waitFor(() -> status("D13120004") == 2);
        waitFor(() -> "确认成功".equals(ShadowToast.getTextOfLatestToast()));

        // 撤单 of an order waiting for its deposit.
        assertEquals("撤单", text(row(orders, "D13120005"), R.id.tv_btn1));
        confirmDialogOf(row(orders, "D13120005").findViewById(R.id.tv_btn1), "确定撤单？");
        // 99 is the repealed status, the same the server stores for a cancel.
        waitFor(() -> status("D13120005") == 99);
        waitFor(() -> "撤单成功".equals(ShadowToast.getTextOfLatestToast()));

        // An order in arrears offers a call to the customer.
        waitFor(() -> "催款".equals(text(row(orders, "D13120006"), R.id.tv_btn1)));
        // First without the permission, to check it is asked for. Then, once granted, the same
        // button dials the number shown in the detail.
        callAsksForThePermission(row(orders, "D13120006").findViewById(R.id.tv_btn1), detail);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        confirmDialogOf(row(orders, "D13120006").findViewById(R.id.tv_btn1), "是否拨打电话: 13700013012");
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13700013012", call.getDataString());
    }

    @Test
    public void orderDetailConfirmsRepealsAndStopsOrdersOnTheServerAfterItsDialogs() throws Exception {
        login(SALESMAN);
        CustomOrderDetailActivity confirm = orderDetail("M1311", "D13110002");
        assertEquals("待业务确认", text(confirm, R.id.tv_orderstatus));
        assertEquals("确认", text(confirm, R.id.tv_bottom_btn1));
        click(confirm, R.id.tv_bottom_btn1);
        // Answering no must leave the order at status 1 on the server.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(1, status("D13110002"));
        confirmDialogOf(confirm.findViewById(R.id.tv_bottom_btn1), "是否确认订单？");
        // A successful confirm both updates the server and closes the detail.
        waitFor(() -> status("D13110002") == 2 && confirm.isFinishing());
        assertEquals("确认成功", ShadowToast.getTextOfLatestToast());

        CustomOrderDetailActivity repeal = orderDetail("M1312", "D13120003");
        assertEquals("撤单", text(repeal, R.id.tv_bottom_btn0));
        confirmDialogOf(repeal.findViewById(R.id.tv_bottom_btn0), "确定撤单？");
        waitFor(() -> status("D13120003") == 99 && repeal.isFinishing());
        assertEquals("撤单成功", ShadowToast.getTextOfLatestToast());
        // A repeal also sets isBack on the stored order.
        assertEquals(1, server.order("D13120003").get("isBack").getAsInt());

        // A change closes every open order detail, as the bus event says.
        CustomOrderDetailActivity other = orderDetail("M1311", "D13110005");
        CustomOrderDetailActivity stop = orderDetail("M1311", "D13110004");
        assertEquals("申请中止", text(stop, R.id.tv_bottom_btn0));
        confirmDialogOf(stop.findViewById(R.id.tv_bottom_btn0), "确定中止订单？");
        // 8 is the status the stopped order gets.
        waitFor(() -> status("D13110004") == 8 && stop.isFinishing());
        assertEquals("中止成功", ShadowToast.getTextOfLatestToast());
        // The other detail, opened first and left untouched, closes too.
        assertTrue(other.isFinishing());
    }

    @Test
    public void orderDetailCallsTheCustomerLinksToScheduleAndSettlementAndOpensInspections() throws Exception {
        login(SALESMAN);
        CustomOrderDetailActivity using = orderDetail("M1312", "D13120006");
        assertEquals("催款", text(using, R.id.tv_bottom_btn1));
        callAsksForThePermission(using.findViewById(R.id.tv_bottom_btn1), using);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        confirmDialogOf(using.findViewById(R.id.tv_bottom_btn1), "是否拨打电话: 13700013012");
        // With the permission granted, the call goes straight to the customer's number.
        assertEquals("tel:13700013012", shadowOf(using).getNextStartedActivity().getDataString());
        click(using, R.id.tv_godetail);
        Intent schedule = started(using, PaymentDetailActivity.class);
        assertEquals("D13120006", schedule.getStringExtra("orderNo"));
        PaymentDetailActivity payments = Robolectric.buildActivity(PaymentDetailActivity.class, schedule).setup().get();
        // Once the schedule has loaded, its order number shows somewhere in its window.
        waitFor(() -> withText(payments.getWindow().getDecorView(), "D13120006") != null);
        click(using, R.id.tv_userinfo);
        assertEquals("M1312", started(using, MyCustomDetailActivity.class).getStringExtra("id"));

        CustomOrderDetailActivity complete = orderDetail("M1311", "D13110005");
        assertEquals("最终结算", text(complete, R.id.tv_settlement_type));
        // An order with a final settlement links to the settlement screen, which is given its
        // order number.
        click(complete, R.id.tv_godetail_settlement);
        Intent settlement = started(complete, SettlementActivity.class);
        assertEquals("D13110005", settlement.getStringExtra("orderNo"));

        // The car manager of store S03 sees its orders waiting for handover and in use.
        login(CAR_MANAGER);
        CustomOrderListActivity list = Robolectric.buildActivity(CustomOrderListActivity.class, new Intent()).setup().get();
        RecyclerView waiting = rows(list, 0);
        waitFor(() -> row(waiting, "D13120001") != null);
        // The manager's first tab holds only this one order.
        assertEquals(1, waiting.getAdapter().getItemCount());
        click(row(waiting, "D13120001"));
        CustomOrderDetailActivity pickUp = Robolectric.buildActivity(CustomOrderDetailActivity.class,
                started(list, CustomOrderDetailActivity.class)).setup().get();
        // The button label depends on the order and the role, both known only after loading, so it
        // is awaited.
        waitFor(() -> "交车验车".equals(text(pickUp, R.id.tv_bottom_btn1)));
        click(pickUp, R.id.tv_bottom_btn1);
        Intent inspection = started(pickUp, ValidateCarActivity.class);
        assertEquals("D13120001", inspection.getStringExtra("orderNo"));
        // checkBizType 1 is sent for the pick-up inspection and 4 for the return inspection below,
        // while orderType goes as a String.
        assertEquals(1, inspection.getIntExtra("checkBizType", -1));
        assertEquals("1", inspection.getStringExtra("orderType"));

        // His customer's detail offers his own actions, the pick-up and the return inspection, and nothing else.
        click(pickUp, R.id.tv_userinfo);
        MyCustomDetailActivity customer = Robolectric.buildActivity(MyCustomDetailActivity.class,
                started(pickUp, MyCustomDetailActivity.class)).setup().get();
        RecyclerView orders = (RecyclerView) customer.findViewById(R.id.recyclerview);
        waitFor(() -> row(orders, "D13120006") != null);
        assertEquals("交车验车", text(row(orders, "D13120001"), R.id.tv_btn1));
        assertEquals("还车验车", text(row(orders, "D13120006"), R.id.tv_btn1));
        // Orders of other statuses show no buttons to him, also once a pull has bound the rows to other views.
        View shown = row(orders, "D13120004");
        ((SmartRefreshLayout) customer.findViewById(R.id.refreshLayout)).autoRefresh();
        waitFor(() -> row(orders, "D13120004") != shown);
        for (String other : new String[] {"D13120002", "D13120003", "D13120004", "D13120005"}) {
            // The order number is the assertion message, naming the row that failed.
            assertEquals(other, View.GONE, row(orders, other).findViewById(R.id.ll_btns).getVisibility());
        }
        click(row(orders, "D13120006").findViewById(R.id.tv_btn1));
        // The return inspection from the customer's detail also sends checkBizType 4.
        assertEquals(4, started(customer, ValidateCarActivity.class).getIntExtra("checkBizType", -1));
    }

    @Test
    public void customerOrdersByStatusWithConfirmRepealReorderInspectionAndEndOrder() throws Exception {
        login(SALESMAN);
        CustomOrderListActivity activity = Robolectric.buildActivity(CustomOrderListActivity.class, new Intent()).setup().get();
        RecyclerView all = rows(activity, 0);
        // The all-orders tab must load first. Then the 已提交 tab must hold D13110001 but not
        // D13110005.
        waitFor(() -> row(all, "D13110001") != null);
        click(withText(activity.findViewById(R.id.magic_indicator), "已提交"));
        RecyclerView submitted = rows(activity, 1);
        waitFor(() -> row(submitted, "D13110001") != null);
        // D13110005, the order with a final settlement in the test above, is not among the
        // submitted.
        assertNull(row(submitted, "D13110005"));

        assertEquals("确认", text(row(all, "D13110001"), R.id.tv_btn0));
        confirmDialogOf(row(all, "D13110001").findViewById(R.id.tv_btn0), "是否确认订单？");
        waitFor(() -> status("D13110001") == 2);
        waitFor(() -> "确认成功".equals(ShadowToast.getTextOfLatestToast()));

        waitFor(() -> "撤单".equals(text(row(all, "D13110003"), R.id.tv_btn1)));
        confirmDialogOf(row(all, "D13110003").findViewById(R.id.tv_btn1), "确定撤单？");
        waitFor(() -> status("D13110003") == 99);
        waitFor(() -> "撤单成功".equals(ShadowToast.getTextOfLatestToast()));

        // A failed review: re-order opens the order wizard for this customer, or the order ends.
        waitFor(() -> "重新提单".equals(text(row(all, "D13120002"), R.id.tv_btn0)));
        click(row(all, "D13120002").findViewById(R.id.tv_btn0));
        // Re-order loads the car first, so the wizard appears only after that answer.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        CarDetail car = (CarDetail) started(activity, CommitOrderActivity.class).getSerializableExtra("data");
        assertEquals("D13120002", car.getOrderNo());
        // customNo ties the wizard's new order to customer M1312.
        assertEquals("M1312", car.getCustomNo());
        assertTrue(car.isAgainCreate());
        assertEquals("结束订单", text(row(all, "D13120002"), R.id.tv_btn1));
        confirmDialogOf(row(all, "D13120002").findViewById(R.id.tv_btn1), "确定结束订单？");
        // Ending the failed order also stores status 99, with its own toast text.
        waitFor(() -> status("D13120002") == 99);
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> "催款".equals(text(row(all, "D13120006"), R.id.tv_btn1)));
        callAsksForThePermission(row(all, "D13120006").findViewById(R.id.tv_btn1), activity);

        // The car manager's list: the return inspection of an order in use.
        login(CAR_MANAGER);
        CustomOrderListActivity manager = Robolectric.buildActivity(CustomOrderListActivity.class, new Intent()).setup().get();
        // In the car manager's list 用车中 is the tab at index 1, not 3 as in the member's own list.
        click(withText(manager.findViewById(R.id.magic_indicator), "用车中"));
        RecyclerView using = rows(manager, 1);
        waitFor(() -> row(using, "D13120006") != null);
        assertEquals("还车验车", text(row(using, "D13120006"), R.id.tv_btn1));
        click(row(using, "D13120006").findViewById(R.id.tv_btn1));
        Intent inspection = started(manager, ValidateCarActivity.class);
        assertEquals(4, inspection.getIntExtra("checkBizType", -1));
        // Here orderType is 2, against 1 for the pick-up order above.
        assertEquals("2", inspection.getStringExtra("orderType"));
    }

    @Test
    public void anotherSalesmanSeesNoneOfTheseCustomers() throws Exception {
        login(OTHER_SALESMAN);
        MyCustomListActivity none = Robolectric.buildActivity(MyCustomListActivity.class,
                new Intent().putExtra("type", 2)).setup().get();
        MultiStateView state = (MultiStateView) none.findViewById(R.id.multiStateView);
        // With no customers the list reaches the empty state.
        waitFor(() -> state.getViewState() == MultiStateView.VIEW_STATE_EMPTY);
    }

    /**
     * Reads the current status from the server's stored order, so it reflects each request once
     * answered.
     */
    private int status(String orderNo) {
        return server.order(orderNo).get("orderStatus").getAsInt();
    }

    /**
     * type selects prospects (1) or customers (2), and rows is the count to wait for before
     * returning.
     */
    private MyCustomListActivity customerList(int type, int rows) throws Exception {
        MyCustomListActivity activity = Robolectric.buildActivity(MyCustomListActivity.class,
                new Intent().putExtra("type", type)).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rcv);
        waitFor(() -> list.getAdapter().getItemCount() == rows);
        return activity;
    }

    /** The customer's detail, then the order's row there, opens the order's detail, loaded. */
    private CustomOrderDetailActivity orderDetail(String customerNo, String orderNo) throws Exception {
        // The detail is built from the intent the row's tap started. It is held until its order
        // number shows, so callers get a loaded screen.
        MyCustomDetailActivity customer = Robolectric.buildActivity(MyCustomDetailActivity.class,
                new Intent().putExtra("id", customerNo)).setup().get();
        RecyclerView orders = (RecyclerView) customer.findViewById(R.id.recyclerview);
        waitFor(() -> row(orders, orderNo) != null);
        click(row(orders, orderNo));
        CustomOrderDetailActivity detail = Robolectric.buildActivity(CustomOrderDetailActivity.class,
                started(customer, CustomOrderDetailActivity.class)).setup().get();
        waitFor(() -> orderNo.equals(text(detail, R.id.tv_ordernumber)));
        return detail;
    }

    /** Without the call permission, confirming the call to the customer asks for it. */
    private static void callAsksForThePermission(View button, Activity activity) throws Exception {
        // The permission is denied before the dialog, and the request is read from the given
        // activity, which must be the one hosting the button.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        confirmDialogOf(button, "是否拨打电话: 13700013012");
        // A permission request shows up as a started intent with this action, in place of the
        // call.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    /** Taps the view, checks the question its dialog asks, and answers yes. */
    private static void confirmDialogOf(View view, String question) throws Exception {
        // click runs the looper, so the dialog exists before it is read, and the positive click's
        // request starts before returning.
        click(view);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(question, shadowOf(dialog).getMessage().toString());
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }
}
