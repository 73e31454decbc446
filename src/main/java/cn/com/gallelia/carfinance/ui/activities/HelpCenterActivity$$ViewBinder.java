/*
 * Binds the help center's title and three rows to the activity's fields and routes debounced taps
 * on the rule, new and question rows to the activity methods of the same names; unbind clears all
 * four fields.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.gallelia.carfinance.R;

public class HelpCenterActivity$$ViewBinder<T extends cn.com.gallelia.carfinance.ui.activities.HelpCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The description names both the field and the click method, and it appears in the failure
    // message if the row is missing from the layout.
    view = finder.findRequiredView(source, R.id.rl_rule, "field 'rlRule' and method 'rlRule'");
    target.rlRule = finder.castView(view, R.id.rl_rule, "field 'rlRule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlRule();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_new, "field 'rlNew' and method 'rlNew'");
    target.rlNew = finder.castView(view, R.id.rl_new, "field 'rlNew'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlNew();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_question, "field 'rlQuestion' and method 'rlQuestion'");
    target.rlQuestion = finder.castView(view, R.id.rl_question, "field 'rlQuestion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlQuestion();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.rlRule = null;
    target.rlNew = null;
    target.rlQuestion = null;
  }
}
