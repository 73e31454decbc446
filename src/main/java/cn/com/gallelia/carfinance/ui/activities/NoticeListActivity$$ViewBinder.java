/*
 * Connects the notice list screen's views to its fields through ButterKnife. bind finds the title,
 * list, state view and refresh layout in the source by id, requires each one to exist and casts it
 * to the field's type. unbind sets the same four fields back to null so the activity stops holding
 * them.
 */
package cn.com.gallelia.carfinance.ui.activities;

import butterknife.ButterKnife;

import cn.com.gallelia.carfinance.R;

public class NoticeListActivity$$ViewBinder<T extends cn.com.gallelia.carfinance.ui.activities.NoticeListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.recyclerview = finder.castView(finder.findRequiredView(source, R.id.rcv, "field 'recyclerview'"), R.id.rcv, "field 'recyclerview'");
    target.mMultiStateView = finder.castView(finder.findRequiredView(source, R.id.multiStateView, "field 'mMultiStateView'"), R.id.multiStateView, "field 'mMultiStateView'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.recyclerview = null;
    target.mMultiStateView = null;
    target.refreshLayout = null;
  }
}
