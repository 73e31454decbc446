package cn.com.gallelia.carfinance;

import static cn.com.gallelia.carfinance.OrderScreens.text;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.com.gallelia.carfinance.adapter.FragmentTabAdapter;

import java.util.ArrayList;
import java.util.List;

/** The car lists' tabs (buy, rent-to-own, rent) as a user sees them: their rows laid out on a full page. */
class CarTabs {

    /**
     * The row view at the given position in the list with id rcv on that tab's page.
     */
    static View row(FragmentTabAdapter tabs, int tab, int position) {
        return OrderScreens.row((RecyclerView) tabs.getItem(tab).getView().findViewById(R.id.rcv), position);
    }

    /** The titles of a tab's rows as shown. */
    static List<String> titles(FragmentTabAdapter tabs, int tab) {
        RecyclerView list = (RecyclerView) tabs.getItem(tab).getView().findViewById(R.id.rcv);
        List<String> titles = new ArrayList<>();
        // Goes by the adapter's item count rather than the views attached to the list, so every
        // row is read.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(text(OrderScreens.row(list, i), R.id.tv_title));
        }
        return titles;
    }
}
