/*
 * Looks up the view pager and the bottom navigation bar in the layout source and assigns them to
 * MainActivity's fields; unbind sets both back to null. Both lookups are required, so a missing id
 * fails at bind time.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.gallelia.carfinance.R;

public class MainActivity$$ViewBinder<T extends cn.com.gallelia.carfinance.ui.activities.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.bottom_navigation, "field 'bottomNavigation'");
    target.bottomNavigation = finder.castView(view, R.id.bottom_navigation, "field 'bottomNavigation'");
  }

  @Override
  public void unbind(T target) {
    target.viewpager = null;
    target.bottomNavigation = null;
  }
}
