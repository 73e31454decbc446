/*
 * Wires the certificate screen's views into a CertificateActivity target. bind looks up each view
 * by id in the source, casts it into the matching field, and puts click handlers on the two ID
 * images and the submit button that call front, back and tvCommit. unbind clears the same six
 * fields.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.gallelia.carfinance.R;

public class CertificateActivity$$ViewBinder<T extends CertificateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error that quotes the description string if no view with this id
    // exists in the source, so a layout missing any of these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_idcard, "field 'etIdcard'");
    target.etIdcard = finder.castView(view, R.id.et_idcard, "field 'etIdcard'");
    view = finder.findRequiredView(source, R.id.iv_id_front, "field 'ivIdFront' and method 'front'");
    target.ivIdFront = finder.castView(view, R.id.iv_id_front, "field 'ivIdFront'");
    // The debouncing listener drops a click that comes while an earlier one is still being
    // handled, so a quick double tap does not open two photo pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.front();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_id_back, "field 'ivIdBack' and method 'back'");
    target.ivIdBack = finder.castView(view, R.id.iv_id_back, "field 'ivIdBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'tvCommit'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvCommit();
      }
    });
  }

  /**
   * Clears only the field references. The click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.etName = null;
    target.etIdcard = null;
    target.ivIdFront = null;
    target.ivIdBack = null;
    target.tvCommit = null;
  }
}
