/*
 * Looks up ten views of the withdrawal form by resource id and stores them in the WithdrawActivity
 * fields, failing if any required id is missing. The submit view tv_commit gets both a field and a
 * click listener that calls the activity's commit. unbind sets all ten fields back to null. The
 * binder is in the same package as the activity, so it can write the package-private fields and
 * call the package-private commit directly.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.gallelia.carfinance.R;

public class WithdrawActivity$$ViewBinder<T extends WithdrawActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv0, "field 'tv0'");
    target.tv0 = finder.castView(view, R.id.tv0, "field 'tv0'");
    view = finder.findRequiredView(source, R.id.tv_withdrawall, "field 'tvWithdrawall'");
    target.tvWithdrawall = finder.castView(view, R.id.tv_withdrawall, "field 'tvWithdrawall'");
    // The description names both the field and the method because this one view serves as each,
    // and it is used if the lookup fails.
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'commit'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    // ButterKnife's debouncing listener drops a second click that arrives before the first one has
    // been handled. A quick double tap on submit therefore runs commit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // commit does all the input checks itself, so this listener adds no checks of its own.
        target.commit();
      }
    });
    view = finder.findRequiredView(source, R.id.et_account, "field 'etAccount'");
    target.etAccount = finder.castView(view, R.id.et_account, "field 'etAccount'");
    view = finder.findRequiredView(source, R.id.tv_allamount, "field 'tvAllamount'");
    target.tvAllamount = finder.castView(view, R.id.tv_allamount, "field 'tvAllamount'");
    view = finder.findRequiredView(source, R.id.tv_record, "field 'tvRecord'");
    target.tvRecord = finder.castView(view, R.id.tv_record, "field 'tvRecord'");
    view = finder.findRequiredView(source, R.id.tv_allmoney, "field 'tvAllmoney'");
    target.tvAllmoney = finder.castView(view, R.id.tv_allmoney, "field 'tvAllmoney'");
    view = finder.findRequiredView(source, R.id.et_number, "field 'etNumber'");
    target.etNumber = finder.castView(view, R.id.et_number, "field 'etNumber'");
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll'");
    target.tvAll = finder.castView(view, R.id.tv_all, "field 'tvAll'");
  }

  /**
   * Only the field references are cleared; the click listener set on tv_commit during bind stays
   * on that view.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tv0 = null;
    target.tvWithdrawall = null;
    target.tvCommit = null;
    target.etAccount = null;
    target.tvAllamount = null;
    target.tvRecord = null;
    target.tvAllmoney = null;
    target.etNumber = null;
    target.tvAll = null;
  }
}
