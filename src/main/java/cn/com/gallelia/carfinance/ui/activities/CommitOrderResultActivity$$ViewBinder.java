/*
 * Connects CommitOrderResultActivity's title and info text views to its fields. bind throws if
 * either id is missing from source, and unbind nulls both fields.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.gallelia.carfinance.R;

public class CommitOrderResultActivity$$ViewBinder<T extends CommitOrderResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tv_info'");
    target.tv_info = finder.castView(view, R.id.tv_info, "field 'tv_info'");
  }

  /**
   * Clears both fields set in bind, so the target keeps no views once unbound.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tv_info = null;
  }
}
