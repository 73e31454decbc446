/*
 * Connects LoginActivity's widget fields to the views found in a layout source, and routes clicks
 * on five of those views to the activity's handler methods. bind must run before the activity
 * reads any of its seven bound fields. unbind sets those fields back to null so the activity no
 * longer holds the views. Every lookup is required, so a layout that lacks one of these ids makes
 * the finder fail instead of leaving a field null.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.gallelia.carfinance.R;

public class LoginActivity$$ViewBinder<T extends cn.com.gallelia.carfinance.ui.activities.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each listener is attached right after its cast,
    // while view still points at that widget.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'goBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    // The two input fields get no click listener here; LoginActivity attaches its own text
    // watchers to them.
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.tv_countdown, "field 'tvCountdown' and method 'sendCode'");
    target.tvCountdown = finder.castView(view, R.id.tv_countdown, "field 'tvCountdown'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCode();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'toLogin'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLogin();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_rules, "field 'tvRules' and method 'tvRules'");
    target.tvRules = finder.castView(view, R.id.tv_rules, "field 'tvRules'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvRules();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_private, "field 'tvPrivate' and method 'tv_private'");
    target.tvPrivate = finder.castView(view, R.id.tv_private, "field 'tvPrivate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_private();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views and still capture target.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvCountdown = null;
    target.tvCommit = null;
    target.tvRules = null;
    target.tvPrivate = null;
  }
}
