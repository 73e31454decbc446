/*
 * Binds the title, tab indicator and pager of ChangeDetailActivity by id from the source, with no
 * click handlers. unbind clears the three fields.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.gallelia.carfinance.R;

public class ChangeDetailActivity$$ViewBinder<T extends ChangeDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    // The field name mViewPager differs from the id view_pager. Binding follows the id.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.magicIndicator = null;
    target.mViewPager = null;
  }
}
