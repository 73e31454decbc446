/*
 * Exercises the message list and its detail against the test backend. One test pages through
 * messages with load-more and refresh, then opens a message and compares the detail with the list
 * item. The other expires the member's session on the server. It then checks that the app clears
 * its login state and leads to the login screen once the dialog is confirmed. Each test starts a
 * backend and logs in the same member.
 */
package cn.com.gallelia.carfinance;

import static cn.com.gallelia.carfinance.OrderScreens.row;
import static cn.com.gallelia.carfinance.OrderScreens.started;
import static cn.com.gallelia.carfinance.OrderScreens.text;
import static cn.com.gallelia.carfinance.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import backend.BackendServer;
import cn.com.gallelia.carfinance.app.MyApplication;
import cn.com.gallelia.carfinance.module.MemberBean;
import cn.com.gallelia.carfinance.module.MsgBean;
import cn.com.gallelia.carfinance.ui.activities.LoginActivity;
import cn.com.gallelia.carfinance.ui.activities.NoticeDetailActivity;
import cn.com.gallelia.carfinance.ui.activities.NoticeListActivity;
import cn.com.gallelia.carfinance.util.CacheUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NoticeListActivityTest {

    private BackendServer server;
    /**
     * The logged-in member, kept so the second test can expire that member's session on the
     * server.
     */
    private MemberBean member;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.server();
        member = TestBackend.login("13700000001");
    }

    @Test
    public void messagesArePagedAndATapOpensTheDetail() throws Exception {
        NoticeListActivity activity = Robolectric.buildActivity(NoticeListActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.rcv);
        SmartRefreshLayout refresh = (SmartRefreshLayout) activity.findViewById(R.id.refreshLayout);
        // Pages hold ten messages. The first load shows ten, a load-more adds the last two of
        // twelve, and a refresh goes back to the first page of ten instead of appending.
        waitFor(() -> list.getAdapter().getItemCount() == 10);

        refresh.autoLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        refresh.autoRefresh();
        waitFor(() -> list.getAdapter().getItemCount() == 10);

        row(list, 1).performClick();
        Intent detail = started(activity, NoticeDetailActivity.class);

        // The detail is built from the very intent the list started, so the extras the list passes
        // are what the detail works from.
        NoticeDetailActivity page = Robolectric.buildActivity(NoticeDetailActivity.class, detail).setup().get();
        MsgBean message = (MsgBean) ((BaseQuickAdapter) list.getAdapter()).getItem(1);
        final TextView title = (TextView) page.findViewById(R.id.tv_title2);
        // The title is filled only after the detail's own request answers. The test waits for
        // non-empty text before comparing it with the list item at the same position.
        waitFor(() -> title.getText().length() > 0);
        assertEquals(message.getTitle(), title.getText().toString());
        assertEquals(message.getContent(), text(page, R.id.tv_content));
    }

    @Test
    public void anExpiredLoginIsClearedAndOpensLogin() throws Exception {
        // The session is expired on the server, while a token is set locally, so the list's
        // request goes out as logged in and is refused.
        server.expireSession(member.getMemberNo());
        MyApplication.userToken = "token";
        NoticeListActivity activity = Robolectric.buildActivity(NoticeListActivity.class).setup().get();
        final MultiStateView state = (MultiStateView) activity.findViewById(R.id.multiStateView);
        // A refused session ends in the error state, not the empty one.
        waitFor(() -> state.getViewState() == MultiStateView.VIEW_STATE_ERROR);

        // The in-memory token and both cached login entries must already be cleared before the
        // dialog is answered.
        assertNull(MyApplication.userToken);
        assertNull(CacheUtils.get("member", MemberBean.class));
        assertFalse(CacheUtils.get("isLogin", Boolean.class));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper so the work posted by the click, starting the login screen, is done
        // before it is read.
        waitFor(() -> true);
        // The login screen is started through the application, not the activity, so it is read
        // from the application's shadow.
        Intent login = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
