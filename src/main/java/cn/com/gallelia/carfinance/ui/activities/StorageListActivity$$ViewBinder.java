/*
 * Looks up the list view and the multi-state view by id in the source and assigns them to the
 * activity's fields, then clears both fields on unbind. findRequiredView throws rather than
 * returning null when an id is absent.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.gallelia.carfinance.R;

public class StorageListActivity$$ViewBinder<T extends StorageListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rcv, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.rcv, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.multiStateView, "field 'mMultiStateView'");
    target.mMultiStateView = finder.castView(view, R.id.multiStateView, "field 'mMultiStateView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views once it is unbound.
    target.recyclerview = null;
    target.mMultiStateView = null;
  }
}
