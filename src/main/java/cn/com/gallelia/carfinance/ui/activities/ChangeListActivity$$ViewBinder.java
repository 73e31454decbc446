/*
 * Binds the title, list, refresh layout and multi-state view of ChangeListActivity by id from the
 * source, with no listeners attached. unbind clears the four fields.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.gallelia.carfinance.R;

public class ChangeListActivity$$ViewBinder<T extends ChangeListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The field recyclerview is bound to the id rcv. Binding follows the id, not the field name.
    view = finder.findRequiredView(source, R.id.rcv, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.rcv, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    // mMultiStateView must bind here, because initViews calls getView on it straight away to set up
    // the retry button.
    view = finder.findRequiredView(source, R.id.multiStateView, "field 'mMultiStateView'");
    target.mMultiStateView = finder.castView(view, R.id.multiStateView, "field 'mMultiStateView'");
  }

  /**
   * Drops the activity's view references. Any listeners set by the activity stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.mMultiStateView = null;
  }
}
