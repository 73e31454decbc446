/*
 * Connects FragmentCommitOrder4's eleven summary views to its fields and sends taps on the
 * ll_zhengxin view to onll_zhengxin. bind runs against the inflated view before loadData fills
 * these fields. unbind nulls the eleven fields once the view is destroyed.
 */
package cn.com.gallelia.carfinance.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.gallelia.carfinance.R;

public class FragmentCommitOrder4$$ViewBinder<T extends FragmentCommitOrder4> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair finds a view by id, failing with the quoted field name if the layout lacks it,
    // then casts it to the field's declared type.
    view = finder.findRequiredView(source, R.id.iv_carpic, "field 'ivCarpic'");
    target.ivCarpic = finder.castView(view, R.id.iv_carpic, "field 'ivCarpic'");
    view = finder.findRequiredView(source, R.id.tv_carname, "field 'tvCarname'");
    target.tvCarname = finder.castView(view, R.id.tv_carname, "field 'tvCarname'");
    view = finder.findRequiredView(source, R.id.tv_color, "field 'tvColor'");
    target.tvColor = finder.castView(view, R.id.tv_color, "field 'tvColor'");
    view = finder.findRequiredView(source, R.id.tv_plan, "field 'tvPlan'");
    target.tvPlan = finder.castView(view, R.id.tv_plan, "field 'tvPlan'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_id, "field 'tvId'");
    target.tvId = finder.castView(view, R.id.tv_id, "field 'tvId'");
    view = finder.findRequiredView(source, R.id.tv_drive, "field 'tvDrive'");
    target.tvDrive = finder.castView(view, R.id.tv_drive, "field 'tvDrive'");
    view = finder.findRequiredView(source, R.id.tv_banknum, "field 'tvBanknum'");
    target.tvBanknum = finder.castView(view, R.id.tv_banknum, "field 'tvBanknum'");
    view = finder.findRequiredView(source, R.id.tv_bankname, "field 'tvBankname'");
    target.tvBankname = finder.castView(view, R.id.tv_bankname, "field 'tvBankname'");
    // The message text uses the field's underscore name, tv_storage, which matches the fragment's
    // field.
    view = finder.findRequiredView(source, R.id.tv_storage, "field 'tv_storage'");
    target.tv_storage = finder.castView(view, R.id.tv_storage, "field 'tv_storage'");
    // This view is only given a click listener and is never stored in a field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_zhengxin, "method 'onll_zhengxin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onll_zhengxin();
      }
    });
  }

  /**
   * Only the eleven fields are nulled; the click listener stays on the detached view.
   */
  @Override public void unbind(T target) {
    target.ivCarpic = null;
    target.tvCarname = null;
    target.tvColor = null;
    target.tvPlan = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvId = null;
    target.tvDrive = null;
    target.tvBanknum = null;
    target.tvBankname = null;
    target.tv_storage = null;
  }
}
