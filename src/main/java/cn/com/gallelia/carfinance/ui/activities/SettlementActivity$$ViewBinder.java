/*
 * Wires each view field of SettlementActivity to its view in the layout, looked up by resource id,
 * and sends clicks on the bottom button to the activity's bottom method. Every lookup is required:
 * a missing id, or a view of a different type, makes the finder fail, and the quoted description
 * names the field in the error. unbind clears the same eighteen fields that bind sets, so the
 * activity stops holding its views.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.gallelia.carfinance.R;

public class SettlementActivity$$ViewBinder<T extends SettlementActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of lines first finds the view by id, then
    // casts it to the field's declared type.
    View view;
    // findRequiredView throws rather than returning null, so no field can be left unset after bind
    // returns normally.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_ordertype, "field 'tvOrdertype'");
    target.tvOrdertype = finder.castView(view, R.id.tv_ordertype, "field 'tvOrdertype'");
    view = finder.findRequiredView(source, R.id.tv_orderno, "field 'tvOrderno'");
    target.tvOrderno = finder.castView(view, R.id.tv_orderno, "field 'tvOrderno'");
    view = finder.findRequiredView(source, R.id.tv_returntype, "field 'tvReturntype'");
    target.tvReturntype = finder.castView(view, R.id.tv_returntype, "field 'tvReturntype'");
    view = finder.findRequiredView(source, R.id.tv_shouldpay, "field 'tvShouldpay'");
    target.tvShouldpay = finder.castView(view, R.id.tv_shouldpay, "field 'tvShouldpay'");
    view = finder.findRequiredView(source, R.id.tv_haspay, "field 'tvHaspay'");
    target.tvHaspay = finder.castView(view, R.id.tv_haspay, "field 'tvHaspay'");
    view = finder.findRequiredView(source, R.id.tv_allamount, "field 'tvAllamount'");
    target.tvAllamount = finder.castView(view, R.id.tv_allamount, "field 'tvAllamount'");
    view = finder.findRequiredView(source, R.id.tv_all_formula, "field 'tvAllFormula'");
    target.tvAllFormula = finder.castView(view, R.id.tv_all_formula, "field 'tvAllFormula'");
    view = finder.findRequiredView(source, R.id.ll_haspay, "field 'llHaspay'");
    target.llHaspay = finder.castView(view, R.id.ll_haspay, "field 'llHaspay'");
    view = finder.findRequiredView(source, R.id.rcv_carinfo, "field 'rcvCarinfo'");
    target.rcvCarinfo = finder.castView(view, R.id.rcv_carinfo, "field 'rcvCarinfo'");
    view = finder.findRequiredView(source, R.id.rcv_shouldpay, "field 'rcvShouldpay'");
    target.rcvShouldpay = finder.castView(view, R.id.rcv_shouldpay, "field 'rcvShouldpay'");
    view = finder.findRequiredView(source, R.id.tv_illegaltotal, "field 'tvIllegaltotal'");
    target.tvIllegaltotal = finder.castView(view, R.id.tv_illegaltotal, "field 'tvIllegaltotal'");
    view = finder.findRequiredView(source, R.id.rcv_illegal, "field 'rcvIllegal'");
    target.rcvIllegal = finder.castView(view, R.id.rcv_illegal, "field 'rcvIllegal'");
    view = finder.findRequiredView(source, R.id.rcv_haspay, "field 'rcvHaspay'");
    target.rcvHaspay = finder.castView(view, R.id.rcv_haspay, "field 'rcvHaspay'");
    view = finder.findRequiredView(source, R.id.ll_shouldpay, "field 'llShouldpay'");
    target.llShouldpay = finder.castView(view, R.id.ll_shouldpay, "field 'llShouldpay'");
    view = finder.findRequiredView(source, R.id.ll_illegal, "field 'llIllegal'");
    target.llIllegal = finder.castView(view, R.id.ll_illegal, "field 'llIllegal'");
    // This one view serves both a field and a click method, which is why the description names
    // both. It is looked up once and used for the cast and for the listener.
    view = finder.findRequiredView(source, R.id.tv_bottom_btn, "field 'tvBottomBtn' and method 'bottom'");
    target.tvBottomBtn = finder.castView(view, R.id.tv_bottom_btn, "field 'tvBottomBtn'");
    // The debouncing listener drops repeat taps that come in quick succession, so a fast double
    // tap calls bottom only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so the anonymous listener can reach it. The listener calls bottom
        // directly, which is why bottom cannot be private in the activity.
        target.bottom();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
  }

  /**
   * Only the fields are cleared here. The click listener stays on the bottom button's view.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvOrdertype = null;
    target.tvOrderno = null;
    target.tvReturntype = null;
    target.tvShouldpay = null;
    target.tvHaspay = null;
    target.tvAllamount = null;
    target.tvAllFormula = null;
    target.llHaspay = null;
    target.rcvCarinfo = null;
    target.rcvShouldpay = null;
    target.tvIllegaltotal = null;
    target.rcvIllegal = null;
    target.rcvHaspay = null;
    target.llShouldpay = null;
    target.llIllegal = null;
    target.tvBottomBtn = null;
    target.llBottom = null;
  }
}
