/*
 * Attaches the car selection screen's list, pull-to-refresh container and state container from the
 * layout to SelCarActivity's fields, and sets them back to null on unbind.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.gallelia.carfinance.R;

public class SelCarActivity$$ViewBinder<T extends cn.com.gallelia.carfinance.ui.activities.SelCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rcv, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.rcv, "field 'recyclerview'");
    // castView fails with the quoted field name if the view under this id is not a
    // SmartRefreshLayout.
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
