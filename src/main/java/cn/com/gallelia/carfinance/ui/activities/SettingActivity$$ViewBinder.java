/*
 * Binds the settings screen's title, about text and logout text to SettingActivity's fields.
 * Clicks on the logout text go to logout and clicks on the about row go to llAbout.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.gallelia.carfinance.R;

public class SettingActivity$$ViewBinder<T extends cn.com.gallelia.carfinance.ui.activities.SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_about, "field 'tvAbout'");
    target.tvAbout = finder.castView(view, R.id.tv_about, "field 'tvAbout'");
    view = finder.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'logout'");
    target.tvLogout = finder.castView(view, R.id.tv_logout, "field 'tvLogout'");
    // Clicks pass through DebouncingOnClickListener, so a double tap on logout opens the dialog
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
    // ll_about only needs a click handler, so it gets no field and unbind leaves it out.
    view = finder.findRequiredView(source, R.id.ll_about, "method 'llAbout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llAbout();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvAbout = null;
    target.tvLogout = null;
  }
}
