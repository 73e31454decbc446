/*
 * Connects FragmentCar's annotated fields to views in its inflated layout. bind looks up
 * magic_indicator and view_pager in the given source and assigns them, and unbind clears both
 * again.
 */
package cn.com.gallelia.carfinance.ui.fragments;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import cn.com.gallelia.carfinance.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FragmentCar$$ViewBinder<T extends FragmentCar> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout has no view with
    // this id.
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields keeps the fragment from holding views after its view is gone; FragmentCar
    // calls ButterKnife.unbind in onDestroyView.
    target.magicIndicator = null;
    target.mViewPager = null;
  }
}
