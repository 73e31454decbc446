// Stand-in for BaseRecyclerViewAdapterHelper (not served by Maven Central): only the members this app calls.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** A row's views by id, with chainable setters. */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    /** Shown, or GONE (the 1.x behaviour the app's layouts rely on). */
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    /**
     * Sets the child's click listener. An adapter's OnItemChildClickListener is tied to this row,
     * so its click reaches the adapter's child-click listener with the row's data position.
     */
    public BaseViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        if (listener instanceof BaseQuickAdapter.OnItemChildClickListener) {
            ((BaseQuickAdapter.OnItemChildClickListener) listener).mViewHolder = this;
        }
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
