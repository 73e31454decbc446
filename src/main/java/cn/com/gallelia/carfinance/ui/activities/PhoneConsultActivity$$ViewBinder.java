/*
 * Links the phone consultation screen's title, list and state view to its fields through
 * ButterKnife. bind finds each required view in the source by id and casts it. unbind clears the
 * three fields so the activity drops its references.
 */
package cn.com.gallelia.carfinance.ui.activities;

import butterknife.ButterKnife;

import cn.com.gallelia.carfinance.R;

public class PhoneConsultActivity$$ViewBinder<T extends cn.com.gallelia.carfinance.ui.activities.PhoneConsultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.recyclerview = finder.castView(finder.findRequiredView(source, R.id.rcv, "field 'recyclerview'"), R.id.rcv, "field 'recyclerview'");
    target.mMultiStateView = finder.castView(finder.findRequiredView(source, R.id.multiStateView, "field 'mMultiStateView'"), R.id.multiStateView, "field 'mMultiStateView'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.recyclerview = null;
    target.mMultiStateView = null;
  }
}
