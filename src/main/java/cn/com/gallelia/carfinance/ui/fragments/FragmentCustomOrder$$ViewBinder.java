/*
 * Binds three views of FragmentCustomOrder's layout (the list under R.id.rcv, the refresh layout
 * and the multi-state view) into its package-private fields by id, casting each to the field's
 * type. unbind sets all three back to null so the fragment keeps no views after its view is gone.
 */
package cn.com.gallelia.carfinance.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.gallelia.carfinance.R;

public class FragmentCustomOrder$$ViewBinder<T extends FragmentCustomOrder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rcv, "field 'recyclerview'");
        target.recyclerview = finder.castView(view, R.id.rcv, "field 'recyclerview'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.multiStateView, "field 'mMultiStateView'");
        target.mMultiStateView = finder.castView(view, R.id.multiStateView, "field 'mMultiStateView'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerview = null;
        target.refreshLayout = null;
        target.mMultiStateView = null;
    }
}
