/*
 * Binds the plan list screen's title text, list and state container from the layout onto
 * PlanListActivity's fields, and clears those fields again on unbind.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.gallelia.carfinance.R;

public class PlanListActivity$$ViewBinder<T extends cn.com.gallelia.carfinance.ui.activities.PlanListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the layout lacks this id, so every id
    // used here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rcv, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.rcv, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.multiStateView, "field 'mMultiStateView'");
    target.mMultiStateView = finder.castView(view, R.id.multiStateView, "field 'mMultiStateView'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.recyclerview = null;
    target.mMultiStateView = null;
  }
}
