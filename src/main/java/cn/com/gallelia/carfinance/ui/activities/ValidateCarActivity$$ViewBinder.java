/*
 * Binds the views of a ValidateCarActivity to its fields and attaches its two click handlers. bind
 * looks up each id in source through the finder, casts the view to the field's type and stores it
 * on target. The view for rl_validate_degree_scratches is stored and also given a listener that
 * calls degree_scratches(). bt_next gets only a listener that calls next(). unbind nulls the eight
 * fields that bind filled and leaves the listeners on the views.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.gallelia.carfinance.R;

public class ValidateCarActivity$$ViewBinder<T extends ValidateCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception when the id is not found under source, and the
    // quoted description is used in its message, so a layout missing any of these ids stops
    // binding at that point.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.rv_validate_icon, "field 'rv_validate_icon'");
    target.rv_validate_icon = finder.castView(view, R.id.rv_validate_icon, "field 'rv_validate_icon'");
    view = finder.findRequiredView(source, R.id.rv_validate_icon_select, "field 'rv_validate_icon_select'");
    target.rv_validate_icon_select = finder.castView(view, R.id.rv_validate_icon_select, "field 'rv_validate_icon_select'");
    view = finder.findRequiredView(source, R.id.rv_validate_mug, "field 'rv_validate_mug'");
    target.rv_validate_mug = finder.castView(view, R.id.rv_validate_mug, "field 'rv_validate_mug'");
    // The description names both a field and a method because this single view is stored and is
    // also the click target.
    view = finder.findRequiredView(source, R.id.rl_validate_degree_scratches, "field 'degree_scratches' and method 'degree_scratches'");
    target.degree_scratches = finder.castView(view, R.id.rl_validate_degree_scratches, "field 'degree_scratches'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap opens the
    // scratches screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.degree_scratches();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_validate_degree_scratches, "field 'tv_degree_scratches'");
    target.tv_degree_scratches = finder.castView(view, R.id.tv_validate_degree_scratches, "field 'tv_degree_scratches'");
    // bt_next is not kept in a field, so unbind has nothing to null for it.
    view = finder.findRequiredView(source, R.id.bt_next, "method 'next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.next();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.magicIndicator = null;
    target.mViewPager = null;
    target.rv_validate_icon = null;
    target.rv_validate_icon_select = null;
    target.rv_validate_mug = null;
    target.degree_scratches = null;
    target.tv_degree_scratches = null;
  }
}
