/*
 * Robolectric tests of the car fragment, which shows three ViewPager tabs of car lists. Each tab
 * has drop-down filters shown in a PopupWindow, a SmartRefreshLayout for paging, and rows that
 * open the car detail. setUp caches the filter config under cache_bean, hosts the fragment in a
 * bare FragmentActivity and waits until the third tab's view exists. Tests read titles and row
 * texts through the CarTabs and OrderScreens helpers. choose and firstText pick a drop-down option
 * by the text of its first TextView. The main looper is idled between filter steps and after each
 * test so that a click debounce does not swallow the next click.
 */
package cn.com.gallelia.carfinance;

import static cn.com.gallelia.carfinance.CarTabs.row;
import static cn.com.gallelia.carfinance.CarTabs.titles;
import static cn.com.gallelia.carfinance.OrderScreens.row;
import static cn.com.gallelia.carfinance.OrderScreens.started;
import static cn.com.gallelia.carfinance.OrderScreens.text;
import static cn.com.gallelia.carfinance.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import backend.BackendServer;
import cn.com.gallelia.carfinance.adapter.FragmentTabAdapter;
import cn.com.gallelia.carfinance.api.RetrofitClient;
import cn.com.gallelia.carfinance.module.ConfigBean;
import cn.com.gallelia.carfinance.ui.activities.CarDetailActivity;
import cn.com.gallelia.carfinance.ui.fragments.FragmentCar;
import cn.com.gallelia.carfinance.util.CacheUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FragmentCarTest {

    private BackendServer server;
    private FragmentActivity activity;
    /**
     * Adapter of the fragment's ViewPager; its items are the three tab fragments whose views the
     * tests search.
     */
    private FragmentTabAdapter tabs;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.server();
        // The config the splash screen caches: the filters' brands and styles come from it.
        ConfigBean config = RetrofitClient.getInstance().getApi().getCarFilter().toBlocking().single().getData();
        // toBlocking().single() fetches the config synchronously, so it is cached before the
        // fragment is added and builds its filters from it.
        CacheUtils.put("cache_bean", config);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentCar car = new FragmentCar();
        // commitNow attaches the fragment at once, so its view and ViewPager exist on the next
        // line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, car).commitNow();
        tabs = (FragmentTabAdapter) ((ViewPager) car.getView().findViewById(R.id.view_pager)).getAdapter();
        // Tab pages appear asynchronously; waiting for the third tab's view lets every test read
        // any of the three pages.
        waitFor(() -> tabs.getItem(2).getView() != null);
    }

    /** Lets butterknife's click debounce end, so the next test's clicks count. */
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachTabListsItsCarsFiltersNarrowThemAndARowOpensTheDetail() throws Exception {
        // Each tab first lists five cars, and each leaves out one named model. This shows the tabs
        // ask for different lists.
        waitFor(() -> titles(tabs, 0).size() == 5 && titles(tabs, 1).size() == 5 && titles(tabs, 2).size() == 5);
        assertFalse(titles(tabs, 0).contains("丰田 汉兰达 2026款 2.5L 双擎四驱"));
        assertFalse(titles(tabs, 1).contains("大众 途观L 2026款 330TSI 豪华版"));
        assertFalse(titles(tabs, 2).contains("丰田 卡罗拉 2026款 1.2T 精英版"));

        // Brand 大众, then price 15万以上 with any style.
        View page = tabs.getItem(0).getView();
        // Opening the brand drop-down and tapping a brand applies it at once, with no confirm. Tab
        // 0 narrows to two cars, and the brand appears in the first selector label.
        page.findViewById(R.id.ll_sel0).performClick();
        choose(R.id.recyclerview, "大众");
        waitFor(() -> titles(tabs, 0).size() == 2);
        assertEquals(Arrays.asList("大众 朗逸 2026款 1.5L 自动舒适版", "大众 途观L 2026款 330TSI 豪华版"), titles(tabs, 0));
        assertEquals("大众", text(page, R.id.tv_sel0));

        // Idling ends the debounce from the previous click, so the price selector tap is not
        // dropped.
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.ll_sel1).performClick();
        choose(R.id.recyclerview1, "15万以上");
        // Unlike the brand list, the price range applies only through the popup's confirm button,
        // which leaves one car.
        popupContent().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> titles(tabs, 0).size() == 1);
        assertEquals("大众 途观L 2026款 330TSI 豪华版", titles(tabs, 0).get(0));
        assertEquals("15万以上", text(page, R.id.tv_sel1));

        // The single remaining row opens the detail with that model's id and index 0.
        row(tabs, 0, 0).performClick();
        Intent detail = started(activity, CarDetailActivity.class);
        assertEquals("CM004", detail.getStringExtra("id"));
        assertEquals(0, detail.getIntExtra("index", -1));

        // Its one car came on page one: scrolling on asks for page two, which adds nothing, and
        // then a pull asks for page one again.
        SmartRefreshLayout refresh = (SmartRefreshLayout) page.findViewById(R.id.refreshLayout);
        // Counts are taken relative to this snapshot, because setUp and the filter steps already
        // called the list endpoint.
        int requests = server.requestCount("app/car/modelList.do");
        // autoLoadMore returns true when it starts a load. The server then counts one more
        // request, for page two.
        assertTrue(refresh.autoLoadMore());
        waitFor(() -> server.requestCount("app/car/modelList.do") == requests + 1);
        // autoRefresh returns false while the layout cannot start a refresh, so it is retried
        // until it starts. Page two added nothing, so one car remains, and the pull makes a
        // further request.
        waitFor(() -> refresh.autoRefresh());
        assertEquals(1, titles(tabs, 0).size());
        waitFor(() -> server.requestCount("app/car/modelList.do") == requests + 2);
    }

    @Test
    public void theRentTabSortsByMonthlyRentAndNarrowsByRentRange() throws Exception {
        // The rent tab is tab 2 and starts with five cars, like the others.
        waitFor(() -> titles(tabs, 2).size() == 5);
        View page = tabs.getItem(2).getView();
        page.findViewById(R.id.ll_sel2).performClick();
        choose(R.id.recyclerview, "月租金由低至高");
        // The new order is taken as applied once a given brand moves to the top row.
        waitFor(() -> titles(tabs, 2).get(0).startsWith("五菱"));
        List<Double> rents = new ArrayList<>();
        // Reads the monthly rent of all five rows and requires them to be ascending already.
        // sort(null) uses the natural order of Double.
        for (int i = 0; i < 5; i++) {
            rents.add(Double.parseDouble(text(row(tabs, 2, i), R.id.tv_month_rent)));
        }
        List<Double> sorted = new ArrayList<>(rents);
        sorted.sort(null);
        assertEquals(sorted, rents);

        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.ll_sel1).performClick();
        // The rent range also applies on confirm, narrowing the tab to one car whose range label
        // is then shown.
        choose(R.id.recyclerview1, "2000-3000");
        popupContent().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> titles(tabs, 2).size() == 1);
        assertEquals("比亚迪 秦PLUS DM-i 2026款 旗舰型", titles(tabs, 2).get(0));
        assertEquals("2000-3000", text(page, R.id.tv_sel1));
    }

    @Test
    public void theTabMadeAgainShowsItsThreePagesUnderThreeTitles() throws Exception {
        // As on a return from the back stack: the view goes and is made again on the same fragment.
        FragmentCar car = (FragmentCar) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // Detaching and then attaching destroys and rebuilds the fragment's view on the same
        // fragment instance, as on a return from the back stack.
        activity.getSupportFragmentManager().beginTransaction().detach(car).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(car).commitNow();
        ViewPager pager = (ViewPager) car.getView().findViewById(R.id.view_pager);
        // The rebuilt view brings its own pager and adapter. Each of the three pages must hang
        // directly under this new pager.
        FragmentTabAdapter again = (FragmentTabAdapter) pager.getAdapter();
        waitFor(() -> again.getItem(2).getView() != null);
        for (int i = 0; i < 3; i++) {
            assertSame(pager, again.getItem(i).getView().getParent());
        }
        waitFor(() -> titles(again, 0).size() == 5);
        // The indicator's first child is the navigator, whose first child holds one title view per
        // tab. A count of three means rebuilding did not add titles.
        ViewGroup navigator = (ViewGroup) ((ViewGroup) car.getView().findViewById(R.id.magic_indicator)).getChildAt(0);
        assertEquals(3, ((ViewGroup) navigator.getChildAt(0)).getChildCount());
    }

    private View popupContent() {
        // The drop-downs are PopupWindows, so their content is reached through the application
        // shadow's latest popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView();
    }

    /** Taps the option with this text in one of the open drop-down's lists. */
    private void choose(int listId, String option) {
        RecyclerView options = (RecyclerView) popupContent().findViewById(listId);
        // Scans adapter positions in order and clicks the first row whose first TextView text
        // matches the option exactly.
        for (int i = 0; i < options.getAdapter().getItemCount(); i++) {
            View item = row(options, i);
            if (firstText(item).getText().toString().equals(option)) {
                item.performClick();
                return;
            }
        }
        // Fails with the option's text when no row matches.
        throw new AssertionError("no option " + option);
    }

    /**
     * Depth-first search that returns the first TextView in child order, or null when there is
     * none. Every non-TextView it visits must be a ViewGroup, or the cast throws.
     */
    private static TextView firstText(View item) {
        if (item instanceof TextView) {
            return (TextView) item;
        }
        ViewGroup group = (ViewGroup) item;
        for (int i = 0; i < group.getChildCount(); i++) {
            TextView text = firstText(group.getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }
}
