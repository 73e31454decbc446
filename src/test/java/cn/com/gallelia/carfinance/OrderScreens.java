package cn.com.gallelia.carfinance;

import static cn.com.gallelia.carfinance.TestBackend.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.gallelia.carfinance.module.MyOrderListBean;
import cn.com.gallelia.carfinance.ui.activities.MyOrderListActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.kennyc.view.MultiStateView;

import org.robolectric.Robolectric;

/** What the order tests do on the screens: open the member's order list, find rows, tap views. */
class OrderScreens {

    /**
     * The order list, as MyOrderActivity opens it, with its first tab's rows loaded. The two pages
     * beside it load too: their answers are awaited, so that none comes in after the test.
     */
    static MyOrderListActivity openOrderList(int rows) throws Exception {
        MyOrderListActivity activity = Robolectric.buildActivity(MyOrderListActivity.class, new Intent()).setup().get();
        final RecyclerView list = rows(activity, 0);
        waitFor(() -> list.getAdapter().getItemCount() == rows);
        // A page counts as answered once it has rows or shows its empty state, whichever comes
        // first.
        for (int tab = 1; tab <= 2; tab++) {
            final View page = page(activity, tab);
            waitFor(() -> ((RecyclerView) page.findViewById(R.id.rcv)).getAdapter().getItemCount() > 0
                    || ((MultiStateView) page.findViewById(R.id.multiStateView)).getViewState() == MultiStateView.VIEW_STATE_EMPTY);
        }
        return activity;
    }

    /** The view of a tab's page (the pager's adapter a FragmentPagerAdapter), once it has one. */
    static View page(Activity activity, int tab) throws Exception {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        // This relies on getItem returning the fragment the pager already holds. A new, unattached
        // instance would never get a view.
        final Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        waitFor(() -> page.getView() != null);
        return page.getView();
    }

    /** The row list of a tab's page. */
    static RecyclerView rows(Activity activity, int tab) throws Exception {
        return (RecyclerView) page(activity, tab).findViewById(R.id.rcv);
    }

    /** The row at this adapter position, the list laid out. */
    static View row(RecyclerView list, int position) {
        // Rows that have not been laid out have no view holder, and the lookup below would then
        // hand back null.
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row of an order (after the adapter's header, if any) in a list whose rows are MyOrderListBeans, or null. */
    static View row(RecyclerView list, String orderNo) {
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        // The header count is the item count minus the data size. For example, 11 items over 10
        // data rows gives 1, so data index i sits at position i + 1.
        int header = adapter.getItemCount() - adapter.getData().size();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (((MyOrderListBean) adapter.getItem(i)).getOrderNo().equals(orderNo)) {
                return row(list, i + header);
            }
        }
        return null;
    }

    static void layout(RecyclerView list) {
        // The list is 1080 wide exactly and up to 10000 tall, so every row these tests use gets
        // bound. A row below that height has no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 10000);
    }

    /** Taps a view and lets the main looper run (butterknife's clicks are debounced until then). */
    static void click(View view) throws Exception {
        view.performClick();
        waitFor(() -> true);
    }

    static void click(Activity activity, int id) throws Exception {
        click(activity.findViewById(id));
    }

    static void click(View root, int id) throws Exception {
        click(root.findViewById(id));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The visible TextView under root that shows this text. */
    static TextView withText(View root, String text) {
        // The search is depth-first, and the first match in child order wins. It returns null if
        // nothing matches, and clicking that null fails.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The activity started last by this one, checked to be of this class. */
    static Intent started(Activity activity, Class<?> screen) {
        // getNextStartedActivity removes the intent it returns. Each start can be checked once
        // only, and the next call sees the start after it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null || !screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + screen.getSimpleName() + " but got " + intent);
        }
        return intent;
    }
}
