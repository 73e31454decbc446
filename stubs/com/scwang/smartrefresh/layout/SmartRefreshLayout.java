// Stand-in for SmartRefreshLayout 1.1.x (not served by Maven Central): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Hosts its content child (from XML) and runs the refresh / load-more protocol without drawing:
 * a user's pull is {@link #autoRefresh()}, a scroll to the end is {@link #autoLoadMore()}; each
 * calls the listener and the layout stays refreshing / loading until the matching finish call.
 * The default header and footer creators run once, when the layout is attached or first used;
 * the stand-in draws no header or footer, so it keeps neither.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mHeaderAndFooterCreated;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mNoMoreData;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }

    /** As a user's pull to refresh: false while a refresh or load is already running. */
    public boolean autoRefresh() {
        if (mRefreshing || mLoading) {
            return false;
        }
        createHeaderAndFooter();
        if (mRefreshListener == null) {
            return false;
        }
        mRefreshing = true;
        // The listener runs at once, inside this call; the library first animates the header open
        // and calls it later.
        mRefreshListener.onRefresh(this);
        return true;
    }

    /** As a user's scroll to the end: false while busy, or once there is no more data. */
    public boolean autoLoadMore() {
        if (mRefreshing || mLoading || mNoMoreData) {
            return false;
        }
        createHeaderAndFooter();
        if (mLoadMoreListener == null) {
            return false;
        }
        mLoading = true;
        mLoadMoreListener.onLoadMore(this);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // Ends at once; the library closes the header with an animation after a short delay.
        mRefreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        mLoading = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        mLoading = false;
        mNoMoreData = true;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        return this;
    }

    /** The stand-in draws no header or footer, so it has nothing to colour. */
    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColorId) {
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        createHeaderAndFooter();
    }

    private void createHeaderAndFooter() {
        if (mHeaderAndFooterCreated) {
            return;
        }
        if (sHeaderCreator != null) {
            sHeaderCreator.createRefreshHeader(getContext(), this);
        }
        if (sFooterCreator != null) {
            sFooterCreator.createRefreshFooter(getContext(), this);
        }
        mHeaderAndFooterCreated = true;
    }
}
