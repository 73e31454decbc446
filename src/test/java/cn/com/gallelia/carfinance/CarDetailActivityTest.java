/*
 * Tests the car detail screen, whose ViewPager holds a buy page, a rent-to-own page and a
 * long-rent page, and starts on the page given by the index extra. open() builds the screen for a
 * model and waits until getCarDetail() is set. page() finds a page's view by fragment class, so
 * each test reads figures straight from the tab it checks. The tests cover what each page shows,
 * the refusal of a tab the car lacks, the screens the buttons start and the plan they return, the
 * order Intent, a failed load, unsubscribing on destroy, and recreation.
 */
package cn.com.gallelia.carfinance;

import static cn.com.gallelia.carfinance.OrderScreens.click;
import static cn.com.gallelia.carfinance.OrderScreens.row;
import static cn.com.gallelia.carfinance.OrderScreens.started;
import static cn.com.gallelia.carfinance.OrderScreens.text;
import static cn.com.gallelia.carfinance.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.com.gallelia.carfinance.module.CarDetail;
import cn.com.gallelia.carfinance.module.PlanlistBean;
import cn.com.gallelia.carfinance.ui.activities.CarConfigActivity;
import cn.com.gallelia.carfinance.ui.activities.CarDetailActivity;
import cn.com.gallelia.carfinance.ui.activities.CommitOrderActivity;
import cn.com.gallelia.carfinance.ui.activities.PlanListActivity;
import cn.com.gallelia.carfinance.ui.activities.ShopListActivity;
import cn.com.gallelia.carfinance.ui.activities.StorageListActivity;
import cn.com.gallelia.carfinance.ui.fragments.FragmentDetailBuy;
import cn.com.gallelia.carfinance.ui.fragments.FragmentDetailRent;
import cn.com.gallelia.carfinance.ui.fragments.FragmentDetailRentBuy;

import com.kennyc.view.MultiStateView;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import rx.Subscription;

