/*
 * Drives the search screen against the shared test backend and counts its search requests. setUp
 * builds the screen and finds its three-tab adapter and keyword box. It then waits until the third
 * tab's fragment has a view, so each tab's list can be read. The tests cover the one-second typing
 * delay, the Enter key and search icon, the blank-keyword guard, and leaving before the delay
 * ends.
 */
package cn.com.gallelia.carfinance;

import static cn.com.gallelia.carfinance.CarTabs.row;
import static cn.com.gallelia.carfinance.CarTabs.titles;
import static cn.com.gallelia.carfinance.OrderScreens.started;
import static cn.com.gallelia.carfinance.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;

import backend.BackendServer;
import cn.com.gallelia.carfinance.adapter.FragmentTabAdapter;
import cn.com.gallelia.carfinance.ui.activities.CarDetailActivity;
import cn.com.gallelia.carfinance.ui.activities.SearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /**
     * The request path the backend counts. The server lives for the whole JVM and other tests add
     * to its counts, so every count check compares against a baseline read at the start of the
     * test.
     */
    private static final String SEARCH = "app/car/search.do";

    private BackendServer server;
    private SearchActivity activity;
    private FragmentTabAdapter tabs;
    private EditText keyword;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.server();
        activity = Robolectric.buildActivity(SearchActivity.class, new Intent()).setup().get();
        tabs = (FragmentTabAdapter) ((ViewPager) activity.findViewById(R.id.view_pager)).getAdapter();
        keyword = (EditText) activity.findViewById(R.id.et_search);
        // Tab 2 is the highest index the tests read. Until its fragment has a view, titles() and
        // row() would find no list to read.
        waitFor(() -> tabs.getItem(2).getView() != null);
    }

    /** Lets butterknife's click debounce end, so the next test's clicks count. */
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aKeywordListsTheMatchingCarsInEachTabAndARowOpensTheDetail() throws Exception {
        // Typing searches a second after the last keystroke.
        int searches = server.requestCount(SEARCH);
        keyword.setText("大众");
        // At 999 ms the count must still equal the baseline. The extra 1 ms below reaches exactly
        // 1000 ms, which shows the search waits a full second after the last change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertEquals(searches, server.requestCount(SEARCH));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        // Expected sizes 2, 1 and 2: the same keyword gives each tab its own result, and tab 1
        // keeps only the first of the two cars.
        waitFor(() -> titles(tabs, 0).size() == 2 && titles(tabs, 1).size() == 1 && titles(tabs, 2).size() == 2);
        assertEquals(Arrays.asList("大众 朗逸 2026款 1.5L 自动舒适版", "大众 途观L 2026款 330TSI 豪华版"), titles(tabs, 0));
        assertEquals(Arrays.asList("大众 朗逸 2026款 1.5L 自动舒适版"), titles(tabs, 1));
        assertEquals(Arrays.asList("大众 朗逸 2026款 1.5L 自动舒适版", "大众 途观L 2026款 330TSI 豪华版"), titles(tabs, 2));

        // Enter searches at once.
        keyword.setText("秦plus");
        keyword.requestFocus();
        // Robolectric keeps the activity's focused view apart from the view tree.
        shadowOf(activity).setCurrentFocus(keyword);
        // A full key press is sent, down then up. The wait below only idles the looper without
        // moving the clock, so the results prove Enter searches at once rather than after the
        // delay.
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> titles(tabs, 1).size() == 1 && titles(tabs, 1).get(0).startsWith("比亚迪"));

        row(tabs, 1, 0).performClick();
        Intent detail = started(activity, CarDetailActivity.class);
        // The detail gets the clicked car's id and index 1, which equals the tab clicked rather
        // than the row position 0.
        assertEquals("CM003", detail.getStringExtra("id"));
        assertEquals(1, detail.getIntExtra("index", -1));
    }

    @Test
    public void anEmptyKeywordShowsTheMessageAndSendsNothing() throws Exception {
        int searches = server.requestCount(SEARCH);
        // Whitespace-only text counts as empty. After the full second the delayed search shows the
        // prompt toast instead of sending anything.
        keyword.setText("   ");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.iv_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(searches, server.requestCount(SEARCH));
        // Tab 0's list has no rows, so neither the delayed search nor the icon click loaded
        // anything.
        assertEquals(0, tabs.getItem(0).getView().<RecyclerView>findViewById(R.id.rcv).getAdapter().getItemCount());

        // A keyword then sends one search per tab, and only those.
        keyword.setText("五菱");
        activity.findViewById(R.id.iv_search).performClick();
        waitFor(() -> titles(tabs, 0).size() == 1 && titles(tabs, 1).size() == 1 && titles(tabs, 2).size() == 1);
        // Exactly three requests over the baseline, one for each of the three tabs.
        assertEquals(searches + 3, server.requestCount(SEARCH));
    }

    @Test
    public void leavingWithinASecondOfTypingSearchesNothing() throws Exception {
        // A second screen is built so this test owns its lifecycle; the one from setUp is left
        // alone.
        ActivityController<SearchActivity> leaving = Robolectric.buildActivity(SearchActivity.class, new Intent()).setup();
        int searches = server.requestCount(SEARCH);
        ((EditText) leaving.get().findViewById(R.id.et_search)).setText("大众");
        leaving.get().findViewById(R.id.tv_cancel).performClick();
        // Pause, stop and destroy are driven by hand after the cancel click. Any search still
        // pending from the typing must be dropped before the one-second idle below would fire it.
        leaving.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(searches, server.requestCount(SEARCH));
    }
}
