// Stand-in for SmartRefreshLayout 1.1.x (not served by Maven Central): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/** The layout as the listeners and creators see it. */
public interface RefreshLayout {

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    /** Ends the load and marks that there is nothing more to load. */
    RefreshLayout finishLoadMoreWithNoMoreData();

    RefreshLayout setNoMoreData(boolean noMoreData);

    /** Colour resource ids: primary (background) first, then accent. */
    RefreshLayout setPrimaryColorsId(int... primaryColorId);
}
