/*
 * Binds the four views that MyCustomListActivity marks with @Bind. Each id is looked up in the
 * source with findRequiredView, which fails with the quoted field description if the id is absent,
 * and the view is then cast into the target field.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.gallelia.carfinance.R;

public class MyCustomListActivity$$ViewBinder<T extends MyCustomListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The list comes from id rcv while the field is recyclerview; the description string names the
    // field.
    view = finder.findRequiredView(source, R.id.rcv, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.rcv, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.multiStateView, "field 'mMultiStateView'");
    target.mMultiStateView = finder.castView(view, R.id.multiStateView, "field 'mMultiStateView'");
  }

  /**
   * Nulls the same four fields that bind set, so the activity no longer holds these views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.mMultiStateView = null;
  }
}
