/*
 * Robolectric tests of the push intent service. deliver builds the service with an event Intent
 * and runs handleIntent directly. A clientid event must set MyApplication.clientId and then reach
 * the backend with a later request. A notification-click event must start the notice list.
 */
package cn.com.gallelia.carfinance;

import static cn.com.gallelia.carfinance.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import backend.BackendServer;
import cn.com.gallelia.carfinance.app.MyApplication;
import cn.com.gallelia.carfinance.module.MemberBean;
import cn.com.gallelia.carfinance.service.GTPushIntentService;
import cn.com.gallelia.carfinance.ui.activities.NoticeListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GTPushIntentServiceTest {

    /** Delivers a push event the way the push SDK does: an Intent to the registered service. */
    private void deliver(Intent event) {
        Robolectric.buildIntentService(GTPushIntentService.class, event).create().handleIntent();
    }

    @Test
    public void aClientIdGoesOutWithTheNextRequest() throws Exception {
        BackendServer server = TestBackend.server();
        MemberBean member = TestBackend.login("13700000002");
        // The event kind is chosen by the action extra; the id lands in a static field on the
        // application class.
        deliver(new Intent().putExtra("action", "clientid").putExtra("clientid", "cid-42"));
        assertEquals("cid-42", MyApplication.clientId);

        // Opening the notice list makes a backend request. Once its rows arrive, the member's
        // server record must hold the delivered client id.
        final RecyclerView list = (RecyclerView) Robolectric.buildActivity(NoticeListActivity.class).setup().get()
                .findViewById(R.id.rcv);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("cid-42", server.member(member.getMemberNo()).get("clientId").getAsString());
    }

    @Test
    public void aNotificationClickOpensTheMessages() {
        deliver(new Intent().putExtra("action", "notification_clicked"));
        // The notice list is started from the application context, so the start is read from the
        // application shadow.
        Intent started = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NoticeListActivity.class.getName(), started.getComponent().getClassName());
    }
}
