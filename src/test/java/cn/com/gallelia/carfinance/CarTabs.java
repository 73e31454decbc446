package cn.com.gallelia.carfinance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.com.gallelia.carfinance.adapter.FragmentTabAdapter;

import java.util.ArrayList;
import java.util.List;

/** The car lists' tabs (buy, rent-to-own, rent) as a user sees them: their rows laid out on a full page. */
class CarTabs {

    static View row(FragmentTabAdapter tabs, int tab, int position) {
        RecyclerView list = (RecyclerView) tabs.getItem(tab).getView().findViewById(R.id.rcv);
        lay(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The titles of a tab's rows as shown. */
    static List<String> titles(FragmentTabAdapter tabs, int tab) {
        RecyclerView list = (RecyclerView) tabs.getItem(tab).getView().findViewById(R.id.rcv);
        lay(list);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    static void lay(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }
}
