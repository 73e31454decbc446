/*
 * These tests cover the five-page order wizard, which CommitOrderActivity builds from the
 * CarDetail passed in the "data" extra. setUp reads placeholder.png once as the bytes used for
 * every photo. Each upload goes through the gallery choice in pickPhoto. openFrom builds the
 * wizard and returns only after every dialog it showed has closed. The first test submits a new
 * order and checks the stored order. A salesman then confirms it through the API, and the member
 * pays the deposit through the payment screen. The second test submits a long-rent order, then
 * reopens the wizard as a reorder of it and expects the saved data prefilled.
 */
package cn.com.gallelia.carfinance;

import static cn.com.gallelia.carfinance.MemberScreens.type;
import static cn.com.gallelia.carfinance.OrderScreens.click;
import static cn.com.gallelia.carfinance.OrderScreens.openOrderList;
import static cn.com.gallelia.carfinance.OrderScreens.row;
import static cn.com.gallelia.carfinance.OrderScreens.rows;
import static cn.com.gallelia.carfinance.OrderScreens.started;
import static cn.com.gallelia.carfinance.OrderScreens.text;
import static cn.com.gallelia.carfinance.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import backend.BackendServer;
import cn.com.gallelia.carfinance.api.ParamsBuilder;
import cn.com.gallelia.carfinance.api.RetrofitClient;
import cn.com.gallelia.carfinance.module.CarDetail;
import cn.com.gallelia.carfinance.module.MemberBean;
import cn.com.gallelia.carfinance.ui.activities.CarDetailActivity;
import cn.com.gallelia.carfinance.ui.activities.ChoosePayActivity;
import cn.com.gallelia.carfinance.ui.activities.CommitOrderActivity;
import cn.com.gallelia.carfinance.ui.activities.CommitOrderResultActivity;
import cn.com.gallelia.carfinance.ui.activities.MyOrderListActivity;
import cn.com.gallelia.carfinance.ui.activities.WebViewActivity;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommitOrderActivityTest {

    private BackendServer server;
    private byte[] photo;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.server();
        // The picture is found next to the BackendServer class and read once per test into bytes.
        photo = Files.readAllBytes(Paths.get(BackendServer.class.getResource("placeholder.png").toURI()));
    }

    /** Clicks a row of the list in the bottom dialog now showing, then its confirm button. */
    private static void choose(int position) throws Exception {
        // The latest dialog is the bottom chooser opened by the click just before this call.
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(row((RecyclerView) dialog.findViewById(R.id.rcv), position));
        // Clicking a row only selects it; the choice is applied by the confirm button.
        click(dialog.findViewById(R.id.tv_confirm));
    }

    /** Taps a photo, picks "从相册选择" and answers the gallery with the test picture. */
    private void pickPhoto(CommitOrderActivity activity, View page, int id) throws Exception {
        click(page, id);
        // The returned intent is a gallery pick, so the upload went through the album option and
        // not the camera.
        assertEquals(Intent.ACTION_PICK, MemberScreens.pickPhoto(activity, photo).getAction());
    }

    /** The order screen as the detail screen's order button opens it, with its requests answered. */
    private CommitOrderActivity openFrom(CarDetail car) throws Exception {
        CommitOrderActivity activity = Robolectric.buildActivity(CommitOrderActivity.class,
                new Intent().putExtra("data", car)).setup().get();
        // Returns false while any dialog shown so far is still open, so the wizard is handed back
        // only once its startup requests have finished.
        waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    return false;
                }
            }
            return true;
        });
        return activity;
    }

    private static void next(View screen) throws Exception {
        // Pages 1 to 4 share this next button; page 0 has its own, tv_nexstep.
        click(screen, R.id.tv_nexstep2);
    }

    @Test
    public void anOrderWalksTheFivePagesAndIsKeptOnTheServer() throws Exception {
        MemberBean member = TestBackend.login("13700001107");
        CarDetailActivity detail = CarDetailActivityTest.open("CM001", 1);
        click(detail, R.id.tv_commitorder);
        // The wizard is built from the same CarDetail the detail screen put in its started intent.
        CarDetail car = (CarDetail) shadowOf(detail).getNextStartedActivity().getSerializableExtra("data");
        CommitOrderActivity activity = openFrom(car);
        View screen = activity.getWindow().getDecorView();

        // Page 0: colour and plan.
        click(screen, R.id.tv_nexstep);
        // Clicking next with nothing chosen raises the page prompt and leaves the wizard on page
        // 0.
        assertEquals("请完善页面信息", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.ll_selcolor);
        // Row 1 of the colour list gives black.
        choose(1);
        assertEquals("黑", text(screen, R.id.tv_color));
        click(screen, R.id.ll_selplan);
        // Row 1 of the plan list is the plan stored later as P002.
        choose(1);
        assertEquals("首付1.8万   48期  月供2560.0元  网约车", text(screen, R.id.tv_plan));
        click(screen, R.id.tv_nexstep);
        // A complete page 0 moves the pager to index 1.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.nvp)).getCurrentItem());

        // Page 1: ID card.
        next(screen);
        // Each page is first tried empty to check its prompt.
        assertEquals("请完善页面信息", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_name, "李四");
        type(screen, R.id.et_idcard, "610102199001011234");
        pickPhoto(activity, screen, R.id.iv_id_front);
        // A picked photo is set on the activity some time after the pick, so each getter is
        // awaited before going on.
        waitFor(() -> activity.getImgIdcardFront() != null);
        pickPhoto(activity, screen, R.id.iv_id_back);
        waitFor(() -> activity.getImgIdcardBack() != null);
        next(screen);

        // Page 2: driving licence.
        next(screen);
        assertEquals("请完善页面信息", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_drive_num, "610102199001011234");
        pickPhoto(activity, screen, R.id.iv_drive_front);
        waitFor(() -> activity.getImgDrivingFront() != null);
        pickPhoto(activity, screen, R.id.iv_drive_back);
        waitFor(() -> activity.getImgDrivingBack() != null);
        next(screen);

        // Page 3: bank card.
        next(screen);
        assertEquals("请完善页面信息", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_bankname, "中国银行西安分行");
        type(screen, R.id.et_bank_num, "6216610200001234567");
        pickPhoto(activity, screen, R.id.iv_bank);
        waitFor(() -> activity.getBankCardPhoto() != null);
        next(screen);

        // Page 4: summary, the credit-check consent, and submitting.
        assertEquals("确认提交", text(screen, R.id.tv_nexstep2));
        assertEquals("李四", text(screen, R.id.tv_name));
        assertEquals(member.getPhone(), text(screen, R.id.tv_phone));
        assertEquals("6216610200001234567", text(screen, R.id.tv_banknum));
        click(screen, R.id.ll_zhengxin);
        Intent consent = started(activity, WebViewActivity.class);
        // The credit-check consent opens the web screen with a URL ending in the licence page.
        assertTrue(consent.getStringExtra("url").endsWith("zhengxing_license.html"));
        next(screen);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Submission is done when the wizard has started its next screen.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("您的资料已提交", result(activity));
        assertTrue(activity.isFinishing());

        List<JsonObject> orders = server.ordersOf(member.getMemberNo());
        // The member has exactly one order after a single submission.
        assertEquals(1, orders.size());
        JsonObject order = orders.get(0);
        assertEquals(1, order.get("orderStatus").getAsInt());
        assertEquals(1, order.get("orderType").getAsInt());
        assertEquals("CM001", order.get("carModelId").getAsString());
        // The plan chosen as row 1 on page 0 is stored as P002.
        assertEquals("P002", order.get("planId").getAsString());
        assertEquals("黑", order.get("color").getAsString());
        assertEquals(car.getStoreId(), order.get("storeId").getAsString());
        // The stored money matches the chosen plan's down payment: 1.8 × 10000 = 18000.
        assertEquals(18000, order.get("money").getAsDouble(), 0);
        assertEquals("李四", order.get("name").getAsString());
        assertEquals("610102199001011234", order.get("idcard").getAsString());
        assertEquals("中国银行西安分行", order.get("bankName").getAsString());
        assertEquals("6216610200001234567", order.get("bankNo").getAsString());
        // Each of the five photo fields names an upload the server holds.
        for (String photoField : new String[]{"imgIdcardFront", "imgIdcardBack", "imgDrivingFront", "imgDrivingBack", "imageBank"}) {
            assertNotNull(photoField, server.upload(order.get(photoField).getAsString()));
        }

        // Once the salesman confirms it, the row shows when it was submitted; the member pays its
        // plan's deposit and the list shows the paid state without a pull.
        String orderNo = order.get("orderNo").getAsString();
        // Confirming the order needs the salesman's login; the member logs back in afterwards.
        TestBackend.login("13700001120");
        // toBlocking().single() waits for the one response, so the confirmation is stored before
        // the list is opened.
        RetrofitClient.getInstance().getApi().confirmSalesman(new ParamsBuilder("orderNo", "type").values(orderNo, 1).build()).toBlocking().single();
        TestBackend.login("13700001107");
        MyOrderListActivity list = openOrderList(1);
        RecyclerView all = rows(list, 0);
        // The confirmed row shows a prefix, two spaces and the order's stored creation date.
        assertEquals("提单  " + order.get("orderCreateDate").getAsString(), text(row(all, orderNo), R.id.tv_ordertime));
        click(row(all, orderNo).findViewById(R.id.tv_commit));
        ChoosePayActivity pay = Robolectric.buildActivity(ChoosePayActivity.class, started(list, ChoosePayActivity.class)).setup().get();
        // The deposit to pay is 1000.0; the test waits until the screen shows that amount.
        waitFor(() -> "1000.0".equals(text(pay, R.id.tv_payAmount)));
        click(pay, R.id.tv_commit);
        // The first submit creates the online bill; the test waits until exactly one unpaid bill
        // exists.
        waitFor(() -> server.billing().unpaid(orderNo).size() == 1);
        server.billing().pay(server.billing().unpaid(orderNo).get(0));
        click(pay, R.id.tv_commit);
        // The list read earlier updates the row's status without a pull once payment succeeds.
        waitFor(() -> "审核中".equals(text(row(all, orderNo), R.id.tv_orderstatus)));
        // A paid order ends at status 3, as in the payment tests.
        assertEquals(3, server.order(orderNo).get("orderStatus").getAsInt());
    }

    /** The result page that the wizard opened, with the message it shows. */
    private static String result(CommitOrderActivity wizard) {
        // The result page is built from the intent the wizard started.
        CommitOrderResultActivity result = Robolectric.buildActivity(CommitOrderResultActivity.class,
                started(wizard, CommitOrderResultActivity.class)).setup().get();
        return text(result, R.id.tv_info);
    }

    @Test
    public void aReOrderIsPrefilledFromTheSavedDataAndSentAsAReOrder() throws Exception {
        MemberBean member = TestBackend.login("13700000622");
        // The second argument here differs from the first test's; the order made below is the
        // long-rent one.
        CarDetailActivity detail = CarDetailActivityTest.open("CM001", 2);
        click(detail, R.id.tv_commitorder);
        CarDetail car = (CarDetail) shadowOf(detail).getNextStartedActivity().getSerializableExtra("data");
        // A long-rent order first, made through the app's own request, saves the member's data.
        CommitOrderActivity first = openFrom(car);
        View screen = first.getWindow().getDecorView();
        // All five pages sit in one window, so later pages' fields are filled before paging to
        // them.
        click(screen, R.id.tv_nexstep);
        type(screen, R.id.et_name, "王五");
        type(screen, R.id.et_idcard, "610102198801011111");
        for (int id : new int[]{R.id.iv_id_front, R.id.iv_id_back, R.id.iv_drive_front, R.id.iv_drive_back, R.id.iv_bank}) {
            pickPhoto(first, screen, id);
        }
        // Waits for the bank card photo and the back of the driving licence to be set.
        waitFor(() -> first.getBankCardPhoto() != null && first.getImgDrivingBack() != null);
        type(screen, R.id.et_drive_num, "610102198801011111");
        type(screen, R.id.et_bankname, "招商银行");
        type(screen, R.id.et_bank_num, "6225880000001111");
        // Four next clicks go from page 1 to 2, 2 to 3 and 3 to 4, then submit from page 4.
        for (int page = 1; page <= 4; page++) {
            next(screen);
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(first::isFinishing);
        // Takes the first submission's started intent off the record so it cannot be read as the
        // reorder's.
        shadowOf(first).getNextStartedActivity();
        // Only one order exists yet, so index 0 is the order being reordered.
        String firstOrder = server.ordersOf(member.getMemberNo()).get(0).get("orderNo").getAsString();

        // These three settings on the same CarDetail make the wizard open as a reorder of
        // firstOrder.
        car.setAgainCreate(true);
        car.setOrderNo(firstOrder);
        car.setAgainCreatOrderType("1");
        CommitOrderActivity again = openFrom(car);
        View page = again.getWindow().getDecorView();
        // Saved data fills the fields after setup, so the test waits for the name to appear.
        waitFor(() -> "王五".equals(text(page, R.id.et_name)));
        assertEquals("610102198801011111", text(page, R.id.et_drive_num));
        assertEquals("招商银行", text(page, R.id.et_bankname));
        assertEquals("6225880000001111", text(page, R.id.et_bank_num));
        // With every field prefilled, page 0's next and four more clicks reach the confirmation
        // dialog.
        click(page, R.id.tv_nexstep);
        for (int step = 1; step <= 4; step++) {
            next(page);
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        // A reorder ends with a different result message from a new order.
        assertEquals("客户订单资料已重新提交", result(again));
        // The reorder is stored as the member's second order, at index 1.
        JsonObject reorder = server.ordersOf(member.getMemberNo()).get(1);
        assertEquals(firstOrder, reorder.get("againOrderNo").getAsString());
        // The reorder links to the first order and is stored with order type 2 and plan L001.
        assertEquals(2, reorder.get("orderType").getAsInt());
        assertEquals("L001", reorder.get("planId").getAsString());
        assertEquals("王五", reorder.get("name").getAsString());
    }
}
