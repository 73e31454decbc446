/*
 * Connects the detail screen's layout views to the matching fields of an IllegalDetailActivity and
 * clears them again. bind looks up each id in source, casts the view to the field's type and
 * stores it on target. unbind sets the same twelve fields to null, so it belongs after bind, and
 * both lists must stay in step when a view is added or removed.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.gallelia.carfinance.R;

public class IllegalDetailActivity$$ViewBinder<T extends IllegalDetailActivity> implements ViewBinder<T> {
  /**
   * Each pair of calls first requires the view with that id under source, which fails with the
   * quoted field description if the layout lacks the id. It then casts the view to the field's
   * declared type before assigning it.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_carno, "field 'tvCarno'");
    target.tvCarno = finder.castView(view, R.id.tv_carno, "field 'tvCarno'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_core, "field 'tvCore'");
    target.tvCore = finder.castView(view, R.id.tv_core, "field 'tvCore'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_orderno, "field 'tvOrderno'");
    target.tvOrderno = finder.castView(view, R.id.tv_orderno, "field 'tvOrderno'");
    // The state view is bound like the text fields; the activity later switches it between its
    // content and error states.
    view = finder.findRequiredView(source, R.id.multiStateView, "field 'mMultiStateView'");
    target.mMultiStateView = finder.castView(view, R.id.multiStateView, "field 'mMultiStateView'");
    view = finder.findRequiredView(source, R.id.tv_paytype, "field 'tvPaytype'");
    target.tvPaytype = finder.castView(view, R.id.tv_paytype, "field 'tvPaytype'");
  }

  /**
   * Dropping the references lets the views be collected once the screen is gone; any of these
   * fields read after this is null.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvCarno = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.tvState = null;
    target.tvMoney = null;
    target.tvCore = null;
    target.tvType = null;
    target.tvContent = null;
    target.tvOrderno = null;
    target.mMultiStateView = null;
    target.tvPaytype = null;
  }
}
