// Stand-in for MultiStateView 1.3.x (not served by Maven Central): only the members this app calls.
package com.kennyc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Shows one of four views: the content (the XML child), or the error, empty or loading view
 * inflated from the layouts named by app:msv_errorView, app:msv_emptyView, app:msv_loadingView.
 * app:msv_viewState picks the first state (content by default). The attributes are declared in
 * stubs/res/values/attrs.xml and read by name, since a library cannot see the app's R.
 */
public class MultiStateView extends FrameLayout {

    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;

    private View mContentView;
    private View mErrorView;
    private View mEmptyView;
    private View mLoadingView;
    private int mViewState = VIEW_STATE_CONTENT;

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiStateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater inflater = LayoutInflater.from(context);
        mErrorView = inflateState(inflater, attributeValue(attrs, "msv_errorView", true));
        mEmptyView = inflateState(inflater, attributeValue(attrs, "msv_emptyView", true));
        mLoadingView = inflateState(inflater, attributeValue(attrs, "msv_loadingView", true));
        for (View stateView : new View[]{mErrorView, mEmptyView, mLoadingView}) {
            if (stateView != null) {
                addView(stateView);
            }
        }
        int state = attributeValue(attrs, "msv_viewState", false);
        mViewState = state >= VIEW_STATE_CONTENT && state <= VIEW_STATE_LOADING ? state : VIEW_STATE_CONTENT;
        showState();
    }

    /** Value of the app attribute with this name (any namespace), or 0 when absent. */
    private static int attributeValue(AttributeSet attrs, String name, boolean resource) {
        if (attrs == null) {
            return 0;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) {
                return resource ? attrs.getAttributeResourceValue(i, 0) : attrs.getAttributeIntValue(i, 0);
            }
        }
        return 0;
    }

    private View inflateState(LayoutInflater inflater, int layoutRes) {
        if (layoutRes == 0) {
            return null;
        }
        return inflater.inflate(layoutRes, this, false);
    }

    /** The first child that is not a state view is the content. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (mContentView == null && !isStateView(child)) {
            mContentView = child;
        }
        super.addView(child, index, params);
        showState();
    }

    private boolean isStateView(View child) {
        return child == mErrorView || child == mEmptyView || child == mLoadingView;
    }

    public void setViewState(int state) {
        if (state != mViewState) {
            mViewState = state;
            showState();
        }
    }

    public int getViewState() {
        return mViewState;
    }

    /** The view shown for that state, or null when the layout names none. */
    public View getView(int state) {
        switch (state) {
            case VIEW_STATE_CONTENT:
                return mContentView;
            case VIEW_STATE_ERROR:
                return mErrorView;
            case VIEW_STATE_EMPTY:
                return mEmptyView;
            case VIEW_STATE_LOADING:
                return mLoadingView;
            default:
                return null;
        }
    }

    private void showState() {
        setShown(mContentView, VIEW_STATE_CONTENT);
        setShown(mErrorView, VIEW_STATE_ERROR);
        setShown(mEmptyView, VIEW_STATE_EMPTY);
        setShown(mLoadingView, VIEW_STATE_LOADING);
    }

    private void setShown(View view, int state) {
        if (view != null) {
            view.setVisibility(state == mViewState ? View.VISIBLE : View.GONE);
        }
    }
}
