/*
 * Walks a store order's car inspection through its four screens: outside marks and side photos,
 * interior defects, the car's data, and the confirmation that submits to the test backend. setUp
 * logs a member in, and tearDown closes any inspection screen opened through open(). Helpers pass
 * intents through a Parcel, pick gallery photos that get uploaded, and tap marks onto a side. The
 * main test inspects at pick-up and at return, then reads back what the server stored. The other
 * tests each check one rule: three photos per side, a failed picture save, the data screen's
 * checks, a ticked defect surviving scrolling, and a mark made after recreation.
 */
package cn.com.gallelia.carfinance;

import static cn.com.gallelia.carfinance.MemberScreens.type;
import static cn.com.gallelia.carfinance.OrderScreens.click;
import static cn.com.gallelia.carfinance.OrderScreens.page;
import static cn.com.gallelia.carfinance.OrderScreens.row;
import static cn.com.gallelia.carfinance.OrderScreens.rows;
import static cn.com.gallelia.carfinance.OrderScreens.started;
import static cn.com.gallelia.carfinance.OrderScreens.text;
import static cn.com.gallelia.carfinance.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import backend.BackendServer;
import backend.InspectionEndpoints;
import cn.com.gallelia.carfinance.adapter.ValidateMugAdapter;
import cn.com.gallelia.carfinance.app.AppConstants;
import cn.com.gallelia.carfinance.module.ConfigBean;
import cn.com.gallelia.carfinance.module.ExternalInspectionBean;
import cn.com.gallelia.carfinance.module.MemberBean;
import cn.com.gallelia.carfinance.module.ValidateMugBean;
import cn.com.gallelia.carfinance.ui.activities.CustomOrderDetailActivity;
import cn.com.gallelia.carfinance.ui.activities.CustomOrderListActivity;
import cn.com.gallelia.carfinance.ui.activities.DegreeScratchesActivity;
import cn.com.gallelia.carfinance.ui.activities.ValidateCarActivity;
import cn.com.gallelia.carfinance.ui.activities.ValidateCarAffirmActivity;
import cn.com.gallelia.carfinance.ui.activities.ValidateCarDatasActivity;
import cn.com.gallelia.carfinance.ui.activities.WelcomeActivity;
import cn.com.gallelia.carfinance.ui.fragments.PhotoFragment;
import cn.com.gallelia.carfinance.util.CacheUtils;
import cn.com.gallelia.carfinance.util.FileUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ValidateCarActivityTest {

    /** Store ST05's order of customer M1315, waiting for handover; the store's car manager is M1304. */
    private static final String ORDER_NO = "D13150001";

    private BackendServer server;
    private MemberBean member;
    /**
     * Kept so tearDown can close the screen. inspect() sets it to null after closing its own
     * screen, so that screen is not destroyed a second time.
     */
    private ActivityController<ValidateCarActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.server();
        // The member number from this login is what the main test expects as both inspector and
        // current user on the stored inspections.
        member = TestBackend.login("13700013004");
    }

    /** The five sides are kept by the screen for the next open: close it as the user would. */
    @After
    public void tearDown() throws Exception {
        // With a condition that is already true, waitFor only idles the main looper once. This
        // lets pending main-thread work run before the screen is closed.
        waitFor(() -> true);
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private ValidateCarActivity open(Intent intent) throws Exception {
        // setup runs create, start and resume. The controller is stored so tests can recreate the
        // screen and tearDown can destroy it.
        controller = Robolectric.buildActivity(ValidateCarActivity.class, intent).setup();
        waitFor(() -> true);
        return controller.get();
    }

    private static int photos(Activity activity, int listId) {
        int photos = 0;
        for (ValidateMugBean bean : ((ValidateMugAdapter) ((RecyclerView) activity.findViewById(listId)).getAdapter()).getBeans()) {
            // A non-zero tag marks a bean as holding a picture. pickPhoto relies on this count
            // rising by exactly one per picked picture.
            photos += bean.tag != 0 ? 1 : 0;
        }
        return photos;
    }

    /** Taps a photo list's camera cell, chooses the gallery and picks a picture, which is uploaded. */
    private void pickPhoto(Activity activity, int listId) throws Exception {
        int before = photos(activity, listId);
        // The camera cell sits at the position equal to the current photo count, right after the
        // photos already taken.
        click(row((RecyclerView) activity.findViewById(listId), before).findViewById(R.id.iv_picture));
        MemberScreens.pickPhoto(activity);
        // Waits up to waitFor's ten seconds for the upload's answer to reach the main looper and
        // add the photo.
        waitFor(() -> photos(activity, listId) == before + 1);
    }

    /** An Intent as the other activity gets it: through a Parcel. */
    private static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        // A write then read through a Parcel gives the receiver new extras objects, as a real
        // handoff between activities would, instead of the sender's own instances.
        intent.writeToParcel(parcel, 0);
        // Rewinds to the start; without it createFromParcel would read from the end of the written
        // data.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Lets the app's Parcelable extras be unmarshalled with the test's class loader when they
        // are read.
        copy.setExtrasClassLoader(ValidateCarActivityTest.class.getClassLoader());
        return copy;
    }

    private static void tap(View view, float x, float y) throws Exception {
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart in event time, make one tap; x and y are
        // relative to the view.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        waitFor(() -> true);
    }

    private static void showSide(ValidateCarActivity activity, int side) throws Exception {
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(side, false);
        waitFor(() -> true);
    }

    /** From the order detail's button: marks, photos and defects, the car's data, then the confirmation submits. */
    private void inspect(CustomOrderDetailActivity detail, String kind) throws Exception {
        click(detail, R.id.tv_bottom_btn1);
        // The order detail's button starts the inspection; that intent is parcelled and opened
        // under the test's controller.
        ValidateCarActivity activity = open(parcelled(started(detail, ValidateCarActivity.class)));
        assertEquals(kind + "-外观检查", text(activity, R.id.tv_title));

        // a scratch on the front, a dent on the back, three photos of every side
        row((RecyclerView) activity.findViewById(R.id.rv_validate_icon_select), 0).findViewById(R.id.tv_validate_icon_select_txt).performClick();
        // Icon row 0 was just selected, so tapping the front's centre places that mark. The server
        // later holds it as defect type 1 on side 1.
        View front = page(activity, 0);
        tap(front, front.getWidth() / 2f, front.getHeight() / 2f);
        for (int side = 0; side < 5; side++) {
            showSide(activity, side);
            // Side 1 is the back. Icon row 3 is selected before tapping a third of the way in,
            // which the server later holds as defect type 4.
            if (side == 1) {
                row((RecyclerView) activity.findViewById(R.id.rv_validate_icon_select), 3).findViewById(R.id.tv_validate_icon_select_txt).performClick();
                View back = page(activity, 1);
                tap(back, back.getWidth() / 3f, back.getHeight() / 3f);
            }
            // Three photos per side is the least the next button accepts, so five sides make
            // fifteen uploads.
            for (int i = 0; i < 3; i++) {
                pickPhoto(activity, R.id.rv_validate_mug);
            }
        }

        // interior defects, from the config that the splash cached
        click(activity, R.id.rl_validate_degree_scratches);
        Intent toDefects = shadowOf(activity).getNextStartedActivity();
        // The defect list is built from the intent the inspection screen sent, and its title
        // repeats the kind.
        DegreeScratchesActivity defects = Robolectric.buildActivity(DegreeScratchesActivity.class, parcelled(toDefects)).setup().get();
        assertEquals(kind + "-内部检查", text(defects, R.id.tv_title));
        ((CheckBox) row((RecyclerView) defects.findViewById(R.id.recyclerview), 0).findViewById(R.id.checkbox)).setChecked(true);
        click(defects, R.id.bt_submit);
        assertTrue(defects.isFinishing());
        // The defect screen's result code and data are handed back together with the original
        // request intent, so the inspection screen's result handling sees them.
        shadowOf(activity).receiveResult(toDefects, shadowOf(defects).getResultCode(), parcelled(shadowOf(defects).getResultIntent()));
        // The label switching to 修改 shows that the ticked defects arrived.
        assertEquals("修改", text(activity, R.id.tv_validate_degree_scratches));

        // next: each marked side is saved and uploaded, then the car's data
        click(activity, R.id.bt_next);
        // Saving and uploading the sides finish asynchronously, so the wait lasts until the data
        // screen is started.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent toDatas = started(activity, ValidateCarDatasActivity.class);
        ValidateCarDatasActivity datas = Robolectric.buildActivity(ValidateCarDatasActivity.class, parcelled(toDatas)).setup().get();
        assertEquals(kind + "单数据", text(datas, R.id.tv_title));
        // Typed with two decimals, but the server later holds 12345.6.
        type(datas, R.id.et_mileage, "12345.67");
        ((SeekBar) datas.findViewById(R.id.i_seekbar)).setProgress(12);
        // Progress 12 shows as 12.0, and the server later gets 12.0 as the oil value.
        assertEquals("12.0", text(datas, R.id.tv_oil));
        // Two photos, the least the data screen accepts; the server later holds both in oilImg.
        pickPhoto(datas, R.id.rv_validate_mug);
        pickPhoto(datas, R.id.rv_validate_mug);
        type(datas, R.id.et_contract, "HT-2026-118");
        // A separate list for the contract; the server later holds its one picture in contractImg.
        pickPhoto(datas, R.id.rv_contract);
        type(datas, R.id.et_mark, "左后轮胎气压偏低");
        click(datas, R.id.bt_next);

        // the confirmation shows the order's form and submits
        Intent toAffirm = shadowOf(datas).getNextStartedActivity();
        ValidateCarAffirmActivity affirm = Robolectric.buildActivity(ValidateCarAffirmActivity.class, parcelled(toAffirm)).setup().get();
        TextView form = (TextView) affirm.findViewById(R.id.tv_check_order);
        // The form is loaded from the backend, so the wait is on the plate number; the customer
        // name is checked once the form is in.
        waitFor(() -> form.getText().toString().contains("京A·C1501"));
        assertTrue(form.getText().toString().contains("客户戊"));
        assertTrue(text(affirm, R.id.tv_inspection).contains("座椅破损"));
        click(affirm, R.id.bt_submit);
        waitFor(affirm::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The status "s" in the result is what the data screen reacts to.
        assertEquals("s", shadowOf(affirm).getResultIntent().getStringExtra("status"));

        // the status closes the data screen, whose result closes the inspection
        shadowOf(datas).receiveResult(toAffirm, shadowOf(affirm).getResultCode(), parcelled(shadowOf(affirm).getResultIntent()));
        // The data screen finishes on that result, and its own result then finishes the inspection
        // screen.
        assertTrue(datas.isFinishing());
        shadowOf(activity).receiveResult(toDatas, shadowOf(datas).getResultCode(), parcelled(shadowOf(datas).getResultIntent()));
        assertTrue(activity.isFinishing());
        // Closed here and the field cleared, so the second inspection opens a new screen and
        // tearDown does not destroy this one again.
        controller.pause().stop().destroy();
        controller = null;
    }

    @Test
    public void aCarManagerInspectsAnOrderAtPickUpAndReturnFromItsDetailAndTheServerHoldsBoth() throws Exception {
        // the app starts: the splash caches the config; then 客户订单, 待交车, the order
        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The wait ends once a ConfigBean is cached; the interior defect list opened later is
        // built from it.
        waitFor(() -> CacheUtils.get("cache_bean", ConfigBean.class) != null);
        // The splash's own started activity is dropped, so it cannot be mistaken for one the test
        // expects.
        shadowOf(splash).clearNextStartedActivities();
        CustomOrderListActivity list = Robolectric.buildActivity(CustomOrderListActivity.class, new Intent()).setup().get();
        // rows(list, 0) is the first tab's list.
        RecyclerView waiting = rows(list, 0);
        waitFor(() -> waiting.getAdapter().getItemCount() > 0);
        click(row(waiting, ORDER_NO));
        ActivityController<CustomOrderDetailActivity> detail = Robolectric.buildActivity(CustomOrderDetailActivity.class,
                started(list, CustomOrderDetailActivity.class)).setup();
        // That button text shows the detail has loaded the order in its waiting state.
        waitFor(() -> "交车验车".equals(text(detail.get(), R.id.tv_bottom_btn1)));

        // back on the detail, which reloads: the car is in use, then the order complete
        inspect(detail.get(), "取车验车");
        // Pause then resume makes the detail reload, as it would when the user returns from the
        // inspection.
        detail.pause().resume();
        waitFor(() -> "用车中".equals(text(detail.get(), R.id.tv_orderstatus)));
        assertEquals("还车验车", text(detail.get(), R.id.tv_bottom_btn1));
        inspect(detail.get(), "还车验车");
        detail.pause().resume();
        waitFor(() -> "已完成".equals(text(detail.get(), R.id.tv_orderstatus)));
        assertEquals(View.GONE, detail.get().findViewById(R.id.ll_bottom_btn).getVisibility());
        // After both inspections the backend keeps the order at status 7.
        assertEquals(7, server.order(ORDER_NO).get("orderStatus").getAsInt());

        List<JsonObject> held = InspectionEndpoints.inspections(server, ORDER_NO);
        assertEquals(2, held.size());
        // Inspections are held in submission order: pick-up is type 1 at index 0, and return is
        // type 2 at index 1.
        for (int type = 1; type <= 2; type++) {
            JsonObject inspection = held.get(type - 1);
            assertEquals(type, inspection.get("checkBizType").getAsInt());
            assertEquals(member.getMemberNo(), inspection.get("inspector").getAsString());
            assertEquals(member.getMemberNo(), inspection.get("currentUserNo").getAsString());
            assertEquals("M1315", inspection.get("memberNo").getAsString());
            assertEquals("1", inspection.get("orderType").getAsString());
            assertEquals("12345.6", inspection.get("mileage").getAsString());
            assertEquals("12.0", inspection.get("oil").getAsString());
            assertEquals("16", inspection.get("totalOil").getAsString());
            assertEquals("HT-2026-118", inspection.get("contractNo").getAsString());
            assertEquals("左后轮胎气压偏低", inspection.get("remark").getAsString());
            // Only the first row of the config's defect list was ticked, so it is the only entry.
            assertEquals("[\"座椅破损\"]", inspection.get("internalInspection").toString());
            assertEquals(2, inspection.getAsJsonArray("oilImg").size());
            assertEquals(1, inspection.getAsJsonArray("contractImg").size());
            JsonArray sides = inspection.getAsJsonArray("externalInspection");
            assertEquals(5, sides.size());
            // Side 0 carries the scratch (1) and side 1 the dent (4). Sides 2 to 4 send an empty
            // type but still three uploaded photos and a marked picture.
            String[] damage = {"1", "4", "", "", ""};
            for (int side = 0; side < 5; side++) {
                JsonObject entry = sides.get(side).getAsJsonObject();
                assertEquals(String.valueOf(side + 1), entry.get("defectLocationName").getAsString());
                assertEquals(damage[side], entry.get("defectType").getAsString());
                assertNotNull(server.upload(entry.get("defectImgOne").getAsString()));
                assertNotNull(server.upload(entry.get("defectImgTwo").getAsString()));
                assertNotNull(server.upload(entry.get("defectImgThree").getAsString()));
                // Each side's marked picture is uploaded as well and must decode to an image 240
                // pixels wide.
                byte[] marked = server.upload(entry.get("defectLocationImg").getAsString());
                assertEquals(240, ImageIO.read(new ByteArrayInputStream(marked)).getWidth());
            }
        }
    }

    @Test
    public void everySideNeedsThreePhotos() throws Exception {
        // The server's count before the attempt; the last check proves nothing new was stored.
        int held = InspectionEndpoints.inspections(server, ORDER_NO).size();
        // Opened straight from an intent carrying the extras the screen reads, skipping the order
        // detail.
        ValidateCarActivity activity = open(new Intent(Intent.ACTION_MAIN).putExtra("orderNo", ORDER_NO)
                .putExtra("checkBizType", 2).putExtra("orderType", "1"));
        assertEquals("还车验车-外观检查", text(activity, R.id.tv_title));
        for (int i = 0; i < 3; i++) {
            pickPhoto(activity, R.id.rv_validate_mug);
        }
        // Three photos of the front, then only two of side 1, so the toast names the back as short
        // of three.
        showSide(activity, 1);
        pickPhoto(activity, R.id.rv_validate_mug);
        pickPhoto(activity, R.id.rv_validate_mug);
        click(activity, R.id.bt_next);
        waitFor(() -> "车后拍照存档不能少于3张".equals(ShadowToast.getTextOfLatestToast()));
        // No next screen is started, and the server holds the same number of inspections as
        // before.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(held, InspectionEndpoints.inspections(server, ORDER_NO).size());
    }

    @Test
    public void aSideWhosePictureCannotBeWrittenReportsTheFailureAtOnce() throws Exception {
        ValidateCarActivity activity = open(new Intent(Intent.ACTION_MAIN).putExtra("orderNo", ORDER_NO)
                .putExtra("checkBizType", 2).putExtra("orderType", "1"));
        // The fragment that getItem(0) returns for the front page; its listener is replaced so the
        // outcome can be read directly.
        PhotoFragment front = (PhotoFragment) ((FragmentPagerAdapter) ((ViewPager) activity.findViewById(R.id.view_pager)).getAdapter()).getItem(0);
        // A one-slot array lets the anonymous callback write the outcome.
        final String[] told = {null};
        front.setListener(new PhotoFragment.PhotoCallback() {
            @Override
            public void onSaved(String url) {
                told[0] = url;
            }

            @Override
            public void onFailed() {
                told[0] = "failed";
            }
        });
        // the storage has a plain file where the pictures' folder should be
        FileUtils.deleteFile(AppConstants.imagePath);
        // A plain file now sits at the pictures' path, so a folder cannot be made there. The
        // finally block deletes it, so later tests get their storage back.
        File notAFolder = new File(AppConstants.imagePath);
        notAFolder.getParentFile().mkdirs();
        assertTrue(notAFolder.createNewFile());
        try {
            // save must report onFailed before it returns, since no looper is idled before the
            // check.
            front.save();
        } finally {
            notAFolder.delete();
        }
        assertEquals("failed", told[0]);
    }

    @Test
    public void carDataNeedsTheMileageAndTwoPhotos() throws Exception {
        // A bean with only the order number and type 4 is enough to open the data screen; the
        // title shows that type 4 counts as a return.
        ExternalInspectionBean bean = new ExternalInspectionBean();
        bean.setOrderNo(ORDER_NO);
        bean.setCheckBizType(4);
        ValidateCarDatasActivity datas = Robolectric.buildActivity(ValidateCarDatasActivity.class,
                new Intent(Intent.ACTION_MAIN).putExtra("datas", bean)).setup().get();
        assertEquals("还车验车单数据", text(datas, R.id.tv_title));

        click(datas, R.id.bt_next);
        assertEquals("请输入车辆公里数", ShadowToast.getTextOfLatestToast());
        // Typing 0800 leaves just 0, so a mileage cannot start with a zero; 800 is typed instead.
        type(datas, R.id.et_mileage, "0800");
        assertEquals("0", text(datas, R.id.et_mileage));
        type(datas, R.id.et_mileage, "800");
        pickPhoto(datas, R.id.rv_validate_mug);
        click(datas, R.id.bt_next);
        // One photo is not enough, and the screen stays where it is.
        assertEquals("必须上传两张验车凭证照片", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(datas).getNextStartedActivity());
        pickPhoto(datas, R.id.rv_validate_mug);
        click(datas, R.id.bt_next);
        started(datas, ValidateCarAffirmActivity.class);
        // Moving on does not close the data screen; it stays open for the confirmation's result.
        assertFalse(datas.isFinishing());
    }

    @Test
    public void aTickedDefectStaysTickedWhenItsRowIsReusedOnScrolling() throws Exception {
        ArrayList<ConfigBean.InteriorDefect> defects = new ArrayList<>();
        // Thirty rows are taller than the 400-pixel list, so scrolling reuses row 0's view holder
        // for other rows.
        for (int i = 0; i < 30; i++) {
            ConfigBean.InteriorDefect defect = new ConfigBean.InteriorDefect();
            defect.value = "缺陷" + i;
            defects.add(defect);
        }
        DegreeScratchesActivity activity = Robolectric.buildActivity(DegreeScratchesActivity.class,
                new Intent().putExtra("type", 1).putParcelableArrayListExtra("datas", defects)).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerview);
        // The list gets an exact 320 by 400 size, so it lays out rows and holders exist to tick
        // and scroll.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 400);
        ((CheckBox) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkbox)).setChecked(true);
        for (int i = 0; i < 10; i++) {
            // Ten scrolls of 200 pixels move 2000 pixels down, far past row 0.
            list.scrollBy(0, 200);
        }
        click(activity, R.id.bt_submit);
        List<ConfigBean.InteriorDefect> result = shadowOf(activity).getResultIntent().getParcelableArrayListExtra("datas");
        // The first defect is still ticked in the result, even though its row view was reused for
        // other rows.
        assertTrue(result.get(0).enadle);
    }

    @Test
    public void aMarkMadeAfterTheScreenIsRecreatedIsSent() throws Exception {
        open(new Intent(Intent.ACTION_MAIN).putExtra("orderNo", ORDER_NO).putExtra("checkBizType", 2).putExtra("orderType", "1"));
        // recreate destroys and rebuilds the screen, and the fragment manager restores the side
        // fragments.
        controller.recreate();
        waitFor(() -> true);
        ValidateCarActivity activity = controller.get();

        // a scratch on the front that the pager shows, then three photos of every side
        row((RecyclerView) activity.findViewById(R.id.rv_validate_icon_select), 0).findViewById(R.id.tv_validate_icon_select_txt).performClick();
        View front = null;
        // After recreation the front is found among the restored fragments by its resId argument,
        // not through page().
        for (Fragment shown : activity.getSupportFragmentManager().getFragments()) {
            if (shown.getArguments() != null && shown.getArguments().getInt("resId") == R.mipmap.validate_car_front) {
                front = shown.getView();
            }
        }
        tap(front, front.getWidth() / 2f, front.getHeight() / 2f);
        for (int side = 0; side < 5; side++) {
            showSide(activity, side);
            for (int i = 0; i < 3; i++) {
                pickPhoto(activity, R.id.rv_validate_mug);
            }
        }
        click(activity, R.id.bt_next);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        ExternalInspectionBean sent = parcelled(started(activity, ValidateCarDatasActivity.class)).getParcelableExtra("datas");
        // Defect type 1 on the first side shows that the mark tapped on the restored fragment
        // reached the data passed on.
        assertEquals("1", sent.getExternalInspection().get(0).getDefectType());
    }
}
