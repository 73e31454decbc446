/*
 * Opens the repayment schedule and the settlement screen directly, with intents built by order(),
 * after logging in a member whose orders the backend holds. Then it checks the sums, labels, lists
 * and buttons each screen shows. The schedule test covers the header totals, late and owed terms,
 * and paging by load-more. The settlement tests cover a statement the member owes, which leads to
 * payment, and one that owes the member, which only shows a notice. A last test passes a bean with
 * no lists straight to showSettlement.
 */
package cn.com.gallelia.carfinance;

import static cn.com.gallelia.carfinance.OrderScreens.click;
import static cn.com.gallelia.carfinance.OrderScreens.row;
import static cn.com.gallelia.carfinance.OrderScreens.started;
import static cn.com.gallelia.carfinance.OrderScreens.text;
import static cn.com.gallelia.carfinance.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.com.gallelia.carfinance.module.SettlementBean;
import cn.com.gallelia.carfinance.ui.activities.ChoosePayActivity;
import cn.com.gallelia.carfinance.ui.activities.PaymentDetailActivity;
import cn.com.gallelia.carfinance.ui.activities.SettlementActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The repayment schedule and the settlement statement, opened with the extras the order detail gives. */
@RunWith(RobolectricTestRunner.class)
public class PaymentDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        // The backend is set up without keeping a reference, since these tests only read the
        // screens.
        TestBackend.server();
        TestBackend.login("13700001102");
    }

    /**
     * Builds an intent with an explicit component and the four extras the screens are given. from
     * is fixed to my in every test.
     */
    private static Intent order(Class<?> screen, String orderNo, int type, int status) {
        return new Intent().setClassName("cn.com.gallelia.carfinance", screen.getName())
                .putExtra("orderNo", orderNo).putExtra("type", type).putExtra("orderStatus", status).putExtra("from", "my");
    }

    @Test
    public void theScheduleIsPagedUnderItsSums() throws Exception {
        // Order D11020001 with type 1 and status 6 is the order whose schedule is shown.
        PaymentDetailActivity activity = Robolectric.buildActivity(PaymentDetailActivity.class,
                order(PaymentDetailActivity.class, "D11020001", 1, 6)).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.rcv);
        // The header row, then the first ten of the twelve terms billed so far.
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        // Position 0 is the adapter's header, so term rows start at position 1.
        View header = row(list, 0);
        assertEquals("D11020001", text(header, R.id.tv_orderno));
        assertEquals("陕A·D1201", text(header, R.id.tv_carplatno));
        assertEquals("首付", text(header, R.id.tv_first_type));
        assertEquals("租金(11期)", text(header, R.id.tv_period));
        // Down payment, eleven terms' rent and one term paid three days late.
        assertEquals("¥59109.3", text(header, R.id.tv_haspay));
        // The owed block is visible because one term is unpaid; the next line counts it.
        assertEquals(View.VISIBLE, header.findViewById(R.id.ll_own).getVisibility());
        assertEquals("租金欠款(1期)", text(header, R.id.tv_due_rentcount));
        // Term dates read as date, then term number over total terms: here the first of
        // thirty-six.
        assertEquals("2025-11-15(1/36)", text(row(list, 1), R.id.tv_time));
        assertEquals("已付", text(row(list, 1), R.id.tv_ordertype));
        // Row 5 is the fifth term, the one paid three days late.
        assertEquals("3天", text(row(list, 5), R.id.tv_overtimecount));

        ((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoLoadMore();
        // Load-more fetches the next page, here only the two remaining billed terms. That gives
        // the header plus twelve rows.
        waitFor(() -> list.getAdapter().getItemCount() == 13);
        assertEquals("2026-10-15(12/36)", text(row(list, 12), R.id.tv_time));
        // The twelfth term is billed but not yet paid, so it shows zero paid; it is the one
        // counted as owed above.
        assertEquals("¥0.0", text(row(list, 12), R.id.tv_realpay));
    }

    @Test
    public void aStatementOwedByTheMemberLinksToPayment() throws Exception {
        SettlementActivity activity = Robolectric.buildActivity(SettlementActivity.class,
                order(SettlementActivity.class, "D11020003", 0, 7)).setup().get();
        // The statement arrives asynchronously, and a filled order number marks it as shown.
        waitFor(() -> text(activity, R.id.tv_orderno).length() > 0);
        assertEquals("长租订单", text(activity, R.id.tv_ordertype));
        assertEquals("正常结束", text(activity, R.id.tv_returntype));
        assertEquals("1120", text(activity, R.id.tv_shouldpay));
        assertEquals("200", text(activity, R.id.tv_illegaltotal));
        assertEquals("500", text(activity, R.id.tv_haspay));
        // 820 is the 1120 due plus 200 in violations, less the 500 already paid.
        assertEquals("820", text(activity, R.id.tv_allamount));
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rcv_shouldpay)).getAdapter().getItemCount());
        assertEquals("去支付", text(activity, R.id.tv_bottom_btn));
        click(activity, R.id.tv_bottom_btn);
        Intent pay = started(activity, ChoosePayActivity.class);
        assertEquals("D11020003", pay.getStringExtra("orderNo"));
        // The statement's type 0 is passed on as orderType; -1 would mean the extra was missing.
        assertEquals(0, pay.getIntExtra("orderType", -1));

        ChoosePayActivity payment = Robolectric.buildActivity(ChoosePayActivity.class, pay).setup().get();
        // The payment screen loads the amount itself and shows it as a decimal, 820.0, not as the
        // statement's 820.
        waitFor(() -> "820.0".equals(text(payment, R.id.tv_payAmount)));
    }

    @Test
    public void aStatementThatOwesTheMemberGivesTheRefundNotice() throws Exception {
        SettlementActivity activity = Robolectric.buildActivity(SettlementActivity.class,
                order(SettlementActivity.class, "D11020004", 1, 8)).setup().get();
        waitFor(() -> text(activity, R.id.tv_orderno).length() > 0);
        assertEquals("提前还车", text(activity, R.id.tv_returntype));
        // The violations block is hidden for this statement.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_illegal).getVisibility());
        // A negative total means the member is owed money, so the bottom button becomes a refund
        // notice instead of a payment link.
        assertEquals("-2000", text(activity, R.id.tv_allamount));
        assertEquals("等待退款", text(activity, R.id.tv_bottom_btn));
        click(activity, R.id.tv_bottom_btn);
        // Tapping the notice shows this toast.
        assertEquals("您好,请线下进行退款", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aStatementWithoutItsListsStillShows() throws Exception {
        SettlementActivity activity = Robolectric.buildActivity(SettlementActivity.class,
                order(SettlementActivity.class, "D11020004", 1, 8)).setup().get();
        waitFor(() -> text(activity, R.id.tv_orderno).length() > 0);
        // showSettlement is called directly with a bean holding only an order number and an
        // amount. The screen must still show it, with its lists unset.
        SettlementBean bare = new SettlementBean();
        bare.setOrderNo("D11020005");
        bare.setStatementAmount("0");
        activity.showSettlement(bare);
        assertEquals("D11020005", text(activity, R.id.tv_orderno));
        // With no car list the adapter has no rows, and the due block is hidden.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rcv_carinfo)).getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_shouldpay).getVisibility());
    }
}
