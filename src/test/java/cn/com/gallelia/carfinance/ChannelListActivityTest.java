/*
 * These tests walk the channel drill-down: stores, a store's staff, and a staff member's clients.
 * The first test logs in with the SMS code the backend recorded. It opens the tab showing the
 * nickname and follows each screen into the next. Robolectric records the intents a screen starts
 * without launching them, so each next screen is built from the intent that started() returns for
 * the one before it. The second test logs a member in directly and expects the store list to
 * settle on its empty state.
 */
package cn.com.gallelia.carfinance;

import static cn.com.gallelia.carfinance.MemberScreens.type;
import static cn.com.gallelia.carfinance.OrderScreens.click;
import static cn.com.gallelia.carfinance.OrderScreens.row;
import static cn.com.gallelia.carfinance.OrderScreens.started;
import static cn.com.gallelia.carfinance.OrderScreens.text;
import static cn.com.gallelia.carfinance.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import backend.BackendServer;
import cn.com.gallelia.carfinance.ui.activities.ChannelClientListActivity;
import cn.com.gallelia.carfinance.ui.activities.ChannelDetailActivity;
import cn.com.gallelia.carfinance.ui.activities.ChannelListActivity;
import cn.com.gallelia.carfinance.ui.activities.LoginActivity;
import cn.com.gallelia.carfinance.ui.activities.MainActivity;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.kennyc.view.MultiStateView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelListActivityTest {

    @Before
    public void setUp() throws Exception {
        // The backend is set up before every test, including the one that only logs in.
        TestBackend.server();
    }

    @Test
    public void storesOpenTheirStaffAndTheStaffTheirClients() throws Exception {
        BackendServer server = TestBackend.server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, "13700000901");
        click(login, R.id.tv_countdown);
        // The code exists only after the countdown click asks for it, so the test waits until the
        // server has recorded one for this phone.
        waitFor(() -> server.smsCode("13700000901") != null);
        type(login, R.id.et_code, server.smsCode("13700000901"));
        click(login, R.id.tv_commit);
        waitFor(login::isFinishing);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((AHBottomNavigation) main.findViewById(R.id.bottom_navigation)).setCurrentItem(3);
        waitFor(() -> "渠道孙".equals(text(main, R.id.tv_nickname)));
        // For this member the channel entry is visible, which the following click relies on.
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_channel).getVisibility());
        click(main, R.id.rl_channel);
        Intent storesIntent = started(main, ChannelListActivity.class);
        ChannelListActivity stores = Robolectric.buildActivity(ChannelListActivity.class, storesIntent).setup().get();
        final RecyclerView storeList = (RecyclerView) stores.findViewById(R.id.rcv);
        // The store list fills asynchronously; the test waits for exactly two rows before reading
        // any of them.
        waitFor(() -> storeList.getAdapter().getItemCount() == 2);
        assertEquals("曲江车享店", text(row(storeList, 0), R.id.tv_name));
        assertEquals("4", text(row(storeList, 0), R.id.tv_talk));
        assertEquals("4", text(row(storeList, 0), R.id.tv_deal));
        // Store rows carry per-store counts: row 0 shows 4 talks and 4 deals, row 1 shows 3 deals.
        assertEquals("3", text(row(storeList, 1), R.id.tv_deal));

        click(row(storeList, 0));
        Intent detailIntent = started(stores, ChannelDetailActivity.class);
        ChannelDetailActivity detail = Robolectric.buildActivity(ChannelDetailActivity.class, detailIntent).setup().get();
        final RecyclerView staffList = (RecyclerView) detail.findViewById(R.id.rcv);
        waitFor(() -> staffList.getAdapter().getItemCount() == 3);
        assertEquals("曲江车享店", text(detail, R.id.tv_storename));
        // The contact label is compared with its exact padding spaces.
        assertEquals("联  系  人：李强", text(detail, R.id.tv_contact));
        assertEquals("2", text(detail, R.id.tv_allsaleman));
        assertEquals("4", text(detail, R.id.tv_alltoker));
        // The manager's row appends a role suffix to the name; row 1 is that row here.
        assertEquals("张伟 (店长)", text(row(staffList, 1), R.id.tv_name));
        assertEquals("3", text(row(staffList, 1), R.id.tv_talk));

        click(row(staffList, 1));
        Intent clientsIntent = started(detail, ChannelClientListActivity.class);
        ChannelClientListActivity clients = Robolectric.buildActivity(ChannelClientListActivity.class, clientsIntent).setup().get();
        final RecyclerView clientList = (RecyclerView) clients.findViewById(R.id.rcv);
        waitFor(() -> clientList.getAdapter().getItemCount() == 3);
        assertEquals("赵敏", text(row(clientList, 0), R.id.tv_name));
        // The registration text holds a day count that depends on today's date, so it is matched
        // by pattern instead of exact text.
        assertTrue(text(row(clientList, 0), R.id.tv_register).matches("已注册\\d+天，推荐自张伟"));
        assertEquals("成交2单", text(row(clientList, 0), R.id.tv_count));
        // A client with no deals shows a placeholder text instead of a zero count.
        assertEquals("暂无成交", text(row(clientList, 1), R.id.tv_count));
    }

    @Test
    public void aMemberWithoutStoresSeesTheEmptyView() throws Exception {
        TestBackend.login("13700000904");
        // The store list is opened without an intent, so it relies only on the logged-in member.
        ChannelListActivity stores = Robolectric.buildActivity(ChannelListActivity.class).setup().get();
        final MultiStateView state = (MultiStateView) stores.findViewById(R.id.multiStateView);
        waitFor(() -> state.getViewState() == MultiStateView.VIEW_STATE_EMPTY);
    }
}
