/*
 * Looks up the three views the wallet detail screen uses in the given source by resource id and
 * stores them in the activity's fields; unbind clears the same fields so the activity stops
 * holding the views.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.gallelia.carfinance.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class WalletOtherDetailActivity$$ViewBinder<T extends WalletOtherDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted field name is
    // used to describe that failure.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are dropped here; the views themselves are left untouched.
    target.tvTitle = null;
    target.magicIndicator = null;
    target.mViewPager = null;
  }
}
