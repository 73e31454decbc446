// Stand-in for MultiStateView 1.3.x (not served by Maven Central): only the members this app calls.
package com.kennyc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Shows one of three views: the content (the XML child), or the error or empty view inflated
 * from the layouts named by app:msv_errorView, app:msv_emptyView. The first state is the content
 * (the layouts' app:msv_viewState="content"). The attributes are declared in
 * stubs/res/values/attrs.xml and read by name, since a library cannot see the app's R.
 */
public class MultiStateView extends FrameLayout {

    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    /**
     * This stub has no loading state, unlike MultiStateView, which also has VIEW_STATE_LOADING.
     */
    public static final int VIEW_STATE_EMPTY = 2;

    private View mContentView;
    private View mErrorView;
    private View mEmptyView;
    /**
     * msv_viewState is never read here, so this stub always starts on the content; the library
     * starts in the state that attribute names.
     */
    private int mViewState = VIEW_STATE_CONTENT;

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        mErrorView = inflateState(inflater, attributeValue(attrs, "msv_errorView"));
        mEmptyView = inflateState(inflater, attributeValue(attrs, "msv_emptyView"));
        for (View stateView : new View[]{mErrorView, mEmptyView}) {
            if (stateView != null) {
                addView(stateView);
            }
        }
        showState();
    }

    /** Resource value of the app attribute with this name (any namespace), or 0 when absent. */
    private static int attributeValue(AttributeSet attrs, String name) {
        if (attrs == null) {
            return 0;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) {
                return attrs.getAttributeResourceValue(i, 0);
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
        return child == mErrorView || child == mEmptyView;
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
            default:
                return null;
        }
    }

    private void showState() {
        setShown(mContentView, VIEW_STATE_CONTENT);
        setShown(mErrorView, VIEW_STATE_ERROR);
        setShown(mEmptyView, VIEW_STATE_EMPTY);
    }

    private void setShown(View view, int state) {
        if (view != null) {
            view.setVisibility(state == mViewState ? View.VISIBLE : View.GONE);
        }
    }
}
