/*
 * Each test builds one screen with Robolectric, waits with waitFor for its asynchronous load, and
 * then reads rows through the shared row() and text() helpers. It checks either what the screen
 * shows or the result or Intent the screen hands back. The store test writes MyApplication's
 * static latitude and longitude, so setUp saves them and tearDown restores them. Being static,
 * they would otherwise leak into later tests.
 */
package cn.com.gallelia.carfinance;

import static cn.com.gallelia.carfinance.OrderScreens.click;
import static cn.com.gallelia.carfinance.OrderScreens.row;
import static cn.com.gallelia.carfinance.OrderScreens.started;
import static cn.com.gallelia.carfinance.OrderScreens.text;
import static cn.com.gallelia.carfinance.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.com.gallelia.carfinance.api.RetrofitClient;
import cn.com.gallelia.carfinance.app.MyApplication;
import cn.com.gallelia.carfinance.module.CarListBean;
import cn.com.gallelia.carfinance.module.ConsultBean;
import cn.com.gallelia.carfinance.module.PlanlistBean;
import cn.com.gallelia.carfinance.module.ShopBean;
import cn.com.gallelia.carfinance.ui.activities.CarConfigActivity;
import cn.com.gallelia.carfinance.ui.activities.ChooseCityActivity;
import cn.com.gallelia.carfinance.ui.activities.CommitOrderResultActivity;
import cn.com.gallelia.carfinance.ui.activities.ConsultResultActivity;
import cn.com.gallelia.carfinance.ui.activities.PlanListActivity;
import cn.com.gallelia.carfinance.ui.activities.SelCarActivity;
import cn.com.gallelia.carfinance.ui.activities.ShopListActivity;
import cn.com.gallelia.carfinance.ui.activities.StorageListActivity;
import cn.com.gallelia.carfinance.util.AppUtils;
import cn.com.gallelia.carfinance.util.CacheUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kennyc.view.MultiStateView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The car detail's sub-screens, each started from the Intent its callers build (CarDetailActivity,
 * FragmentDetail*, FragmentCommitOrder0, CommitOrderActivity), against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CarSubScreensTest {

    /**
     * Holds the device position saved before each test, which tearDown restores.
     */
    private double latitude, longitude;

    @Before
    public void setUp() throws Exception {
        // Called for its effect only; the returned server is not kept, since no test here changes
        // its answers.
        TestBackend.server();
        latitude = MyApplication.latitude;
        longitude = MyApplication.longitude;
    }

    @After
    public void tearDown() throws Exception {
        // Lets butterknife's click debounce end, which later tests' clicks rely on.
        waitFor(() -> true);
        // Restores the static position that the store test overwrote.
        MyApplication.latitude = latitude;
        MyApplication.longitude = longitude;
    }

    @Test
    public void carParametersShowGroupHeadersAndTheirValues() throws Exception {
        Intent intent = new Intent().putExtra("id", "CM001");
        CarConfigActivity activity = Robolectric.buildActivity(CarConfigActivity.class, intent).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.rcv);
        waitFor(() -> list.getAdapter().getItemCount() > 0);

        // Three groups of 4, 2 and 2 parameters: a header row before each group's rows.
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals("基本参数", text(row(list, 0), R.id.tv_headname));
        assertEquals("厂商", text(row(list, 1), R.id.tv_configname));
        assertEquals("上汽大众", text(row(list, 1), R.id.tv_configvalue));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.tv_thin).getVisibility());
        // A group's last row ends with the thick divider.
        assertEquals(View.GONE, row(list, 4).findViewById(R.id.tv_thin).getVisibility());
        assertEquals(View.VISIBLE, row(list, 4).findViewById(R.id.tv_rough).getVisibility());
        // Row 5 is the second header, because the first header sits at row 0 and its four rows at
        // 1 to 4, so row 4 ends the first group.
        assertEquals("车身", text(row(list, 5), R.id.tv_headname));
    }

    @Test
    public void parametersOfAnUnknownModelShowTheErrorState() throws Exception {
        Intent intent = new Intent().putExtra("id", "NONE");
        CarConfigActivity activity = Robolectric.buildActivity(CarConfigActivity.class, intent).setup().get();
        final MultiStateView state = (MultiStateView) activity.findViewById(R.id.multiStateView);
        // An unknown model id is expected to end in the error state.
        waitFor(() -> state.getViewState() == MultiStateView.VIEW_STATE_ERROR);
    }

    @Test
    public void rentToOwnPlansListAndTheOnePickedGoesBack() throws Exception {
        // As FragmentDetailRentBuy opens it: the model and type 2, for result 1001.
        Intent intent = new Intent().putExtra("id", "CM001").putExtra("type", 2);
        PlanListActivity activity = Robolectric.buildActivity(PlanListActivity.class, intent).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.rcv);
        waitFor(() -> list.getAdapter().getItemCount() == 3);

        View second = row(list, 1);
        assertEquals("网约车", text(second, R.id.tv_type));
        // Down payments of this size are shown in 万: 18000, read back below, appears as 1.8.
        assertEquals("1.8", text(second, R.id.tv_paymentdown));
        assertEquals("万", text(second, R.id.tv_money_unit));
        assertEquals("48", text(second, R.id.tv_saletenancy));
        assertEquals("2560", text(second, R.id.tv_monthrent));
        // Tapping a row finishes the list with RESULT_OK and the tapped plan serialized under the
        // data extra.
        second.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        PlanlistBean plan = (PlanlistBean) shadowOf(activity).getResultIntent().getSerializableExtra("data");
        assertEquals("P002", plan.getPlanId());
        // A delta of 0 makes the double comparison exact.
        assertEquals(18000, plan.getPaymentDown(), 0);
    }

    @Test
    public void longRentPlansShowDepositTermAndMonthlyRent() throws Exception {
        // As FragmentDetailRent opens it: type 3.
        Intent intent = new Intent().putExtra("id", "CM001").putExtra("type", 3);
        PlanListActivity activity = Robolectric.buildActivity(PlanListActivity.class, intent).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.rcv);
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        View first = row(list, 0);
        // Long-rent deposits such as 5000 keep the 元 unit.
        assertEquals("5000", text(first, R.id.tv_firstpay));
        assertEquals("元", text(first, R.id.tv_money_unit));
        assertEquals("12", text(first, R.id.tv_period));
        assertEquals("3200", text(first, R.id.tv_monthpay));
        row(list, 1).performClick();
        PlanlistBean plan = (PlanlistBean) shadowOf(activity).getResultIntent().getSerializableExtra("data");
        // The second row's plan comes back with long-rent id L002, the same id that
        // CarDetailActivityTest hands back by hand.
        assertEquals("L002", plan.getLongRentPlanId());
    }

    @Test
    public void storesByDistanceReloadForAChosenCityAndNavigate() throws Exception {
        // The config that the splash screen caches, with its provinces and cities.
        CacheUtils.put("cache_bean", RetrofitClient.getInstance().getApi().getCarFilter().toBlocking().single().getData());
        // A fixed position makes the distances, and so the order of the stores, the same on every
        // run.
        MyApplication.latitude = 34.2300;
        MyApplication.longitude = 108.8900;
        // As CarDetailActivity opens it to pick a store for a consult.
        Intent intent = new Intent().putExtra("type", "select").putExtra("cityName", "西安").putExtra("cityId", "610100");
        ActivityController<ShopListActivity> controller = Robolectric.buildActivity(ShopListActivity.class, intent).setup();
        // The controller is kept so the store list can be paused and resumed around the city
        // picker.
        ShopListActivity shop = controller.get();
        final RecyclerView list = (RecyclerView) shop.findViewById(R.id.rcv);
        final TextView count = (TextView) shop.findViewById(R.id.tv_count);
        // Waits for the count label to read 3, the number of stores in the city the Intent names.
        waitFor(() -> "3".equals(count.getText().toString()));

        // Nearest first, each with its distance from the phone's position.
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        assertEquals("西安高新店", text(row(list, 0), R.id.tv_shopname));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_near).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_near).getVisibility());
        double near = ((ShopBean) adapter.getItem(0)).getDistance();
        double far = ((ShopBean) adapter.getItem(2)).getDistance();
        // Only bounds are checked, in whatever unit getDistance() uses: the nearest is under 1000
        // and closer than the second, and the farthest is over 10000.
        assertTrue(near < 1000 && near < ((ShopBean) adapter.getItem(1)).getDistance() && far > 10000);
        // The expected label goes through the same AppUtils.formatDistance, so its format is not
        // spelled out here.
        assertEquals(AppUtils.formatDistance(near), text(row(list, 0), R.id.tv_distance));

        shop.findViewById(R.id.ll_area).performClick();
        Intent choose = started(shop, ChooseCityActivity.class);
        // The store list is paused while the city picker is in front and resumed after its result
        // arrives, following the lifecycle a real switch would run.
        controller.pause();
        ChooseCityActivity city = Robolectric.buildActivity(ChooseCityActivity.class, choose).setup().get();
        assertEquals("西安", text(city, R.id.tv_currentCity));
        ViewGroup provinces = (ViewGroup) city.findViewById(R.id.ll_content);
        // The three provinces come from the filter config cached at the top of this test.
        assertEquals(3, provinces.getChildCount());
        assertEquals("陕西省", text(provinces.getChildAt(0), R.id.tv_province));
        // Each province holds its cities in a nested list, and row 1 of the first province is the
        // city picked next.
        View xianyang = row((RecyclerView) provinces.getChildAt(0).findViewById(R.id.recyclerview), 1);
        assertEquals("咸阳", ((TextView) xianyang).getText().toString());
        // Tapping a city finishes the picker at once, with the chosen city in its result.
        xianyang.performClick();
        assertTrue(city.isFinishing());

        // The picker's own result Intent is handed to the store list as onActivityResult. The list
        // then reloads for the new city, down to one store.
        shadowOf(shop).receiveResult(choose, Activity.RESULT_OK, shadowOf(city).getResultIntent());
        controller.resume();
        waitFor(() -> "1".equals(count.getText().toString()));
        assertEquals("咸阳", text(shop, R.id.tv_area));
        assertEquals("咸阳世纪大道店", text(row(list, 0), R.id.tv_shopname));

        // The navigate button offers Baidu and Amap; Amap gets the store's position.
        click(row(list, 0).findViewById(R.id.ll_navi));
        AlertDialog maps = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 is the second map option in the dialog.
        shadowOf(maps).clickOnItem(1);
        waitFor(() -> true);
        Intent navigate = shadowOf(shop).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, navigate.getAction());
        assertEquals("com.autonavi.minimap", navigate.getPackage());
        // The Intent's data names the store's latitude and longitude as dlat and dlon, and the
        // data string doubles as the failure message.
        assertTrue(navigate.getDataString(), navigate.getDataString().contains("dlat=34.329&dlon=108.709"));

        // Without the Baidu map app the user is told so and the list stays.
        shadowOf(shop.getApplication()).checkActivities(true);
        click(row(list, 0).findViewById(R.id.ll_navi));
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        waitFor(() -> true);
        assertEquals("未安装该地图", ShadowToast.getTextOfLatestToast());
        // The failure is reported by a toast, and the store list stays open.
        assertFalse(shop.isFinishing());
    }

    @Test
    public void goingBackFromStorePickingAnswersOkWithoutAStore() throws Exception {
        Intent intent = new Intent().putExtra("type", "select").putExtra("cityName", "北京").putExtra("cityId", "110100");
        ShopListActivity shop = Robolectric.buildActivity(ShopListActivity.class, intent).setup().get();
        // Backing out of select mode still answers RESULT_OK but with no data extra, so the caller
        // must accept a null store.
        shop.onBackPressed();
        assertTrue(shop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(shop).getResultCode());
        assertNull(shadowOf(shop).getResultIntent().getSerializableExtra("data"));
    }

    @Test
    public void depotsHoldingTheModelListTheirCars() throws Exception {
        // As CarDetailActivity opens it: the model's id.
        Intent intent = new Intent().putExtra("id", "CM003");
        StorageListActivity activity = Robolectric.buildActivity(StorageListActivity.class, intent).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.rcv);
        // This model is held in two depots.
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        View xian = row(list, 0);
        assertEquals("库存", text(activity, R.id.tv_title));
        assertEquals("西安", text(xian, R.id.tv_name));
        // The header count of 4 matches the four cars in the city's nested list below.
        assertEquals("(4台)", text(xian, R.id.tv_num));
        RecyclerView cars = (RecyclerView) xian.findViewById(R.id.recyclerview);
        assertEquals(4, cars.getAdapter().getItemCount());
        assertEquals("LGXCA21", text(row(cars, 0), R.id.tv_carno));
        xian.findViewById(R.id.ll_head).performClick();
        // A header toggles only its own city's car list: the first tap hides it, the next shows it
        // again, and another city's header leaves it alone.
        assertEquals(View.GONE, cars.getVisibility());
        // Each city's header folds its own list at the first tap.
        View second = row(list, 1);
        second.findViewById(R.id.ll_head).performClick();
        assertEquals(View.GONE, second.findViewById(R.id.recyclerview).getVisibility());
        xian.findViewById(R.id.ll_head).performClick();
        assertEquals(View.VISIBLE, cars.getVisibility());
        // A scroll or a refresh binds the rows again: each city's grid keeps one spacing.
        list.getAdapter().notifyDataSetChanged();
        assertEquals(1, ((RecyclerView) row(list, 0).findViewById(R.id.recyclerview)).getItemDecorationCount());
    }

    @Test
    public void aModelInNoDepotShowsTheEmptyState() throws Exception {
        Intent intent = new Intent().putExtra("id", "CM005");
        StorageListActivity activity = Robolectric.buildActivity(StorageListActivity.class, intent).setup().get();
        final MultiStateView state = (MultiStateView) activity.findViewById(R.id.multiStateView);
        // A model held in no depot is expected to end in the empty state.
        waitFor(() -> state.getViewState() == MultiStateView.VIEW_STATE_EMPTY);
    }

    @Test
    public void thePickedCarGoesBackToTheOrderWizard() throws Exception {
        // As FragmentCommitOrder0 opens it: the order's type 1 lists the rent-to-own cars, type 0 the long-rent ones.
        Intent intent = new Intent().putExtra("type", 1);
        SelCarActivity activity = Robolectric.buildActivity(SelCarActivity.class, intent).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.rcv);
        waitFor(() -> list.getAdapter().getItemCount() > 0);

        // Type 1 gives five cars, and row 2 is the one picked below.
        assertEquals(5, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("大众 朗逸 2026款 1.5L 自动舒适版", text(first, R.id.tv_title));
        assertEquals("2.5", text(first, R.id.tv_down));
        assertEquals("万", text(first, R.id.tv_money_unit));
        assertEquals("2980元", text(first, R.id.tv_month));
        // A row's buy block stays hidden in this list.
        assertEquals(View.GONE, first.findViewById(R.id.ll_buy).getVisibility());
        row(list, 2).performClick();

        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("CM003", ((CarListBean) result.getSerializableExtra("data")).getCarModelId());
        // The type the screen was opened with is echoed in the result next to the car.
        assertEquals(1, result.getIntExtra("type", -1));

        SelCarActivity longRent = Robolectric.buildActivity(SelCarActivity.class, new Intent().putExtra("type", 0)).setup().get();
        final RecyclerView cars = (RecyclerView) longRent.findViewById(R.id.rcv);
        waitFor(() -> cars.getAdapter().getItemCount() > 0);
        BaseQuickAdapter adapter = (BaseQuickAdapter) cars.getAdapter();
        assertEquals(5, adapter.getItemCount());
        // The same position holds CM004 for type 0 and CM003 for type 1, so the list depends on
        // the type extra.
        assertEquals("CM004", ((CarListBean) adapter.getItem(2)).getCarModelId());
    }

    @Test
    public void consultResultShowsTheStorePhoneAndDialsIt() throws Exception {
        ConsultBean consult = new ConsultBean();
        consult.setStorePhone("029-88001001");
        Intent intent = new Intent().putExtra("data", consult);
        ConsultResultActivity activity = Robolectric.buildActivity(ConsultResultActivity.class, intent).setup().get();
        assertEquals("029-88001001", text(activity, R.id.tv_phone));

        // Without the call permission a tap asks for it and dials nothing.
        click(activity, R.id.tv_phone);
        // Robolectric records the permission request as a started activity with this action, and
        // no call is started before the grant.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // Once the permission is granted, the same tap starts ACTION_CALL with a tel: URI built
        // from the shown number.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(activity, R.id.tv_phone);
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:029-88001001", call.getDataString());

        click(activity, R.id.tv_confirm);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void orderResultGoesBack() throws Exception {
        CommitOrderResultActivity result = Robolectric.buildActivity(CommitOrderResultActivity.class, new Intent()).setup().get();
        assertEquals("提单完成", text(result, R.id.tv_title));
        Toolbar toolbar = (Toolbar) result.findViewById(R.id.toolbar);
        // The toolbar's navigation button is an ImageButton child, so every such child is clicked
        // to press it.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(result.isFinishing());
    }
}
