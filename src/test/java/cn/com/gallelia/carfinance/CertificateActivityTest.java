/*
 * These Robolectric tests drive the real-name certification screen through its views against the
 * test backend, then read the member record the backend stored. The first test fills in the name,
 * the ID number and both ID photos, then submits. It checks the stored record and uploaded photo,
 * writes the new review status into the cached member and reopens the screen. The reopened screen
 * must show the record prefilled, with its fields disabled and the submit button hidden. The
 * second test clicks submit with items missing and expects one prompt at a time, in the order the
 * items appear on screen.
 */
package cn.com.gallelia.carfinance;

import static cn.com.gallelia.carfinance.MemberScreens.pickPhoto;
import static cn.com.gallelia.carfinance.MemberScreens.type;
import static cn.com.gallelia.carfinance.OrderScreens.click;
import static cn.com.gallelia.carfinance.OrderScreens.text;
import static cn.com.gallelia.carfinance.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import backend.BackendServer;
import cn.com.gallelia.carfinance.module.MemberBean;
import cn.com.gallelia.carfinance.ui.activities.CertificateActivity;
import cn.com.gallelia.carfinance.util.CacheUtils;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CertificateActivityTest {

    @Test
    public void submittedCertificationWaitsForReviewAndIsShownPrefilled() throws Exception {
        BackendServer server = TestBackend.server();
        MemberBean member = TestBackend.login("13700008021");
        CertificateActivity activity = Robolectric.buildActivity(CertificateActivity.class).setup().get();
        assertEquals("实名认证", text(activity, R.id.tv_title));
        type(activity, R.id.et_name, "刘认证");
        type(activity, R.id.et_idcard, "11010519900307123x");
        click(activity, R.id.iv_id_front);
        pickPhoto(activity);
        click(activity, R.id.iv_id_back);
        pickPhoto(activity);
        // submitWhenPicked is the condition handed to waitFor, so the submit click is repeated on
        // each check until a click raises no complaint toast or the screen starts finishing.
        waitFor(() -> submitWhenPicked(activity));
        waitFor(activity::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // The stored record is looked up by the logged-in member's number; status 2 and the stored
        // name show the submission reached the server.
        JsonObject saved = server.member(member.getMemberNo());
        assertEquals(2, saved.get("statusExamine").getAsInt());
        assertEquals("刘认证", saved.get("realname").getAsString());
        // The stored back-photo field holds a key the backend can resolve to an upload, so the
        // photo was sent and not just referenced.
        assertNotNull(server.upload(saved.get("imgIdcardBack").getAsString()));

        // Once the member tab has read the new state, the screen shows the record, read-only.
        member.setStatusExamine(saved.get("statusExamine").getAsInt());
        // The updated member is cached before the second screen is built, so that screen starts
        // from the in-review state.
        CacheUtils.put("member", member);
        CertificateActivity again = Robolectric.buildActivity(CertificateActivity.class).setup().get();
        // Prefilled values arrive after setup, so the test waits for a non-empty name before
        // comparing.
        waitFor(() -> text(again, R.id.et_name).length() > 0);
        assertEquals("刘认证", text(again, R.id.et_name));
        // The number was typed ending in a lower-case x and is shown back ending in an upper-case
        // X.
        assertEquals("11010519900307123X", text(again, R.id.et_idcard));
        assertFalse(again.findViewById(R.id.et_name).isEnabled());
        assertEquals(View.GONE, again.findViewById(R.id.tv_commit).getVisibility());
    }

    /** Submits once both photos are in: the toast asks for no photo any more. */
    private static boolean submitWhenPicked(CertificateActivity activity) throws Exception {
        // Clearing the toasts first means a null latest toast afterwards can only mean this click
        // raised no complaint; a toast left over from an earlier click would otherwise keep the
        // check false.
        ShadowToast.reset();
        click(activity, R.id.tv_commit);
        return ShadowToast.getTextOfLatestToast() == null || activity.isFinishing();
    }

    @Test
    public void eachMissingItemIsAskedForInScreenOrder() throws Exception {
        BackendServer server = TestBackend.server();
        MemberBean member = TestBackend.login("13700008022");
        CertificateActivity activity = Robolectric.buildActivity(CertificateActivity.class).setup().get();
        click(activity, R.id.tv_commit);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        // A name of only spaces still counts as missing.
        type(activity, R.id.et_name, "  ");
        click(activity, R.id.tv_commit);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_name, "周认证");
        click(activity, R.id.tv_commit);
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_idcard, "110105199003071234");
        click(activity, R.id.tv_commit);
        assertEquals("请上传身份证正面照", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.iv_id_front);
        pickPhoto(activity);
        // Until the front photo has been stored the screen may still ask for it, so the click
        // repeats until the prompt moves on to the back photo.
        waitFor(() -> {
            click(activity, R.id.tv_commit);
            return "请上传身份证反面照".equals(ShadowToast.getTextOfLatestToast());
        });
        // No statusExamine field on the member shows that none of the rejected submits reached the
        // server.
        assertFalse(server.member(member.getMemberNo()).has("statusExamine"));
    }
}
