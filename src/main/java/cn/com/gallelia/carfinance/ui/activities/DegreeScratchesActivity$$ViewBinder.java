/*
 * Binds the title, list and submit button of the interior check screen to the activity's fields
 * and sends clicks on the submit button to submit(); unbind clears the three fields.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.gallelia.carfinance.R;

public class DegreeScratchesActivity$$ViewBinder<T extends cn.com.gallelia.carfinance.ui.activities.DegreeScratchesActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'submit' and method 'submit'");
    target.submit = finder.castView(view, R.id.bt_submit, "field 'submit'");
    // The debouncing listener ignores a click that arrives before the previous debounced click has
    // finished, so a fast double tap runs submit() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.recyclerView = null;
    target.submit = null;
  }
}
