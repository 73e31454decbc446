package cn.com.gallelia.carfinance.ui.activities;

import butterknife.ButterKnife;

import cn.com.gallelia.carfinance.R;

/**
 * Binds the title, list and refresh layout. The header views are found by hand in initViews,
 * since they live in an inflated header.
 */
public class PaymentDetailActivity$$ViewBinder<T extends cn.com.gallelia.carfinance.ui.activities.PaymentDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.recyclerview = finder.castView(finder.findRequiredView(source, R.id.rcv, "field 'recyclerview'"), R.id.rcv, "field 'recyclerview'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
  }

  /**
   * Clears only the three bound fields. The header view fields are not cleared here.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
