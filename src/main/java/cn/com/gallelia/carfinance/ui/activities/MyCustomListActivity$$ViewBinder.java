package cn.com.gallelia.carfinance.ui.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.gallelia.carfinance.R;

import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the four views of MyCustomListActivity. The recyclerview field comes from R.id.rcv, not
 * R.id.recyclerview. Every view is required, so a missing one throws when bind runs.
 */
public class MyCustomListActivity$$ViewBinder<T extends MyCustomListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rcv, "field 'recyclerview'");
    target.recyclerview = (RecyclerView) finder.castView(view, R.id.rcv, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.multiStateView, "field 'mMultiStateView'");
    target.mMultiStateView = (MultiStateView) finder.castView(view, R.id.multiStateView, "field 'mMultiStateView'");
  }

  /**
   * Nulls each bound view so they can be collected after unbind.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.mMultiStateView = null;
  }
}
