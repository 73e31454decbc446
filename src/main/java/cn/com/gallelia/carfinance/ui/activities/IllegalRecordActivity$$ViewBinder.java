/*
 * Connects the list screen's title, RecyclerView, MultiStateView and SmartRefreshLayout to the
 * fields of an IllegalRecordActivity. unbind sets those four fields back to null.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.gallelia.carfinance.R;

public class IllegalRecordActivity$$ViewBinder<T extends IllegalRecordActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The view with id rcv goes to the field named recyclerview; the id and the field name differ,
    // so both must be kept matched by hand.
    view = finder.findRequiredView(source, R.id.rcv, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.rcv, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.multiStateView, "field 'mMultiStateView'");
    target.mMultiStateView = finder.castView(view, R.id.multiStateView, "field 'mMultiStateView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.recyclerview = null;
    target.mMultiStateView = null;
    target.refreshLayout = null;
  }
}
