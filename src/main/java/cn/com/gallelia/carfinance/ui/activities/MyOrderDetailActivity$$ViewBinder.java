/*
 * Wires MyOrderDetailActivity's annotated view fields and click handlers to its inflated layout.
 * bind looks up each view by resource id through the supplied Finder, casts it to the field's
 * declared type and stores it on the target. For five ids it also installs debouncing click
 * listeners that call the matching target method, and unbind later nulls the same fields. bind has
 * to run after the layout is in place and before the activity reads any field. A missing or
 * wrongly typed view aborts binding with an error naming the field.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.gallelia.carfinance.R;

/**
 * Generic over T so a subclass of MyOrderDetailActivity can use the same bindings. Fields and
 * handler methods are reached directly as target.x and are package-private in the activity, so
 * this class has to stay in the same package.
 */
public class MyOrderDetailActivity$$ViewBinder<T extends MyOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The Finder decides how views are searched for in source, here the activity. Each pair of calls
   * first requires the view to exist, then casts it, and the description string is the text of the
   * exception if either step fails. Steps run top to bottom, so a failure part way leaves earlier
   * fields set and later ones still unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener below must be attached before the
    // next lookup overwrites view.
    View view;
    // If R.id.tv_title is absent from the layout, findRequiredView throws instead of returning
    // null, so a layout edit that drops an id fails at bind time rather than on first use.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    // castView's return type is inferred from the assigned field, so changing tvTitle's declared
    // type in the activity changes the cast here; a view of another class then fails with the
    // "field 'tvTitle'" description.
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_orderstatus, "field 'tvOrderstatus'");
    target.tvOrderstatus = finder.castView(view, R.id.tv_orderstatus, "field 'tvOrderstatus'");
    view = finder.findRequiredView(source, R.id.tv_top_status, "field 'tvTopStatus'");
    target.tvTopStatus = finder.castView(view, R.id.tv_top_status, "field 'tvTopStatus'");
    view = finder.findRequiredView(source, R.id.tv_top_money, "field 'tvTopMoney'");
    target.tvTopMoney = finder.castView(view, R.id.tv_top_money, "field 'tvTopMoney'");
    view = finder.findRequiredView(source, R.id.ll_topinfo, "field 'llTopinfo'");
    target.llTopinfo = finder.castView(view, R.id.ll_topinfo, "field 'llTopinfo'");
    view = finder.findRequiredView(source, R.id.tv_carplatno, "field 'tvCarplatno'");
    target.tvCarplatno = finder.castView(view, R.id.tv_carplatno, "field 'tvCarplatno'");
    view = finder.findRequiredView(source, R.id.iv_carpic, "field 'ivCarpic'");
    // The one ImageView bound here; showOrder loads the car picture into it with Glide.
    target.ivCarpic = finder.castView(view, R.id.iv_carpic, "field 'ivCarpic'");
    view = finder.findRequiredView(source, R.id.tv_carname, "field 'tvCarname'");
    target.tvCarname = finder.castView(view, R.id.tv_carname, "field 'tvCarname'");
    view = finder.findRequiredView(source, R.id.tv_first_type, "field 'tvFirstType'");
    target.tvFirstType = finder.castView(view, R.id.tv_first_type, "field 'tvFirstType'");
    view = finder.findRequiredView(source, R.id.tv_firstpay, "field 'tvFirstpay'");
    target.tvFirstpay = finder.castView(view, R.id.tv_firstpay, "field 'tvFirstpay'");
    view = finder.findRequiredView(source, R.id.tv_period, "field 'tvPeriod'");
    target.tvPeriod = finder.castView(view, R.id.tv_period, "field 'tvPeriod'");
    view = finder.findRequiredView(source, R.id.tv_monthpay, "field 'tvMonthpay'");
    target.tvMonthpay = finder.castView(view, R.id.tv_monthpay, "field 'tvMonthpay'");
    view = finder.findRequiredView(source, R.id.tv_progress, "field 'tvProgress'");
    target.tvProgress = finder.castView(view, R.id.tv_progress, "field 'tvProgress'");
    view = finder.findRequiredView(source, R.id.tv_starttime, "field 'tvStarttime'");
    target.tvStarttime = finder.castView(view, R.id.tv_starttime, "field 'tvStarttime'");
    view = finder.findRequiredView(source, R.id.tv_endtime, "field 'tvEndtime'");
    target.tvEndtime = finder.castView(view, R.id.tv_endtime, "field 'tvEndtime'");
    view = finder.findRequiredView(source, R.id.ll_carinfo, "field 'llCarinfo'");
    target.llCarinfo = finder.castView(view, R.id.ll_carinfo, "field 'llCarinfo'");
    view = finder.findRequiredView(source, R.id.ll_progress, "field 'llProgress'");
    target.llProgress = finder.castView(view, R.id.ll_progress, "field 'llProgress'");
    view = finder.findRequiredView(source, R.id.rl_payday, "field 'rlPayday'");
    target.rlPayday = finder.castView(view, R.id.rl_payday, "field 'rlPayday'");
    view = finder.findRequiredView(source, R.id.tv_ordernumber, "field 'tvOrdernumber'");
    target.tvOrdernumber = finder.castView(view, R.id.tv_ordernumber, "field 'tvOrdernumber'");
    view = finder.findRequiredView(source, R.id.tv_busmanname, "field 'tvBusmanname'");
    target.tvBusmanname = finder.castView(view, R.id.tv_busmanname, "field 'tvBusmanname'");
    view = finder.findRequiredView(source, R.id.tv_shopname, "field 'tvShopname'");
    target.tvShopname = finder.castView(view, R.id.tv_shopname, "field 'tvShopname'");
    view = finder.findRequiredView(source, R.id.tv_payday, "field 'tvPayday'");
    target.tvPayday = finder.castView(view, R.id.tv_payday, "field 'tvPayday'");
    view = finder.findRequiredView(source, R.id.tv_overtimecount, "field 'tvOvertimecount'");
    target.tvOvertimecount = finder.castView(view, R.id.tv_overtimecount, "field 'tvOvertimecount'");
    view = finder.findRequiredView(source, R.id.ll_orderamount, "field 'llOrderamount'");
    target.llOrderamount = finder.castView(view, R.id.ll_orderamount, "field 'llOrderamount'");
    view = finder.findRequiredView(source, R.id.tv_order_firstpay_status, "field 'tvOrderFirstpayStatus'");
    target.tvOrderFirstpayStatus = finder.castView(view, R.id.tv_order_firstpay_status, "field 'tvOrderFirstpayStatus'");
    view = finder.findRequiredView(source, R.id.tv_order_firstpay, "field 'tvOrderFirstpay'");
    target.tvOrderFirstpay = finder.castView(view, R.id.tv_order_firstpay, "field 'tvOrderFirstpay'");
    view = finder.findRequiredView(source, R.id.ll_order_firstpay, "field 'llOrderFirstpay'");
    target.llOrderFirstpay = finder.castView(view, R.id.ll_order_firstpay, "field 'llOrderFirstpay'");
    view = finder.findRequiredView(source, R.id.tv_order_rent_status, "field 'tvOrderRentStatus'");
    target.tvOrderRentStatus = finder.castView(view, R.id.tv_order_rent_status, "field 'tvOrderRentStatus'");
    view = finder.findRequiredView(source, R.id.tv_order_rent, "field 'tvOrderRent'");
    target.tvOrderRent = finder.castView(view, R.id.tv_order_rent, "field 'tvOrderRent'");
    view = finder.findRequiredView(source, R.id.ll_order_rent, "field 'llOrderRent'");
    target.llOrderRent = finder.castView(view, R.id.ll_order_rent, "field 'llOrderRent'");
    view = finder.findRequiredView(source, R.id.tv_order_fix_status, "field 'tvOrderFixStatus'");
    target.tvOrderFixStatus = finder.castView(view, R.id.tv_order_fix_status, "field 'tvOrderFixStatus'");
    view = finder.findRequiredView(source, R.id.tv_order_fix, "field 'tvOrderFix'");
    target.tvOrderFix = finder.castView(view, R.id.tv_order_fix, "field 'tvOrderFix'");
    view = finder.findRequiredView(source, R.id.ll_order_fix, "field 'llOrderFix'");
    target.llOrderFix = finder.castView(view, R.id.ll_order_fix, "field 'llOrderFix'");
    view = finder.findRequiredView(source, R.id.tv_order_accelerate_status, "field 'tvOrderAccelerateStatus'");
    target.tvOrderAccelerateStatus = finder.castView(view, R.id.tv_order_accelerate_status, "field 'tvOrderAccelerateStatus'");
    view = finder.findRequiredView(source, R.id.tv_order_accelerate, "field 'tvOrderAccelerate'");
    target.tvOrderAccelerate = finder.castView(view, R.id.tv_order_accelerate, "field 'tvOrderAccelerate'");
    view = finder.findRequiredView(source, R.id.ll_order_accelerate, "field 'llOrderAccelerate'");
    target.llOrderAccelerate = finder.castView(view, R.id.ll_order_accelerate, "field 'llOrderAccelerate'");
    view = finder.findRequiredView(source, R.id.tv_own_money, "field 'tvOwnMoney'");
    target.tvOwnMoney = finder.castView(view, R.id.tv_own_money, "field 'tvOwnMoney'");
    view = finder.findRequiredView(source, R.id.tv_own_rent, "field 'tvOwnRent'");
    target.tvOwnRent = finder.castView(view, R.id.tv_own_rent, "field 'tvOwnRent'");
    view = finder.findRequiredView(source, R.id.ll_own_rent, "field 'llOwnRent'");
    target.llOwnRent = finder.castView(view, R.id.ll_own_rent, "field 'llOwnRent'");
    view = finder.findRequiredView(source, R.id.tv_own_overdue, "field 'tvOwnOverdue'");
    target.tvOwnOverdue = finder.castView(view, R.id.tv_own_overdue, "field 'tvOwnOverdue'");
    view = finder.findRequiredView(source, R.id.ll_own_overdue, "field 'llOwnOverdue'");
    target.llOwnOverdue = finder.castView(view, R.id.ll_own_overdue, "field 'llOwnOverdue'");
    view = finder.findRequiredView(source, R.id.ll_order_own, "field 'llOrderOwn'");
    target.llOrderOwn = finder.castView(view, R.id.ll_order_own, "field 'llOrderOwn'");
    view = finder.findRequiredView(source, R.id.ll_amount_all, "field 'llAmountAll'");
    target.llAmountAll = finder.castView(view, R.id.ll_amount_all, "field 'llAmountAll'");
    // Cast to the library's MultiStateView. The activity reaches the error page and its ll_refresh
    // child through this field during initViews, so it has to be bound by then.
    view = finder.findRequiredView(source, R.id.multiStateView, "field 'multiStateView'");
    target.multiStateView = finder.castView(view, R.id.multiStateView, "field 'multiStateView'");
    // The description names both the field and the btn0 method because this view serves both; one
    // lookup feeds the field assignment and the listener below.
    view = finder.findRequiredView(source, R.id.tv_bottom_btn0, "field 'tvBottomBtn0' and method 'btn0'");
    target.tvBottomBtn0 = finder.castView(view, R.id.tv_bottom_btn0, "field 'tvBottomBtn0'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled and
    // clicks are enabled again, so a quick double tap calls btn0 once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // target is final so the anonymous listener can capture it; the listener keeps a reference
        // to the activity for as long as the view holds the listener.
        target.btn0();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bottom_btn1, "field 'tvBottomBtn1' and method 'btn1'");
    target.tvBottomBtn1 = finder.castView(view, R.id.tv_bottom_btn1, "field 'tvBottomBtn1'");
    // Same pattern for the right bottom button; btn1 decides at click time, from the activity's
    // payAction, which screen to open.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.btn1();
      }
    });
    // Only the container; showOrder hides it together with its two buttons depending on order
    // status.
    view = finder.findRequiredView(source, R.id.ll_bottom_btn, "field 'llBottomBtn'");
    target.llBottomBtn = finder.castView(view, R.id.ll_bottom_btn, "field 'llBottomBtn'");
    // This view gets both a field and a handler, and both are named tvGodetailSettlement, which
    // Java allows because fields and methods live in separate namespaces.
    view = finder.findRequiredView(source, R.id.tv_godetail_settlement, "field 'tvGodetailSettlement' and method 'tvGodetailSettlement'");
    target.tvGodetailSettlement = finder.castView(view, R.id.tv_godetail_settlement, "field 'tvGodetailSettlement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.tvGodetailSettlement();
      }
    });
    // showOrder fills the settlement type and amount only inside its check for the COMPLETE and
    // BREAK_DOWN status codes.
    view = finder.findRequiredView(source, R.id.tv_settlement_type, "field 'tvSettlementType'");
    target.tvSettlementType = finder.castView(view, R.id.tv_settlement_type, "field 'tvSettlementType'");
    view = finder.findRequiredView(source, R.id.tv_settlement_money, "field 'tvSettlementMoney'");
    target.tvSettlementMoney = finder.castView(view, R.id.tv_settlement_money, "field 'tvSettlementMoney'");
    view = finder.findRequiredView(source, R.id.ll_settlement, "field 'llSettlement'");
    target.llSettlement = finder.castView(view, R.id.ll_settlement, "field 'llSettlement'");
    view = finder.findRequiredView(source, R.id.tv_order_insurance, "field 'tvOrderInsurance'");
    target.tvOrderInsurance = finder.castView(view, R.id.tv_order_insurance, "field 'tvOrderInsurance'");
    view = finder.findRequiredView(source, R.id.ll_order_insurance, "field 'llOrderInsurance'");
    target.llOrderInsurance = finder.castView(view, R.id.ll_order_insurance, "field 'llOrderInsurance'");
    view = finder.findRequiredView(source, R.id.tv_wait_all, "field 'tvWaitAll'");
    target.tvWaitAll = finder.castView(view, R.id.tv_wait_all, "field 'tvWaitAll'");
    view = finder.findRequiredView(source, R.id.tv_wait_rent, "field 'tvWaitRent'");
    target.tvWaitRent = finder.castView(view, R.id.tv_wait_rent, "field 'tvWaitRent'");
    view = finder.findRequiredView(source, R.id.ll_waitpay, "field 'llWaitpay'");
    target.llWaitpay = finder.castView(view, R.id.ll_waitpay, "field 'llWaitpay'");
    view = finder.findRequiredView(source, R.id.tv_own_insurance, "field 'tvOwnInsurance'");
    target.tvOwnInsurance = finder.castView(view, R.id.tv_own_insurance, "field 'tvOwnInsurance'");
    view = finder.findRequiredView(source, R.id.ll_own_insurance, "field 'llOwnInsurance'");
    target.llOwnInsurance = finder.castView(view, R.id.ll_own_insurance, "field 'llOwnInsurance'");
    view = finder.findRequiredView(source, R.id.tv_own_illegal, "field 'tvOwnIllegal'");
    target.tvOwnIllegal = finder.castView(view, R.id.tv_own_illegal, "field 'tvOwnIllegal'");
    view = finder.findRequiredView(source, R.id.ll_own_illegal, "field 'llOwnIllegal'");
    target.llOwnIllegal = finder.castView(view, R.id.ll_own_illegal, "field 'llOwnIllegal'");
    // No field is bound for tv_busmaninfo. The view is still required so that a click can call
    // tvBusmaninfo, which means the id must stay in the layout.
    view = finder.findRequiredView(source, R.id.tv_busmaninfo, "method 'tvBusmaninfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.tvBusmaninfo();
      }
    });
    // Like tv_busmaninfo, tv_godetail binds only a click handler, here tvGodetail.
    view = finder.findRequiredView(source, R.id.tv_godetail, "method 'tvGodetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.tvGodetail();
      }
    });
  }

  /**
   * Nulls the same fields bind assigned, in the same order, but leaves the click listeners on the
   * views; those still reference target until the views themselves are released.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvOrderstatus = null;
    target.tvTopStatus = null;
    target.tvTopMoney = null;
    target.llTopinfo = null;
    target.tvCarplatno = null;
    target.ivCarpic = null;
    target.tvCarname = null;
    target.tvFirstType = null;
    target.tvFirstpay = null;
    target.tvPeriod = null;
    target.tvMonthpay = null;
    target.tvProgress = null;
    target.tvStarttime = null;
    target.tvEndtime = null;
    target.llCarinfo = null;
    target.llProgress = null;
    target.rlPayday = null;
    target.tvOrdernumber = null;
    target.tvBusmanname = null;
    target.tvShopname = null;
    target.tvPayday = null;
    target.tvOvertimecount = null;
    target.llOrderamount = null;
    target.tvOrderFirstpayStatus = null;
    target.tvOrderFirstpay = null;
    target.llOrderFirstpay = null;
    target.tvOrderRentStatus = null;
    target.tvOrderRent = null;
    target.llOrderRent = null;
    target.tvOrderFixStatus = null;
    target.tvOrderFix = null;
    target.llOrderFix = null;
    target.tvOrderAccelerateStatus = null;
    target.tvOrderAccelerate = null;
    target.llOrderAccelerate = null;
    target.tvOwnMoney = null;
    target.tvOwnRent = null;
    target.llOwnRent = null;
    target.tvOwnOverdue = null;
    target.llOwnOverdue = null;
    target.llOrderOwn = null;
    target.llAmountAll = null;
    target.multiStateView = null;
    target.tvBottomBtn0 = null;
    target.tvBottomBtn1 = null;
    target.llBottomBtn = null;
    target.tvGodetailSettlement = null;
    target.tvSettlementType = null;
    target.tvSettlementMoney = null;
    target.llSettlement = null;
    target.tvOrderInsurance = null;
    target.llOrderInsurance = null;
    target.tvWaitAll = null;
    target.tvWaitRent = null;
    target.llWaitpay = null;
    target.tvOwnInsurance = null;
    target.llOwnInsurance = null;
    target.tvOwnIllegal = null;
    target.llOwnIllegal = null;
  }
}
