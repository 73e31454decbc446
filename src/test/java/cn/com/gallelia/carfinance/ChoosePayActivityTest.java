/*
 * These tests cover the payment screen. It charges an order from the member's balance, from an
 * online bill, or from both, and reports success on RxBus. setUp collects every PayResultEvent
 * into events, and tearDown drops that subscription. openPayment logs in, taps the pay action on
 * the order's row in the list, and builds the payment screen from the intent that tap started. An
 * online bill stays unpaid until the test pays it through server.billing(). Until then a submit
 * fails and leaves the order and balance as they were.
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;
import cn.com.gallelia.carfinance.event.PayResultEvent;
import cn.com.gallelia.carfinance.ui.activities.ChoosePayActivity;
import cn.com.gallelia.carfinance.ui.activities.MyOrderListActivity;
import cn.com.gallelia.carfinance.util.RxBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

@RunWith(RobolectricTestRunner.class)
public class ChoosePayActivityTest {

    private BackendServer server;
    /**
     * JUnit builds a new test instance per test, so this list starts empty in each one.
     */
    private final List<PayResultEvent> events = new ArrayList<>();
    private Subscription subscription;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.server();
        // Every PayResultEvent posted during a test is appended here, which lets the tests count
        // successful payments.
        subscription = RxBus.getInstance().toObservable(PayResultEvent.class).subscribe(events::add);
    }

    @After
    public void tearDown() {
        // Without unsubscribing, the bus would keep adding events to an earlier test's list.
        subscription.unsubscribe();
    }

    /** The payment screen of the member's one order, opened from its row's pay action. */
    private ChoosePayActivity openPayment(String phone, String orderNo) throws Exception {
        TestBackend.login(phone);
        MyOrderListActivity list = openOrderList(1);
        // The row is found by order number in the list of page 0, and its own action button is
        // clicked.
        click(row(rows(list, 0), orderNo).findViewById(R.id.tv_commit));
        ChoosePayActivity pay = Robolectric.buildActivity(ChoosePayActivity.class,
                started(list, ChoosePayActivity.class)).setup().get();
        // The amount is filled in only after the order loads; an empty text means not yet loaded.
        waitFor(() -> text(pay, R.id.tv_payAmount).length() > 0);
        return pay;
    }

    @Test
    public void alipayWithBalancePaysOnceTheBillIsPaid() throws Exception {
        ChoosePayActivity pay = openPayment("13700001104", "D11040001");
        assertEquals("1000.0", text(pay, R.id.tv_payAmount));
        assertEquals("￥300.0", text(pay, R.id.tv_change));
        // The split follows the numbers: an amount of 1000 less a balance of 300 leaves 700 to pay
        // online.
        assertEquals("零钱可抵扣300.0元，另需在线支付700.0元", text(pay, R.id.tv_issue));
        assertEquals("支付宝支付700.0元", text(pay, R.id.tv_commit));

        // The Alipay bill is unpaid until the payer pays it; the balance stays untouched.
        click(pay, R.id.tv_commit);
        // The first submit creates the Alipay bill but fails because nobody has paid it.
        waitFor(() -> "支付失败:未完成支付".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        // A failed online part leaves the order at status 2 and the 300 balance unspent.
        assertEquals(2, server.order("D11040001").get("orderStatus").getAsInt());
        assertEquals(300, server.member("M1104").get("balance").getAsInt());
        List<String> bills = server.billing().unpaid("D11040001");
        // Exactly one unpaid bill exists for the order after the failed attempt.
        assertEquals(1, bills.size());

        // The bill is paid on the server side, so the second submit finds it paid and completes.
        server.billing().pay(bills.get(0));
        click(pay, R.id.tv_commit);
        waitFor(pay::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, events.size());
        assertEquals(3, server.order("D11040001").get("orderStatus").getAsInt());
        // The whole 300 balance was used: 300 from balance plus 700 online covers the 1000.
        assertEquals(0, server.member("M1104").get("balance").getAsInt());
    }

    @Test
    public void aBalanceThatCoversTheAmountPaysAtOnce() throws Exception {
        ChoosePayActivity pay = openPayment("13700001105", "D11050001");
        // When the balance covers the whole amount, the button offers balance payment only and no
        // online bill is made.
        assertEquals("零钱支付2000.0元", text(pay, R.id.tv_commit));
        click(pay, R.id.tv_commit);
        waitFor(pay::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, events.size());
        // 3000 remains after the 2000 is taken from the balance.
        assertEquals(3000, server.member("M1105").get("balance").getAsInt());
        assertEquals(3, server.order("D11050001").get("orderStatus").getAsInt());
        // A balance-only payment leaves no unpaid bill behind.
        assertTrue(server.billing().unpaid("D11050001").isEmpty());
    }

    @Test
    public void wechatAloneStaysUnpaidWithoutThePayer() throws Exception {
        ChoosePayActivity pay = openPayment("13700001106", "D11060001");
        // Alipay is the default method; tapping the WeChat row switches the button label.
        assertEquals("支付宝支付1000.0元", text(pay, R.id.tv_commit));
        click(pay, R.id.ll_wechat);
        assertEquals("微信支付1000.0元", text(pay, R.id.tv_commit));
        click(pay, R.id.tv_commit);
        waitFor(() -> "支付失败:未完成支付".equals(ShadowToast.getTextOfLatestToast()));
        // A failed payment posts no event.
        assertEquals(0, events.size());
        assertEquals(1, server.billing().unpaid("D11060001").size());
        assertEquals(2, server.order("D11060001").get("orderStatus").getAsInt());
    }
}
