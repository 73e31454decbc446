/*
 * Covers the message center's notice entry for a logged-out user and the unread badge for a
 * logged-in one. The badge test follows the real path: open the notice list from the center, open
 * one notice's detail, then pause and resume the center. The badge must then show a count one
 * lower.
 */
package cn.com.gallelia.carfinance;

import static cn.com.gallelia.carfinance.OrderScreens.click;
import static cn.com.gallelia.carfinance.OrderScreens.row;
import static cn.com.gallelia.carfinance.OrderScreens.started;
import static cn.com.gallelia.carfinance.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.com.gallelia.carfinance.ui.activities.LoginActivity;
import cn.com.gallelia.carfinance.ui.activities.MsgCenterActivity;
import cn.com.gallelia.carfinance.ui.activities.NoticeDetailActivity;
import cn.com.gallelia.carfinance.ui.activities.NoticeListActivity;
import cn.com.gallelia.carfinance.ui.activities.PhoneConsultActivity;
import cn.com.gallelia.carfinance.util.CacheUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MsgCenterActivityTest {

    @Before
    public void setUp() throws Exception {
        // Called only to bring up the backend for each test; the returned server is not needed
        // here.
        TestBackend.server();
    }

    @Test
    public void loggedOutNoticesGoToLogin() throws Exception {
        // A null cached member is the logged-out state, so no unread badge shows and the notice
        // row leads to login.
        CacheUtils.put("member", null);
        MsgCenterActivity activity = Robolectric.buildActivity(MsgCenterActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.tv_unread).getVisibility());
        click(activity, R.id.ll_notice);
        started(activity, LoginActivity.class);
        // Sending the user to login also finishes the message center.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theUnreadCountFallsOnceAMessageIsRead() throws Exception {
        TestBackend.login("13700000903");
        ActivityController<MsgCenterActivity> controller = Robolectric.buildActivity(MsgCenterActivity.class).setup();
        MsgCenterActivity activity = controller.get();
        final TextView unread = (TextView) activity.findViewById(R.id.tv_unread);
        // The count loads asynchronously, so the badge's text is read only once it becomes
        // visible.
        waitFor(() -> unread.getVisibility() == View.VISIBLE);
        assertEquals("12条未读消息", unread.getText().toString());
        click(activity, R.id.ll_phone);
        started(activity, PhoneConsultActivity.class);

        click(activity, R.id.ll_notice);
        // The list is built from the Intent the message center itself started, so it gets whatever
        // extras the center passed.
        NoticeListActivity notices = Robolectric.buildActivity(NoticeListActivity.class, started(activity, NoticeListActivity.class)).setup().get();
        final RecyclerView list = (RecyclerView) notices.findViewById(R.id.rcv);
        // Waiting for the first ten rows to arrive.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        click(row(list, 2));
        NoticeDetailActivity detail = Robolectric.buildActivity(NoticeDetailActivity.class, shadowOf(notices).getNextStartedActivity()).setup().get();
        final TextView title = (TextView) detail.findViewById(R.id.tv_title2);
        // A non-empty title shows the detail has loaded, after which the server's unread count
        // should be one lower.
        waitFor(() -> title.getText().length() > 0);

        // Pausing and resuming makes the center fetch its badge again, and the expected text drops
        // from 12 to 11.
        controller.pause().resume();
        waitFor(() -> "11条未读消息".equals(unread.getText().toString()));
    }
}
