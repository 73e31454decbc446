/*
 * Connects FragmentCommitOrder3's bank card image and its two text fields to the fragment, and
 * sends taps on the image to pickBankPhoto. bind must run on the inflated view before these fields
 * are used. unbind nulls all three fields.
 */
package cn.com.gallelia.carfinance.ui.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.gallelia.carfinance.R;

public class FragmentCommitOrder3$$ViewBinder<T extends FragmentCommitOrder3> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This single lookup gives the image field and also the view that receives the click listener;
    // a missing id fails here with the quoted field and method names.
    view = finder.findRequiredView(source, R.id.iv_bank, "field 'ivBank' and method 'pickBankPhoto'");
    target.ivBank = finder.castView(view, R.id.iv_bank, "field 'ivBank'");
    // The debouncing listener ignores a tap that comes right after another, so a double tap opens
    // one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pickBankPhoto();
      }
    });
    view = finder.findRequiredView(source, R.id.et_bankname, "field 'etBankname'");
    target.etBankname = finder.castView(view, R.id.et_bankname, "field 'etBankname'");
    view = finder.findRequiredView(source, R.id.et_bank_num, "field 'etBankNum'");
    target.etBankNum = finder.castView(view, R.id.et_bank_num, "field 'etBankNum'");
  }

  @Override public void unbind(T target) {
    target.ivBank = null;
    target.etBankname = null;
    target.etBankNum = null;
  }
}
