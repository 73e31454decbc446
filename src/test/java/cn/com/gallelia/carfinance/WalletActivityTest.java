/*
 * Drives the wallet screens under Robolectric against the in-memory HTTP backend. Each test logs a
 * seeded member in, opens WalletActivity and waits for its balance, then follows a click to the
 * screen it starts and checks texts, list sizes, toasts and dialogs. Afterwards most tests also
 * read the backend's own state, such as a member's balance, a wallet's records or how many
 * requests a path has had. That state shows what the app sent, or that it sent nothing.
 */
package cn.com.gallelia.carfinance;

import static cn.com.gallelia.carfinance.MemberScreens.type;
import static cn.com.gallelia.carfinance.OrderScreens.click;
import static cn.com.gallelia.carfinance.OrderScreens.page;
import static cn.com.gallelia.carfinance.OrderScreens.row;
import static cn.com.gallelia.carfinance.OrderScreens.rows;
import static cn.com.gallelia.carfinance.OrderScreens.started;
import static cn.com.gallelia.carfinance.OrderScreens.text;
import static cn.com.gallelia.carfinance.OrderScreens.withText;
import static cn.com.gallelia.carfinance.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import backend.BackendServer;
import cn.com.gallelia.carfinance.ui.activities.ChangeDetailActivity;
import cn.com.gallelia.carfinance.ui.activities.ChangeListActivity;
import cn.com.gallelia.carfinance.ui.activities.WalletActivity;
import cn.com.gallelia.carfinance.ui.activities.WalletOtherDetailActivity;
import cn.com.gallelia.carfinance.ui.activities.WithdrawActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The wallet: balances, changes, the transfer into small change and withdrawals (seed: walletMembers). */
@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {

    /**
     * Keys as the backend counts and fails them: the request path with its first segment cut off,
     * so they carry no API prefix.
     */
    private static final String TRANSFER = "app/myWallet/into.do";
    private static final String RECORDS = "app/myWallet/getWalletInfo.do";
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.server();
    }

    /** Logs in, opens the wallet and waits for its balances. */
    private WalletActivity openWallet(String phone) throws Exception {
        TestBackend.login(phone);
        return openWallet();
    }

    /**
     * Opens the wallet under whatever login is current; the withdrawal test uses it to come back
     * as the same member.
     */
    private WalletActivity openWallet() throws Exception {
        final WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        // Waiting until the balance text is non-empty keeps the assertions that follow from
        // reading the screen before the backend has answered.
        waitFor(() -> text(wallet, R.id.tv_balance).length() > 0);
        return wallet;
    }

    /** Clicks a wallet row and starts the screen it asks for. */
    private <T extends Activity> T follow(Activity from, int id, Class<T> screen) throws Exception {
        click(from, id);
        // Robolectric only records the started intent, so the screen is built here from that
        // intent and keeps the extras the click put in it.
        return Robolectric.buildActivity(screen, started(from, screen)).setup().get();
    }

    private static AlertDialog confirm(String message) throws Exception {
        waitFor(() -> true);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Matching the message makes sure the dialog found is the one this step opened and not one
        // left from an earlier step.
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @Test
    public void walletShowsTheBalancesAndItsRowsOpenTheChangeLists() throws Exception {
        WalletActivity wallet = openWallet("13700001001");
        // The seeded figures agree: 1000.00 earned less 480.00 withdrawn leaves the 520.00
        // balance.
        assertEquals("￥520.00", text(wallet, R.id.tv_balance));
        assertEquals("￥1000.00", text(wallet, R.id.tv_all_income));
        assertEquals("￥480.00", text(wallet, R.id.tv_all_withdraw));
        assertEquals("￥300.00", text(wallet, R.id.tv_notcome));
        assertEquals("￥1500.00", text(wallet, R.id.tv_other));

        final ChangeListActivity income = follow(wallet, R.id.rl_all_income, ChangeListActivity.class);
        assertEquals("累计收益", text(income, R.id.tv_title));
        // The list loads from the backend, so its eight seeded income records are waited for
        // rather than asserted at once.
        waitFor(() -> ((RecyclerView) income.findViewById(R.id.rcv)).getAdapter().getItemCount() == 8);

        click(wallet, R.id.ll_changedetail);
        Intent detail = started(wallet, ChangeDetailActivity.class);
        // The small-change details screen is asked for with type 1, the extra the next test passes
        // by hand.
        assertEquals(1, detail.getIntExtra("type", -1));
    }

    @Test
    public void changesListTheRecordsOfTheChosenKindPaged() throws Exception {
        WalletActivity wallet = openWallet("13700001001");
        final ChangeListActivity withdrawals = follow(wallet, R.id.rl_all_withdraw, ChangeListActivity.class);
        assertEquals("累计提现", text(withdrawals, R.id.tv_title));
        waitFor(() -> ((RecyclerView) withdrawals.findViewById(R.id.rcv)).getAdapter().getItemCount() == 4);

        // Counted before the details screen opens, so the check below counts only the requests
        // that screen makes.
        int requests = server.requestCount(RECORDS);
        ChangeDetailActivity detail = Robolectric.buildActivity(ChangeDetailActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        assertEquals("零钱明细", text(detail, R.id.tv_title));
        View tabs = detail.findViewById(R.id.magic_indicator);
        click(withText(tabs, "收入"));
        final RecyclerView all = rows(detail, 0);
        final RecyclerView in = rows(detail, 1);
        final RecyclerView out = rows(detail, 2);
        // Each tab holds only its own kind of record. The all page shows a first page of ten of
        // the member's twelve records, while incomes have 8 and expenses 4.
        waitFor(() -> all.getAdapter().getItemCount() == 10 && in.getAdapter().getItemCount() == 8
                && out.getAdapter().getItemCount() == 4);
        // Switching tabs away and back must not reload. The count below allows exactly one first
        // load for each of the three tabs and one load-more: requests + 4.
        click(withText(tabs, "支出"));
        click(withText(tabs, "全部"));
        ((SmartRefreshLayout) page(detail, 0).findViewById(R.id.refreshLayout)).autoLoadMore();
        // Loading more asks the backend for page 2. With ten a page, its page() returns items 10
        // and 11, bringing the list to 12.
        waitFor(() -> all.getAdapter().getItemCount() == 12);
        assertEquals(requests + 4, server.requestCount(RECORDS));
        // Loading more on the all tab leaves the income tab's list as it was.
        assertEquals(8, in.getAdapter().getItemCount());

        View newest = row(out, 0);
        // The top expense row shows a 30.00 withdrawal and the 520.00 balance left after it, the
        // wallet's current balance.
        assertEquals("-30.00", text(newest, R.id.tv_money));
        assertEquals("520.00", text(newest, R.id.tv_aftermoney));
    }

    @Test
    public void transferMovesTheMaintenanceBalanceIntoSmallChange() throws Exception {
        WalletActivity wallet = openWallet("13700001003");
        WalletOtherDetailActivity other = follow(wallet, R.id.ll_otherdetail, WalletOtherDetailActivity.class);
        View maintenance = page(other, 0);
        assertEquals("150.00", text(maintenance, R.id.tv_money));

        // While this is set, the backend answers the transfer with code 0 and this message. The
        // finally block lifts it so the retry below reaches the real handler.
        server.failWith(TRANSFER, "系统维护中");
        try {
            click(maintenance, R.id.tv_transfrom);
            confirm("确认转入零钱账户？").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor(() -> "系统维护中".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            server.failWith(TRANSFER, null);
        }
        // After a failed transfer the confirm dialog is gone but the screen stays open, so the
        // user can try again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(other.isFinishing());

        click(maintenance, R.id.tv_transfrom);
        confirm("确认转入零钱账户？").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(other::isFinishing);
        assertEquals("转入成功", ShadowToast.getTextOfLatestToast());
        // The whole 150.00 maintenance balance moved into small change, which now holds 250.00,
        // and the maintenance balance is zero.
        assertEquals(250.0, server.member("M1003").get("balance").getAsDouble(), 0.001);
        assertEquals(0.0, server.wallet("M1003").get("maintenanceBalance").getAsDouble(), 0.001);
    }

    @Test
    public void aZeroMaintenanceBalanceShowsTheMessageAndSendsNothing() throws Exception {
        WalletActivity wallet = openWallet("13700001002");
        WalletOtherDetailActivity other = follow(wallet, R.id.ll_otherdetail, WalletOtherDetailActivity.class);
        assertEquals("600.00", text(page(other, 1), R.id.tv_money));
        // The record count before the click, to show afterwards that no transfer record was added.
        int records = server.wallet("M1002").getAsJsonArray("records").size();

        click(page(other, 0), R.id.tv_transfrom);
        // A zero maintenance balance is refused on the spot with a toast, before any confirm
        // dialog.
        assertEquals("维修款须大于0才可转入零钱账户", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(other.isFinishing());
        // The balance stays at 80.00 and no record is added, so nothing reached the backend.
        assertEquals(80.0, server.member("M1002").get("balance").getAsDouble(), 0.001);
        assertEquals(records, server.wallet("M1002").getAsJsonArray("records").size());
    }

    @Test
    public void withdrawShowsTheFeeRateThenLowersTheBalanceAndRecordsIt() throws Exception {
        WalletActivity wallet = openWallet("13700001004");
        WithdrawActivity withdraw = follow(wallet, R.id.tv_withdraw, WithdrawActivity.class);
        assertEquals("零钱可提现金额￥300.00", text(withdraw, R.id.tv_all));
        // The pending-withdrawal line stays hidden while the member has no withdrawal in progress.
        assertEquals(View.GONE, withdraw.findViewById(R.id.tv_record).getVisibility());

        type(withdraw, R.id.et_account, "wallet@example.com");
        type(withdraw, R.id.et_number, "120.5");
        click(withdraw, R.id.tv_commit);
        // The confirm dialog quotes the fee rate; accepting it sends the request.
        confirm("您好，提现手续费比率为0.006，确认提现吗？").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(withdraw::isFinishing);
        assertEquals("提交申请成功", ShadowToast.getTextOfLatestToast());

        // 300.00 − 120.50 = 179.50: the balance drops by the amount asked for, with no fee taken
        // from it.
        assertEquals(179.5, server.member("M1004").get("balance").getAsDouble(), 0.001);
        JsonArray records = server.wallet("M1004").getAsJsonArray("records");
        JsonObject last = records.get(records.size() - 1).getAsJsonObject();
        assertEquals("withdrawal", last.get("biz").getAsString());
        assertEquals(120.5, last.get("accountMoney").getAsDouble(), 0.001);
        assertEquals("wallet@example.com", last.get("alipayNo").getAsString());

        wallet = openWallet();
        WithdrawActivity again = follow(wallet, R.id.tv_withdraw, WithdrawActivity.class);
        // Reopening the withdrawal screen now shows the pending withdrawal with its amount
        // formatted as ￥120.50.
        assertEquals("您当前还有1笔提现  (￥120.50) ,平台处理中... ", text(again, R.id.tv_record));
    }

    @Test
    public void withdrawChecksTheAmountAndTheAccountBeforeSending() throws Exception {
        WalletActivity wallet = openWallet("13700001001");
        WithdrawActivity withdraw = follow(wallet, R.id.tv_withdraw, WithdrawActivity.class);
        EditText account = (EditText) withdraw.findViewById(R.id.et_account);
        EditText amount = (EditText) withdraw.findViewById(R.id.et_number);
        View commit = withdraw.findViewById(R.id.tv_commit);
        // Each case is an account, an amount and the toast expected. Every case must raise a toast
        // of its own, since only the latest toast is read. 520.01 is one cent over the 520.00
        // balance, and "0" is refused for having nothing to withdraw, not as a malformed amount.
        String[][] cases = {
                {"13700001001", "", "请输入金额"},
                {"wallet", "10", "请输入正确的退款账户"},
                {"13700001001", ".", "请输入正确的金额"},
                {"13700001001", "0", "暂无可提现余额"},
                {"13700001001", "520.01", "提现金额不得大于余额"},
        };
        for (String[] c : cases) {
            account.setText(c[0]);
            amount.setText(c[1]);
            click(commit);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // No case got as far as the confirm dialog, and the balance is untouched.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(520.0, server.member("M1001").get("balance").getAsDouble(), 0.001);
    }

    @Test
    public void anUncertifiedMemberIsAskedToCertifyAndNothingIsSent() throws Exception {
        WalletActivity wallet = openWallet("13700001005");
        WithdrawActivity withdraw = follow(wallet, R.id.tv_withdraw, WithdrawActivity.class);
        type(withdraw, R.id.et_account, "13700001005");
        type(withdraw, R.id.et_number, "60");
        click(withdraw, R.id.tv_commit);
        // For an uncertified member the dialog asks for certification instead of quoting the fee.
        // Accepting it neither closes the screen nor lowers the 60.00 balance.
        confirm("请先认证您的账号").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        assertFalse(withdraw.isFinishing());
        assertEquals(60.0, server.member("M1005").get("balance").getAsDouble(), 0.001);
    }

    @Test
    public void anUnpaidOrderBlocksWithdrawal() throws Exception {
        WalletActivity wallet = openWallet("13700001006");
        click(wallet, R.id.tv_withdraw);
        assertEquals("您有尚未支付的订单，暂无法提现", ShadowToast.getTextOfLatestToast());
        // The click started no activity: the unpaid order stops the withdrawal before its screen
        // opens.
        assertNull(shadowOf(wallet).getNextStartedActivity());
    }
}