@RunWith(RobolectricTestRunner.class)
public class CarDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts logged in through TestBackend.
        TestBackend.login("13700000601");
    }

    /** Opens the detail of a car on a tab and waits for it to load. */
    static CarDetailActivity open(String carModelId, int index) throws Exception {
        Intent intent = new Intent().putExtra("id", carModelId).putExtra("index", index);
        final CarDetailActivity activity = Robolectric.buildActivity(CarDetailActivity.class, intent).setup().get();
        // The detail loads asynchronously, so waiting on getCarDetail() keeps tests from reading
        // empty views.
        waitFor(() -> activity.getCarDetail() != null);
        return activity;
    }

    static View page(CarDetailActivity activity, Class<? extends Fragment> type) {
        // Searches every fragment the manager holds, so a page is found whichever tab is current;
        // fragments of other types are skipped.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        // Listing the fragments in the message shows which pages did exist when the wanted one is
        // missing.
        throw new AssertionError("no page " + type.getSimpleName() + " in " + activity.getSupportFragmentManager().getFragments());
    }

    @Test
    public void theDetailShowsPicturesPricesAndEachTabsFigures() throws Exception {
        CarDetailActivity activity = open("CM001", 1);
        View screen = activity.getWindow().getDecorView();

        // The Banner's first child is cast to ViewPager, and its adapter count is the number of
        // picture pages.
        ViewPager pictures = (ViewPager) ((Banner) activity.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, pictures.getAdapter().getCount());
        assertEquals("大众 朗逸 2026款 1.5L 自动舒适版", text(screen, R.id.tv_carname));
        assertEquals("颜色：白/黑/银", text(screen, R.id.tv_color));
        assertEquals("12.99", text(screen, R.id.tv_guideprice));
        assertEquals("库存：4", text(screen, R.id.tv_storage));
        // The commit button shows on page 1 and, as the end of this test checks, is hidden on the
        // buy page 0.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_commitorder).getVisibility());

        View buy = page(activity, FragmentDetailBuy.class);
        assertEquals("11.29", text(buy, R.id.tv_marketprice));
        assertEquals("咸阳世纪大道店", text(buy, R.id.tv_shopname));
        // The distance depends on the device's position, so only its unit is checked.
        assertTrue(text(buy, R.id.tv_distance).endsWith("km"));
        assertEquals(4, ((RecyclerView) buy.findViewById(R.id.rcv_config)).getAdapter().getItemCount());

        View rentBuy = page(activity, FragmentDetailRentBuy.class);
        assertEquals("非网约车", text(rentBuy, R.id.tv_isnetcar));
        // A 36-month term shows as 3 years on the year label, just as 12 months show as 1 year on
        // the long-rent page below and 24 months as 2 years after a plan is picked.
        assertEquals("先用3年", text(rentBuy, R.id.tv_year));
        assertEquals("2.5", text(rentBuy, R.id.tv_firstpay));
        assertEquals("万", text(rentBuy, R.id.tv_money_unit));
        assertEquals("36", text(rentBuy, R.id.tv_period));
        assertEquals("2980", text(rentBuy, R.id.tv_monthpay));
        assertEquals("元", text(rentBuy, R.id.tv_month_unit));

        View rent = page(activity, FragmentDetailRent.class);
        assertEquals("先用1年", text(rent, R.id.tv_year));
        assertEquals("5000", text(rent, R.id.tv_firstpay));
        assertEquals("12", text(rent, R.id.tv_period));
        assertEquals("1年后还车或续租", text(rent, R.id.tv_year2));

        click(screen, R.id.tv_sel_buy);
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_commitorder).getVisibility());
    }

    @Test
    public void aTabTheCarDoesNotOfferShowsWhy() throws Exception {
        CarDetailActivity activity = open("CM006", 2);
        click(activity, R.id.tv_sel_buy);
        // The car opens on page 2 and lacks direct purchase, so tapping the buy tab leaves the
        // pager where it was and only shows a toast.
        assertEquals("此商品不支持直购", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void theTabsOpenTheirScreensAndTakeTheChosenPlan() throws Exception {
        CarDetailActivity activity = open("CM001", 2);
        View rent = page(activity, FragmentDetailRent.class);

        click(rent, R.id.tv_moreconfig);
        // Each tap's Intent is taken in turn and checked for the extras the next screen reads.
        Intent config = started(activity, CarConfigActivity.class);
        assertEquals("CM001", config.getStringExtra("id"));
        click(rent, R.id.tv_moreshop);
        Intent shops = started(activity, ShopListActivity.class);
        assertEquals("610400", shops.getStringExtra("cityId"));
        click(activity, R.id.tv_storage);
        Intent storage = started(activity, StorageListActivity.class);

        click(rent, R.id.tv_moreplan);
        Intent plans = started(activity, PlanListActivity.class);
        // The long-rent page asks the plan list for type 3, while the rent-to-own page uses type
        // 2, as CarSubScreensTest's plan tests show.
        assertEquals(3, plans.getIntExtra("type", 0));
        PlanlistBean plan = new PlanlistBean(null, 0, 0, 0, 0, "L002", 8000, 24, 2900);
        // The plan list's answer is delivered by hand as onActivityResult, with the plan under the
        // data extra. Its id, its first payment of 8000 and its term of 24 are the fields read
        // back here and in the order.
        shadowOf(activity).receiveResult(plans, Activity.RESULT_OK, new Intent().putExtra("data", plan));
        assertEquals("24", text(rent, R.id.tv_period));
        assertEquals("8000", text(rent, R.id.tv_firstpay));
        assertEquals("先用2年", text(rent, R.id.tv_year));

        click(activity, R.id.tv_commitorder);
        Intent order = started(activity, CommitOrderActivity.class);
        CarDetail car = (CarDetail) order.getSerializableExtra("data");
        assertEquals("L002", car.getLongRentPlanId());
        // The order Intent carries the detail with the picked long-rent plan's id, and type 0
        // marks a long-rent order.
        assertEquals(0, car.getType());
    }

    @Test
    public void aPickedRentToOwnPlanShowsItsDownPaymentWithItsUnit() throws Exception {
        CarDetailActivity activity = open("CM005", 1);
        View rentBuy = page(activity, FragmentDetailRentBuy.class);
        // Joining the two labels checks number and unit together: this car's 5000 shows in 元,
        // while larger sums such as 18000 show as 1.8 with 万.
        assertEquals("5000元", text(rentBuy, R.id.tv_firstpay) + text(rentBuy, R.id.tv_money_unit));

        click(rentBuy, R.id.tv_moreplan);
        Intent plans = shadowOf(activity).getNextStartedActivity();
        PlanListActivity planList = Robolectric.buildActivity(PlanListActivity.class, plans).setup().get();
        final RecyclerView list = (RecyclerView) planList.findViewById(R.id.rcv);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        // Hands back the plan list's own result code and Intent, so the check covers the value the
        // list really returns.
        shadowOf(activity).receiveResult(plans, shadowOf(planList).getResultCode(), shadowOf(planList).getResultIntent());
        assertEquals("5000元", text(rentBuy, R.id.tv_firstpay) + text(rentBuy, R.id.tv_money_unit));
    }

    @Test
    public void commitBeforeTheDetailHasLoadedDoesNothing() throws Exception {
        // Makes the details call fail with a message for this test only; the finally block clears
        // the failure with null so later tests load normally.
        TestBackend.server().failWith("app/car/details.do", "服务器繁忙");
        try {
            Intent intent = new Intent().putExtra("id", "CM001").putExtra("index", 1);
            CarDetailActivity activity = Robolectric.buildActivity(CarDetailActivity.class, intent).setup().get();
            MultiStateView state = (MultiStateView) activity.findViewById(R.id.multiStateView);
            waitFor(() -> state.getViewState() == MultiStateView.VIEW_STATE_ERROR);
            click(activity, R.id.tv_commitorder);
            // With no detail loaded, the commit tap must start no screen.
            assertNull(shadowOf(activity).getNextStartedActivity());
        } finally {
            TestBackend.server().failWith("app/car/details.do", null);
        }
    }

    @Test
    public void aClosedDetailNoLongerFollowsLogins() throws Exception {
        ActivityController<CarDetailActivity> controller = Robolectric.buildActivity(CarDetailActivity.class,
                new Intent().putExtra("id", "CM001").putExtra("index", 1)).setup();
        waitFor(() -> controller.get().getCarDetail() != null);
        // Destroying through the controller runs the whole lifecycle. Afterwards the private
        // loginSubscription, read by reflection, must be unsubscribed.
        controller.pause().stop().destroy();
        Field login = CarDetailActivity.class.getDeclaredField("loginSubscription");
        login.setAccessible(true);
        assertTrue(((Subscription) login.get(controller.get())).isUnsubscribed());
    }

    @Test
    public void aRecreatedDetailShowsTheCarAgainOnEachTab() throws Exception {
        Intent intent = new Intent().putExtra("id", "CM001").putExtra("index", 1);
        ActivityController<CarDetailActivity> controller = Robolectric.buildActivity(CarDetailActivity.class, intent).setup();
        waitFor(() -> controller.get().getCarDetail() != null);
        // recreate() gives a new activity instance, so the wait and the page lookups use that
        // instance and not the first one.
        CarDetailActivity activity = controller.recreate().get();
        waitFor(() -> activity.getCarDetail() != null);
        assertEquals("11.29", text(page(activity, FragmentDetailBuy.class), R.id.tv_marketprice));
        assertEquals("2980", text(page(activity, FragmentDetailRentBuy.class), R.id.tv_monthpay));
        assertEquals("5000", text(page(activity, FragmentDetailRent.class), R.id.tv_firstpay));
    }
}
