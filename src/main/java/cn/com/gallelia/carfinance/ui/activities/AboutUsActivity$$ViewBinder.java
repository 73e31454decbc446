/*
 * Binds AboutUsActivity's title and version TextViews by view id for ButterKnife and clears both
 * fields on unbind.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.gallelia.carfinance.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvVersion = null;
  }
}
