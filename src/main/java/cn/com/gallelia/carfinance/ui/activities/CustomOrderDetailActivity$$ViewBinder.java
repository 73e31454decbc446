/*
 * Connects each view of the order detail layout to the field of the same name in
 * CustomOrderDetailActivity, and routes five click targets to the activity's handler methods. bind
 * looks up every view by id in the source, casts it to the field's declared type and stores it on
 * the target. For clickable views, bind then installs a debouncing listener that calls the
 * matching method on the target. unbind clears the same fields, so the activity stops holding its
 * views. bind must run before any bound field is read, and the field and method names used here
 * must exist on the activity.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.gallelia.carfinance.R;

import com.kennyc.view.MultiStateView;

/**
 * ButterKnife目标绑定代码
 */

public class CustomOrderDetailActivity$$ViewBinder<T extends CustomOrderDetailActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Runs once per ButterKnife.bind call. Here source is the activity itself, because the
     * activity calls ButterKnife.bind(this). Every lookup is required, so a layout lacking any of
     * these ids stops binding with an error carrying the quoted description. Fields assigned
     * before that point stay set.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each binding takes two steps. findRequiredView resolves the id, then castView converts
        // the view to the field's declared type. An id whose layout view has another class
        // therefore fails here rather than at first use.
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvOrderstatus = finder.castView(finder.findRequiredView(source, R.id.tv_orderstatus, "field 'tvOrderstatus'"), R.id.tv_orderstatus, "field 'tvOrderstatus'");
        target.tvTopStatus = finder.castView(finder.findRequiredView(source, R.id.tv_top_status, "field 'tvTopStatus'"), R.id.tv_top_status, "field 'tvTopStatus'");
        target.tvTopMoney = finder.castView(finder.findRequiredView(source, R.id.tv_top_money, "field 'tvTopMoney'"), R.id.tv_top_money, "field 'tvTopMoney'");
        target.llTopinfo = finder.castView(finder.findRequiredView(source, R.id.ll_topinfo, "field 'llTopinfo'"), R.id.ll_topinfo, "field 'llTopinfo'");
        target.tvCarplatno = finder.castView(finder.findRequiredView(source, R.id.tv_carplatno, "field 'tvCarplatno'"), R.id.tv_carplatno, "field 'tvCarplatno'");
        // ivCarpic is the target that showOrder loads the car image into with Glide.
        target.ivCarpic = finder.castView(finder.findRequiredView(source, R.id.iv_carpic, "field 'ivCarpic'"), R.id.iv_carpic, "field 'ivCarpic'");
        target.tvCarname = finder.castView(finder.findRequiredView(source, R.id.tv_carname, "field 'tvCarname'"), R.id.tv_carname, "field 'tvCarname'");
        target.tvFirstType = finder.castView(finder.findRequiredView(source, R.id.tv_first_type, "field 'tvFirstType'"), R.id.tv_first_type, "field 'tvFirstType'");
        target.tvFirstpay = finder.castView(finder.findRequiredView(source, R.id.tv_firstpay, "field 'tvFirstpay'"), R.id.tv_firstpay, "field 'tvFirstpay'");
        target.tvPeriod = finder.castView(finder.findRequiredView(source, R.id.tv_period, "field 'tvPeriod'"), R.id.tv_period, "field 'tvPeriod'");
        target.tvMonthpay = finder.castView(finder.findRequiredView(source, R.id.tv_monthpay, "field 'tvMonthpay'"), R.id.tv_monthpay, "field 'tvMonthpay'");
        target.tvProgress = finder.castView(finder.findRequiredView(source, R.id.tv_progress, "field 'tvProgress'"), R.id.tv_progress, "field 'tvProgress'");
        target.tvStarttime = finder.castView(finder.findRequiredView(source, R.id.tv_starttime, "field 'tvStarttime'"), R.id.tv_starttime, "field 'tvStarttime'");
        target.tvEndtime = finder.castView(finder.findRequiredView(source, R.id.tv_endtime, "field 'tvEndtime'"), R.id.tv_endtime, "field 'tvEndtime'");
        target.llCarinfo = finder.castView(finder.findRequiredView(source, R.id.ll_carinfo, "field 'llCarinfo'"), R.id.ll_carinfo, "field 'llCarinfo'");
        target.llProgress = finder.castView(finder.findRequiredView(source, R.id.ll_progress, "field 'llProgress'"), R.id.ll_progress, "field 'llProgress'");
        // rlPayday is cast to RelativeLayout, unlike the other containers, which are
        // LinearLayouts. The layout's view type must match.
        target.rlPayday = finder.castView(finder.findRequiredView(source, R.id.rl_payday, "field 'rlPayday'"), R.id.rl_payday, "field 'rlPayday'");
        target.tvOrdernumber = finder.castView(finder.findRequiredView(source, R.id.tv_ordernumber, "field 'tvOrdernumber'"), R.id.tv_ordernumber, "field 'tvOrdernumber'");
        target.tvBusmanname = finder.castView(finder.findRequiredView(source, R.id.tv_busmanname, "field 'tvBusmanname'"), R.id.tv_busmanname, "field 'tvBusmanname'");
        target.tvShopname = finder.castView(finder.findRequiredView(source, R.id.tv_shopname, "field 'tvShopname'"), R.id.tv_shopname, "field 'tvShopname'");
        target.tvPayday = finder.castView(finder.findRequiredView(source, R.id.tv_payday, "field 'tvPayday'"), R.id.tv_payday, "field 'tvPayday'");
        target.tvOvertimecount = finder.castView(finder.findRequiredView(source, R.id.tv_overtimecount, "field 'tvOvertimecount'"), R.id.tv_overtimecount, "field 'tvOvertimecount'");
        target.llOrderamount = finder.castView(finder.findRequiredView(source, R.id.ll_orderamount, "field 'llOrderamount'"), R.id.ll_orderamount, "field 'llOrderamount'");
        target.tvOrderFirstpayStatus = finder.castView(finder.findRequiredView(source, R.id.tv_order_firstpay_status, "field 'tvOrderFirstpayStatus'"), R.id.tv_order_firstpay_status, "field 'tvOrderFirstpayStatus'");
        target.tvOrderFirstpay = finder.castView(finder.findRequiredView(source, R.id.tv_order_firstpay, "field 'tvOrderFirstpay'"), R.id.tv_order_firstpay, "field 'tvOrderFirstpay'");
        target.llOrderFirstpay = finder.castView(finder.findRequiredView(source, R.id.ll_order_firstpay, "field 'llOrderFirstpay'"), R.id.ll_order_firstpay, "field 'llOrderFirstpay'");
        target.tvOrderRentStatus = finder.castView(finder.findRequiredView(source, R.id.tv_order_rent_status, "field 'tvOrderRentStatus'"), R.id.tv_order_rent_status, "field 'tvOrderRentStatus'");
        target.tvOrderRent = finder.castView(finder.findRequiredView(source, R.id.tv_order_rent, "field 'tvOrderRent'"), R.id.tv_order_rent, "field 'tvOrderRent'");
        target.llOrderRent = finder.castView(finder.findRequiredView(source, R.id.ll_order_rent, "field 'llOrderRent'"), R.id.ll_order_rent, "field 'llOrderRent'");
        target.tvOrderFixStatus = finder.castView(finder.findRequiredView(source, R.id.tv_order_fix_status, "field 'tvOrderFixStatus'"), R.id.tv_order_fix_status, "field 'tvOrderFixStatus'");
        target.tvOrderFix = finder.castView(finder.findRequiredView(source, R.id.tv_order_fix, "field 'tvOrderFix'"), R.id.tv_order_fix, "field 'tvOrderFix'");
        target.llOrderFix = finder.castView(finder.findRequiredView(source, R.id.ll_order_fix, "field 'llOrderFix'"), R.id.ll_order_fix, "field 'llOrderFix'");
        target.tvOrderAccelerateStatus = finder.castView(finder.findRequiredView(source, R.id.tv_order_accelerate_status, "field 'tvOrderAccelerateStatus'"), R.id.tv_order_accelerate_status, "field 'tvOrderAccelerateStatus'");
        target.tvOrderAccelerate = finder.castView(finder.findRequiredView(source, R.id.tv_order_accelerate, "field 'tvOrderAccelerate'"), R.id.tv_order_accelerate, "field 'tvOrderAccelerate'");
        target.llOrderAccelerate = finder.castView(finder.findRequiredView(source, R.id.ll_order_accelerate, "field 'llOrderAccelerate'"), R.id.ll_order_accelerate, "field 'llOrderAccelerate'");
        target.tvOwnMoney = finder.castView(finder.findRequiredView(source, R.id.tv_own_money, "field 'tvOwnMoney'"), R.id.tv_own_money, "field 'tvOwnMoney'");
        target.tvOwnRent = finder.castView(finder.findRequiredView(source, R.id.tv_own_rent, "field 'tvOwnRent'"), R.id.tv_own_rent, "field 'tvOwnRent'");
        target.llOwnRent = finder.castView(finder.findRequiredView(source, R.id.ll_own_rent, "field 'llOwnRent'"), R.id.ll_own_rent, "field 'llOwnRent'");
        target.tvOwnOverdue = finder.castView(finder.findRequiredView(source, R.id.tv_own_overdue, "field 'tvOwnOverdue'"), R.id.tv_own_overdue, "field 'tvOwnOverdue'");
        target.llOwnOverdue = finder.castView(finder.findRequiredView(source, R.id.ll_own_overdue, "field 'llOwnOverdue'"), R.id.ll_own_overdue, "field 'llOwnOverdue'");
        target.llOrderOwn = finder.castView(finder.findRequiredView(source, R.id.ll_order_own, "field 'llOrderOwn'"), R.id.ll_order_own, "field 'llOrderOwn'");
        target.llAmountAll = finder.castView(finder.findRequiredView(source, R.id.ll_amount_all, "field 'llAmountAll'"), R.id.ll_amount_all, "field 'llAmountAll'");
        // multiStateView is the container that showOrder and onFailure switch between its content
        // and error states. Its error view's refresh control is wired by the activity in
        // initViews, not here.
        target.multiStateView = finder.castView(finder.findRequiredView(source, R.id.multiStateView, "field 'multiStateView'"), R.id.multiStateView, "field 'multiStateView'");
        // When a view is both a field and a click target, it is fetched once into a local and
        // reused for the cast and the listener. The description names both uses, so an error for a
        // missing id points at the field and the method together.
        View view = finder.findRequiredView(source, R.id.tv_bottom_btn0, "field 'tvBottomBtn0' and method 'btn0'");
        target.tvBottomBtn0 = finder.castView(view, R.id.tv_bottom_btn0, "field 'tvBottomBtn0'");
        // DebouncingOnClickListener ignores further clicks on every view using it until it
        // re-enables itself on the main thread. A fast double tap therefore runs btn0 once and
        // cannot open two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is final so the anonymous listener can capture it. The listener keeps
                // that reference for as long as the view holds the listener.
                target.btn0();
            }
        });
        // The local view is reused for each click target. Each listener captures target, not view,
        // so reassigning the variable does not change which method an earlier listener calls.
        view = finder.findRequiredView(source, R.id.tv_bottom_btn1, "field 'tvBottomBtn1' and method 'btn1'");
        target.tvBottomBtn1 = finder.castView(view, R.id.tv_bottom_btn1, "field 'tvBottomBtn1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn1();
            }
        });
        // llBottomBtn is the bar that holds both bottom buttons. showOrder hides or shows it
        // together with the buttons.
        target.llBottomBtn = finder.castView(finder.findRequiredView(source, R.id.ll_bottom_btn, "field 'llBottomBtn'"), R.id.ll_bottom_btn, "field 'llBottomBtn'");
        // The field and its click method share the name tvGodetailSettlement. The field holds the
        // TextView, and the method opens the settlement screen.
        view = finder.findRequiredView(source, R.id.tv_godetail_settlement, "field 'tvGodetailSettlement' and method 'tvGodetailSettlement'");
        target.tvGodetailSettlement = finder.castView(view, R.id.tv_godetail_settlement, "field 'tvGodetailSettlement'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvGodetailSettlement();
            }
        });
        // The settlement views bound here are shown by showOrder only for the complete and
        // break-down statuses.
        target.tvSettlementType = finder.castView(finder.findRequiredView(source, R.id.tv_settlement_type, "field 'tvSettlementType'"), R.id.tv_settlement_type, "field 'tvSettlementType'");
        target.tvSettlementMoney = finder.castView(finder.findRequiredView(source, R.id.tv_settlement_money, "field 'tvSettlementMoney'"), R.id.tv_settlement_money, "field 'tvSettlementMoney'");
        target.llSettlement = finder.castView(finder.findRequiredView(source, R.id.ll_settlement, "field 'llSettlement'"), R.id.ll_settlement, "field 'llSettlement'");
        target.tvOrderInsurance = finder.castView(finder.findRequiredView(source, R.id.tv_order_insurance, "field 'tvOrderInsurance'"), R.id.tv_order_insurance, "field 'tvOrderInsurance'");
        target.llOrderInsurance = finder.castView(finder.findRequiredView(source, R.id.ll_order_insurance, "field 'llOrderInsurance'"), R.id.ll_order_insurance, "field 'llOrderInsurance'");
        target.tvWaitAll = finder.castView(finder.findRequiredView(source, R.id.tv_wait_all, "field 'tvWaitAll'"), R.id.tv_wait_all, "field 'tvWaitAll'");
        target.tvWaitRent = finder.castView(finder.findRequiredView(source, R.id.tv_wait_rent, "field 'tvWaitRent'"), R.id.tv_wait_rent, "field 'tvWaitRent'");
        target.llWaitpay = finder.castView(finder.findRequiredView(source, R.id.ll_waitpay, "field 'llWaitpay'"), R.id.ll_waitpay, "field 'llWaitpay'");
        target.tvOwnInsurance = finder.castView(finder.findRequiredView(source, R.id.tv_own_insurance, "field 'tvOwnInsurance'"), R.id.tv_own_insurance, "field 'tvOwnInsurance'");
        target.llOwnInsurance = finder.castView(finder.findRequiredView(source, R.id.ll_own_insurance, "field 'llOwnInsurance'"), R.id.ll_own_insurance, "field 'llOwnInsurance'");
        target.tvOwnIllegal = finder.castView(finder.findRequiredView(source, R.id.tv_own_illegal, "field 'tvOwnIllegal'"), R.id.tv_own_illegal, "field 'tvOwnIllegal'");
        target.llOwnIllegal = finder.castView(finder.findRequiredView(source, R.id.ll_own_illegal, "field 'llOwnIllegal'"), R.id.ll_own_illegal, "field 'llOwnIllegal'");
        // tv_userinfo and, below, tv_godetail are bound only for clicks. The activity has no field
        // for them, so nothing is stored and unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.tv_userinfo, "method 'tvUserinfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvUserinfo();
            }
        });
        // Same click-only pattern as tv_userinfo. A missing tv_godetail still fails the whole
        // bind, because the lookup is required.
        view = finder.findRequiredView(source, R.id.tv_godetail, "method 'tvGodetail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvGodetail();
            }
        });
    }

    /**
     * Nulls every field that bind assigned, in the same order, so the activity no longer
     * references its views. No lookups happen here. The click listeners installed by bind stay on
     * their views.
     */
    @Override
    public void unbind(T target) {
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
        // Every field set in bind has a matching line here. A field added to bind needs one here
        // too, or it keeps its view after unbind.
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
