package cn.com.gallelia.carfinance.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid for lists nested in a scrolling page: it does not scroll itself, so the page shows all of
 * its rows.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        // Returning false leaves vertical scrolling to the enclosing page, so the grid never
        // scrolls on its own and shows every row.
        return false;
    }
}
