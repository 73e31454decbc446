/*
 * Binds the views of the car-inspection data screen to fields of a ValidateCarDatasActivity and
 * wires its back and next buttons. bind looks up each id in the source through the Finder, casts
 * the view to the field's declared type and assigns it. Two button ids get only a click listener
 * and no field. unbind clears the same eleven fields that bind set, so the two must be kept in
 * step when a bound view is added or removed.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.widget.IBubbleSeekBar;

public class ValidateCarDatasActivity$$ViewBinder<T extends ValidateCarDatasActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source; the quoted text names the
    // member in that error message, and castView uses the same text if the view has the wrong
    // type.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_mileage, "field 'etMileage'");
    target.etMileage = finder.castView(view, R.id.et_mileage, "field 'etMileage'");
    view = finder.findRequiredView(source, R.id.et_mark, "field 'etMark'");
    target.etMark = finder.castView(view, R.id.et_mark, "field 'etMark'");
    view = finder.findRequiredView(source, R.id.tv_oil, "field 'tvOil'");
    target.tvOil = finder.castView(view, R.id.tv_oil, "field 'tvOil'");
    view = finder.findRequiredView(source, R.id.tv_confine, "field 'tvConfine'");
    target.tvConfine = finder.castView(view, R.id.tv_confine, "field 'tvConfine'");
    view = finder.findRequiredView(source, R.id.i_seekbar, "field 'seekBar'");
    target.seekBar = finder.castView(view, R.id.i_seekbar, "field 'seekBar'");
    view = finder.findRequiredView(source, R.id.rv_validate_mug, "field 'rv_validate_mug'");
    target.rv_validate_mug = finder.castView(view, R.id.rv_validate_mug, "field 'rv_validate_mug'");
    view = finder.findRequiredView(source, R.id.et_contract, "field 'etContract'");
    target.etContract = finder.castView(view, R.id.et_contract, "field 'etContract'");
    view = finder.findRequiredView(source, R.id.rv_contract, "field 'rvContract'");
    target.rvContract = finder.castView(view, R.id.rv_contract, "field 'rvContract'");
    view = finder.findRequiredView(source, R.id.ll_contract, "field 'llContract'");
    target.llContract = finder.castView(view, R.id.ll_contract, "field 'llContract'");
    view = finder.findRequiredView(source, R.id.rl_contract, "field 'rlContract'");
    target.rlContract = finder.castView(view, R.id.rl_contract, "field 'rlContract'");
    // The view found for bt_back is used only to attach a listener, so no field holds it.
    view = finder.findRequiredView(source, R.id.bt_back, "method 'back'");
    // DebouncingOnClickListener drops a tap that follows another too closely, so a quick double
    // tap does not call back() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    // The next button is wired the same way; each tap that passes the debounce runs target.next(),
    // which validates and submits the form.
    view = finder.findRequiredView(source, R.id.bt_next, "method 'next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.next();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.etMileage = null;
    target.etMark = null;
    target.tvOil = null;
    target.tvConfine = null;
    target.seekBar = null;
    target.rv_validate_mug = null;
    target.etContract = null;
    target.rvContract = null;
    target.llContract = null;
    target.rlContract = null;
  }
}
