/*
 * Binds the title, right title, nickname field and clear icon by id. Clicks on the clear icon are
 * routed to the activity's clear method through a debouncing listener, which drops clicks that
 * follow too closely on one another.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.gallelia.carfinance.R;

public class UpdateNicknameActivity$$ViewBinder<T extends UpdateNicknameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    view = finder.findRequiredView(source, R.id.et_nickname, "field 'etNickname'");
    target.etNickname = finder.castView(view, R.id.et_nickname, "field 'etNickname'");
    // The description names both the field and the method, so an error for a missing icon reports
    // both uses of it.
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'clear'");
    target.ivClear = finder.castView(view, R.id.iv_clear, "field 'ivClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clear();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.etNickname = null;
    target.ivClear = null;
  }
}
