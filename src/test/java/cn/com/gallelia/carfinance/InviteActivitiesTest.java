/*
 * Robolectric tests of the invite-friend and my-invites screens for a logged-in member. share taps
 * a share view repeatedly until a chooser Intent starts, because the share data must arrive first.
 * assertSharesTheInvite checks that the wrapped ACTION_SEND carries the member's referral code
 * read from the backend. It also checks for a register link built from the carfinance.server
 * property. The my-invites test also checks the summary figures, the row texts and that paging
 * stops at twelve invited members.
 */
package cn.com.gallelia.carfinance;

import static cn.com.gallelia.carfinance.OrderScreens.row;
import static cn.com.gallelia.carfinance.OrderScreens.text;
import static cn.com.gallelia.carfinance.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import backend.BackendServer;
import cn.com.gallelia.carfinance.module.MemberBean;
import cn.com.gallelia.carfinance.ui.activities.InviteFriendActivity;
import cn.com.gallelia.carfinance.ui.activities.MyInviteActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InviteActivitiesTest {

    private BackendServer server;
    private MemberBean member;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.server();
        member = TestBackend.login("13700008001");
    }

    /** Taps the share view until the share data has come and the share chooser opens. */
    private static Intent share(Activity activity, int id) throws Exception {
        // A one-slot array lets the polling lambda hand the started Intent out.
        final Intent[] started = new Intent[1];
        waitFor(() -> {
            // Taps made before the share data arrives start nothing, so each poll taps again and
            // takes the next started activity.
            activity.findViewById(id).performClick();
            started[0] = shadowOf(activity).getNextStartedActivity();
            return started[0] != null;
        });
        assertEquals(Intent.ACTION_CHOOSER, started[0].getAction());
        // The chooser wraps the actual send Intent under EXTRA_INTENT, which is returned for
        // checking.
        return started[0].getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private void assertSharesTheInvite(Intent send) {
        // The code is read from the backend's member record, not from the cached member.
        String code = server.member(member.getMemberNo()).get("codeReferral").getAsString();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("邀请你一起用车金融", send.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("我的邀请码 " + code));
        // The link is the server base, the register page and the code as query parameter. The
        // whole text is the failure message, so a mismatch shows what was sent.
        assertTrue(text, text.contains(System.getProperty("carfinance.server") + "/file-server/invite/register.html?code=" + code));
    }

    @Test
    public void inviteFriendShowsTheMembersCodePictureAndSharesTheInvite() throws Exception {
        InviteFriendActivity activity = Robolectric.buildActivity(InviteFriendActivity.class).setup().get();
        assertEquals("张邀请", text(activity, R.id.tv_name));
        // The cached member's QR code URL sits under the image server at the server base.
        assertEquals(System.getProperty("carfinance.server") + "/image-server/qrcode/M0801.png", member.getQrcode());
        assertSharesTheInvite(share(activity, R.id.tv_share));
    }

    @Test
    public void myInvitesShowsTheSummaryAndPagesTheInvitedMembers() throws Exception {
        MyInviteActivity activity = Robolectric.buildActivity(MyInviteActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.rcv);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("我的推荐", text(activity, R.id.tv_title));
        // The summary shows twelve invites and the reward as a decimal number's text.
        assertEquals("12", text(activity, R.id.tv_count));
        assertEquals("600.0", text(activity, R.id.tv_reward));

        ((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoLoadMore();
        // The second page brings the last two invites, twelve in all.
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        ((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoLoadMore();
        // A further load-more past the last page adds nothing, so the count stays at twelve.
        waitFor(() -> true);
        assertEquals(12, list.getAdapter().getItemCount());

        // Row 0 is the newest invite. A member without a name shows a placeholder, and no deals
        // shows a no-deals text. Row 1 has a name and one deal.
        View newest = row(list, 0);
        assertEquals("未知", text(newest, R.id.tv_name));
        assertEquals("暂无成交", text(newest, R.id.tv_count));
        View second = row(list, 1);
        assertEquals("褚十一", text(second, R.id.tv_name));
        assertEquals("成交 1 单", text(second, R.id.tv_count));

        assertSharesTheInvite(share(activity, R.id.rl_invite));
    }
}
