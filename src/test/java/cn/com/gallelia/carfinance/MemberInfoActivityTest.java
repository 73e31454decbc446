/*
 * Exercises the member-info screen under Robolectric against the in-process TestBackend server,
 * with each test starting from TestBackend.login to put a member in the cache. Screens are built
 * with Robolectric, driven through the OrderScreens and MemberScreens helpers, and checked both in
 * their views and in the server's stored member JSON. When one screen opens another, the test
 * builds the second from the captured Intent and hands its result back to the first with
 * receiveResult. The test then pauses and resumes the first screen, as Android would around a
 * covering activity.
 */
package cn.com.gallelia.carfinance;

import static cn.com.gallelia.carfinance.MemberScreens.pickPhoto;
import static cn.com.gallelia.carfinance.MemberScreens.takePhoto;
import static cn.com.gallelia.carfinance.MemberScreens.type;
import static cn.com.gallelia.carfinance.OrderScreens.click;
import static cn.com.gallelia.carfinance.OrderScreens.started;
import static cn.com.gallelia.carfinance.OrderScreens.text;
import static cn.com.gallelia.carfinance.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import backend.BackendServer;
import cn.com.gallelia.carfinance.module.MemberBean;
import cn.com.gallelia.carfinance.ui.activities.CertificateActivity;
import cn.com.gallelia.carfinance.ui.activities.MemberInfoActivity;
import cn.com.gallelia.carfinance.ui.activities.UpdateNicknameActivity;
import cn.com.gallelia.carfinance.util.CacheUtils;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MemberInfoActivityTest {

    /**
     * Follows one member through uploading an avatar twice, once from the gallery and once from
     * the camera, then renaming, then reaching certification.
     */
    @Test
    public void profileSavesANewAvatarAndNicknameAndOpensCertification() throws Exception {
        BackendServer server = TestBackend.server();
        MemberBean member = TestBackend.login("13700008011");
        ActivityController<MemberInfoActivity> controller = Robolectric.buildActivity(MemberInfoActivity.class).setup();
        MemberInfoActivity activity = controller.get();
        assertEquals("会员信息", text(activity, R.id.tv_title));
        assertEquals("未认证", text(activity, R.id.tv_name));
        assertEquals("普通会员", text(activity, R.id.tv_type));
        assertEquals("无", text(activity, R.id.tv_invite));

        click(activity, R.id.rl_head);
        pickPhoto(activity);
        // The toast marks the gallery upload as finished, so only after it is the server's record
        // read.
        waitFor(() -> "头像上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // The camera wait further down reads imgAvatar from this same saved object, so it expects
        // the object to show later uploads.
        JsonObject saved = server.member(member.getMemberNo());
        assertNotNull(server.upload(saved.get("imgAvatar").getAsString()));
        // Keeping the gallery avatar lets the camera upload be detected as a changed value, since
        // both uploads go to the same field.
        String picked = saved.get("imgAvatar").getAsString();
        click(activity, R.id.rl_head);
        takePhoto(activity);
        waitFor(() -> !picked.equals(saved.get("imgAvatar").getAsString()));
        assertNotNull(server.upload(saved.get("imgAvatar").getAsString()));

        click(activity, R.id.rl_nickname);
        Intent edit = shadowOf(activity).getNextStartedActivity();
        // The host is paused while the nickname screen is in front, matching the lifecycle it
        // would see on a device.
        controller.pause();
        UpdateNicknameActivity nickname = Robolectric.buildActivity(UpdateNicknameActivity.class, edit).setup().get();
        // The surrounding spaces are deliberate: the server check below expects the trimmed name.
        type(nickname, R.id.et_nickname, " 车迷八号 ");
        click(nickname, R.id.tv_title_right);
        waitFor(nickname::isFinishing);
        assertEquals("车迷八号", server.member(member.getMemberNo()).get("nickname").getAsString());
        // Robolectric does not carry results between separately built activities, so the nickname
        // screen's result code and Intent are handed to the host by hand before it resumes.
        shadowOf(activity).receiveResult(edit, shadowOf(nickname).getResultCode(), shadowOf(nickname).getResultIntent());
        controller.resume();
        assertEquals("车迷八号", text(activity, R.id.tv_nickname));

        click(activity, R.id.rl_name);
        started(activity, CertificateActivity.class);
    }

    @Test
    public void anEmptyNicknameIsRefusedAndNothingIsSaved() throws Exception {
        BackendServer server = TestBackend.server();
        MemberBean member = TestBackend.login("13700008012");
        // The old nickname arrives as an Intent extra and is expected prefilled in the edit box.
        Intent edit = new Intent().putExtra("nickname", "旧名");
        UpdateNicknameActivity nickname = Robolectric.buildActivity(UpdateNicknameActivity.class, edit).setup().get();
        assertEquals("旧名", text(nickname, R.id.et_nickname));
        // Input of only spaces counts as empty: the screen must refuse it with a toast and stay
        // open.
        type(nickname, R.id.et_nickname, "   ");
        click(nickname, R.id.tv_title_right);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(nickname.isFinishing());
        // The fresh member's server record has no nickname key at all, so its absence proves
        // nothing was saved.
        assertFalse(server.member(member.getMemberNo()).has("nickname"));
    }

    @Test
    public void aCertifiedMemberIsToldSoInsteadOfCertifyingAgain() throws Exception {
        TestBackend.login("13700008002");
        MemberInfoActivity activity = Robolectric.buildActivity(MemberInfoActivity.class).setup().get();
        assertEquals("已认证", text(activity, R.id.tv_name));
        // For a certified member, the name row shows a toast instead of launching anything.
        click(activity, R.id.rl_name);
        assertEquals("您已经通过认证", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withNoMemberCachedTheAvatarAndNicknameRowsDoNothing() throws Exception {
        TestBackend.login("13700008013");
        ActivityController<MemberInfoActivity> controller = Robolectric.buildActivity(MemberInfoActivity.class).setup();
        // The session ends elsewhere, which clears the cached member, and the user comes back.
        CacheUtils.put("member", null);
        controller.pause().resume();
        click(controller.get(), R.id.rl_nickname);
        click(controller.get(), R.id.rl_head);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        // The avatar row would otherwise open the photo picker dialog, so no dialog and no started
        // Intent together show both rows did nothing.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
