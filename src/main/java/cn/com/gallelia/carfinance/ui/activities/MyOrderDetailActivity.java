/*
 * Shows the details of one order and lets the user cancel it, pay, add materials or open related
 * screens. The order summary passed in the launching Intent under "data" gives the order number
 * and type. Each onResume, when that summary exists, hands them to MyOrderPresenter, which reports
 * back through showOrder with the full bean or through onFailure. showOrder stores the bean, fills
 * the common fields, then shows or hides sections per order status and sets cancelLock and
 * payAction, which the bottom button handlers read later. A confirmed cancel ends in onSuccess,
 * which toasts, closes the screen and posts a ToggleSetter event.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.api.RetrofitClient;
import cn.com.gallelia.carfinance.app.AppConstants;
import cn.com.gallelia.carfinance.event.ToggleSetter;
import cn.com.gallelia.carfinance.presenter.MyOrderPresenter;
import cn.com.gallelia.carfinance.util.AppUtils;
import cn.com.gallelia.carfinance.util.CacheUtils;
import cn.com.gallelia.carfinance.util.DialogHelper;
import cn.com.gallelia.carfinance.util.MoneyFormatter;
import cn.com.gallelia.carfinance.util.RxBus;
import cn.com.gallelia.carfinance.util.StatusBarUtils;
import cn.com.gallelia.carfinance.view.MyOrderView;
import cn.com.gallelia.carfinance.module.MyOrderBean;
import cn.com.gallelia.carfinance.module.MemberBean;
import cn.com.gallelia.carfinance.module.MyOrderListBean;
import cn.com.gallelia.carfinance.ui.activities.base.BaseActivity;

import com.bumptech.glide.Glide;
import com.kennyc.view.MultiStateView;

public class MyOrderDetailActivity extends BaseActivity<MyOrderPresenter> implements View.OnClickListener, MyOrderView {

    /**
     * ll_ and rl_ fields are containers whose visibility showOrder switches per order status, and
     * tv_ fields mostly receive text; all of them must match ids and view classes in
     * activity_myorderdetail.
     */
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_orderstatus)
    TextView tvOrderstatus;
    @Bind(R.id.tv_top_status)
    TextView tvTopStatus;
    @Bind(R.id.tv_top_money)
    TextView tvTopMoney;
    @Bind(R.id.ll_topinfo)
    LinearLayout llTopinfo;
    @Bind(R.id.tv_carplatno)
    TextView tvCarplatno;
    @Bind(R.id.iv_carpic)
    ImageView ivCarpic;
    @Bind(R.id.tv_carname)
    TextView tvCarname;
    @Bind(R.id.tv_first_type)
    TextView tvFirstType;
    @Bind(R.id.tv_firstpay)
    TextView tvFirstpay;
    @Bind(R.id.tv_period)
    TextView tvPeriod;
    @Bind(R.id.tv_monthpay)
    TextView tvMonthpay;
    @Bind(R.id.tv_progress)
    TextView tvProgress;
    @Bind(R.id.tv_starttime)
    TextView tvStarttime;
    @Bind(R.id.tv_endtime)
    TextView tvEndtime;
    @Bind(R.id.ll_carinfo)
    LinearLayout llCarinfo;
    @Bind(R.id.ll_progress)
    LinearLayout llProgress;
    @Bind(R.id.rl_payday)
    RelativeLayout rlPayday;
    @Bind(R.id.tv_ordernumber)
    TextView tvOrdernumber;
    @Bind(R.id.tv_busmanname)
    TextView tvBusmanname;
    @Bind(R.id.tv_shopname)
    TextView tvShopname;
    @Bind(R.id.tv_payday)
    TextView tvPayday;
    @Bind(R.id.tv_overtimecount)
    TextView tvOvertimecount;
    @Bind(R.id.ll_orderamount)
    LinearLayout llOrderamount;
    @Bind(R.id.tv_order_firstpay_status)
    TextView tvOrderFirstpayStatus;
    @Bind(R.id.tv_order_firstpay)
    TextView tvOrderFirstpay;
    @Bind(R.id.ll_order_firstpay)
    LinearLayout llOrderFirstpay;
    @Bind(R.id.tv_order_rent_status)
    TextView tvOrderRentStatus;
    @Bind(R.id.tv_order_rent)
    TextView tvOrderRent;
    @Bind(R.id.ll_order_rent)
    LinearLayout llOrderRent;
    @Bind(R.id.tv_order_fix_status)
    TextView tvOrderFixStatus;
    @Bind(R.id.tv_order_fix)
    TextView tvOrderFix;
    @Bind(R.id.ll_order_fix)
    LinearLayout llOrderFix;
    @Bind(R.id.tv_order_accelerate_status)
    TextView tvOrderAccelerateStatus;
    @Bind(R.id.tv_order_accelerate)
    TextView tvOrderAccelerate;
    @Bind(R.id.ll_order_accelerate)
    LinearLayout llOrderAccelerate;
    @Bind(R.id.tv_own_money)
    TextView tvOwnMoney;
    @Bind(R.id.tv_own_rent)
    TextView tvOwnRent;
    @Bind(R.id.ll_own_rent)
    LinearLayout llOwnRent;
    @Bind(R.id.tv_own_overdue)
    TextView tvOwnOverdue;
    @Bind(R.id.ll_own_overdue)
    LinearLayout llOwnOverdue;
    @Bind(R.id.ll_order_own)
    LinearLayout llOrderOwn;
    @Bind(R.id.multiStateView)
    MultiStateView multiStateView;
    @Bind(R.id.tv_bottom_btn0)
    TextView tvBottomBtn0;
    @Bind(R.id.tv_bottom_btn1)
    TextView tvBottomBtn1;
    @Bind(R.id.ll_bottom_btn)
    LinearLayout llBottomBtn;
    @Bind(R.id.ll_amount_all)
    LinearLayout llAmountAll;
    @Bind(R.id.tv_godetail_settlement)
    TextView tvGodetailSettlement;
    @Bind(R.id.tv_settlement_type)
    TextView tvSettlementType;
    @Bind(R.id.tv_settlement_money)
    TextView tvSettlementMoney;
    @Bind(R.id.ll_settlement)
    LinearLayout llSettlement;
    @Bind(R.id.ll_order_insurance)
    LinearLayout llOrderInsurance;
    @Bind(R.id.tv_order_insurance)
    TextView tvOrderInsurance;
    @Bind(R.id.tv_wait_all)
    TextView tvWaitAll;
    @Bind(R.id.tv_wait_rent)
    TextView tvWaitRent;
    @Bind(R.id.ll_waitpay)
    LinearLayout llWaitpay;
    @Bind(R.id.ll_own_insurance)
    LinearLayout llOwnInsurance;
    @Bind(R.id.tv_own_insurance)
    TextView tvOwnInsurance;
    @Bind(R.id.tv_own_illegal)
    TextView tvOwnIllegal;
    @Bind(R.id.ll_own_illegal)
    LinearLayout llOwnIllegal;

    /**
     * Read once in initViews from the "data" extra; every reload takes its order number and type
     * from here.
     */
    private MyOrderListBean orderSummary;
    /**
     * Latest bean handed to showOrder, possibly null. The click handlers read order number, type
     * and status from it, so they act on what was last shown rather than on orderSummary.
     */
    private MyOrderBean orderDetail;

    /**
     * btn0 starts a cancel only while this is 0; cases 1 and 2 of showOrder set it to 0.
     */
    private int cancelLock = 0;//取消状态锁
    /**
     * btn1 opens ChoosePayActivity for 0 and AddInformationActivity for 1. showOrder sets 1 for
     * status 3 when getExtCencorDocs() is 1, and sets 0 in cases 2 and 4 and in the 6–8 branch
     * with a positive total; other paths keep the previous value.
     */
    private int payAction = 0;//底部右按钮动作 0 去付款 1 补充材料

    /**
     * Passing this makes the activity the MyOrderView the presenter reports to through showOrder,
     * onFailure and onSuccess.
     */
    @Override
    protected MyOrderPresenter createPresenter() {
        return new MyOrderPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // If the "data" extra is missing this is null, and loadOrderDetail then does nothing, so
        // no request is sent and showOrder is not called.
        orderSummary = (MyOrderListBean) getIntent().getSerializableExtra("data");
        tvTitle.setText("订单详情");
        // showOrder and onFailure switch to the error state; its ll_refresh view retries the load
        // through onClick.
        multiStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.ll_refresh).setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myorderdetail;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading on every resume rather than once means the page is fetched again when the user
        // comes back from payment, added materials or the other screens opened here, and showOrder
        // runs repeatedly on the same views.
        loadOrderDetail();
    }

    /**
     * 获取订单详情
     */
    private void loadOrderDetail() {
        // The guard skips the request when no summary was passed; the request uses the summary's
        // number and type, not orderDetail's.
        if (orderSummary != null) {
            presenter.loadOrderDetails(orderSummary.getOrderNo(), orderSummary.getType());
        }
    }

    /**
     * 显示订单详情
     */
    @Override
    public void showOrder(MyOrderBean orderBean) {
        // Stored before the null check, so a null result clears orderDetail and makes the
        // order-specific buttons do nothing until a later load succeeds.
        this.orderDetail = orderBean;
        if (orderBean != null) {
            // Switching to content first brings the bound views back even if an earlier load had
            // shown the error page.
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            // The URL is the base returned by RetrofitClient.serverUrl followed by the bean's car
            // image path; if loading fails Glide shows default_bg2.
            Glide.with(getApplicationContext()).load(RetrofitClient.serverUrl("http://203.0.113.10/image-server/") + orderBean.getCarImg()).error(R.mipmap.default_bg2).into(ivCarpic);
            tvCarname.setText(orderBean.getCarModelName());
            // getOrderType() 0 labels the amount "保证金", 1 labels it "首付" and any other value
            // leaves the label empty; the same 0/1/other split picks "长租" or "租售" for tvCarplatno
            // in each case below.
            tvFirstType.setText(orderBean.getOrderType() == 0 ? "保证金" : 1 == orderBean.getOrderType() ? "首付" : "");
            // The unit suffix depends on the raw amount: getMoney() 25000 gets "万", 8000 gets "元",
            // while the number itself comes from AppUtils.formatWan; the monthly rent below uses
            // the same 10000 threshold.
            tvFirstpay.setText(AppUtils.formatWan(orderBean.getMoney()) + (orderBean.getMoney() >= 10000 ? "万" : "元"));
            tvPeriod.setText(orderBean.getTenancy() + "期");
            tvMonthpay.setText("月租" + AppUtils.formatWan(orderBean.getPaymentMonth()) + (orderBean.getPaymentMonth() >= 10000 ? "万" : "元"));
            tvOrdernumber.setText(orderBean.getOrderNo());
            tvBusmanname.setText(orderBean.getCustomerName() + " " + orderBean.getCustomerPhone());
            tvShopname.setText(orderBean.getStoreName());

            // For the CHECKING code the label depends on getExtCencorDocs(): 1 adds "待补资料". Every
            // other status uses the label AppConstants maps the code to.
            if (AppConstants.OrderStatus.CHECKING.getCode() == orderBean.getOrderStatus())
                tvOrderstatus.setText((1 == orderBean.getExtCencorDocs()) ? "审核中 待补资料" : "审核中");
            else
                tvOrderstatus.setText(AppConstants.OrderStatus.getLabelByCode(orderBean.getOrderStatus()));
            // Each case sets visibility only for the views it handles, and showOrder runs on every
            // resume. A view a case does not touch (llSettlement outside 6–8, for example) keeps
            // whatever the layout or the previous call set, and a status with no case here changes
            // no visibility at all.
            switch (orderBean.getOrderStatus()) {
                // Status 1 shows no amounts and only the "取消" button. llCarinfo gets
                // orderdetail_bg2, the background used wherever llAmountAll is hidden, while
                // orderdetail_bg goes with the visible amount section.
                case 1:
                    llTopinfo.setVisibility(View.GONE);
                    llProgress.setVisibility(View.GONE);
                    rlPayday.setVisibility(View.GONE);
                    llAmountAll.setVisibility(View.GONE);
                    llBottomBtn.setVisibility(View.VISIBLE);
                    tvBottomBtn0.setVisibility(View.VISIBLE);
                    tvBottomBtn1.setVisibility(View.GONE);
                    llCarinfo.setBackgroundResource(R.drawable.orderdetail_bg2);

                    tvCarplatno.setText(orderBean.getOrderType() == 0 ? "长租" : 1 == orderBean.getOrderType() ? "租售" : "");

                    tvBottomBtn0.setText("取消");
                    // Allows cancelling for this status; see btn0.
                    cancelLock = 0;
                    break;
                case 2://待付订金
                    // Status 2 shows the earnest from getEarnest() at the top and both buttons,
                    // with cancel on the left and pay on the right.
                    llTopinfo.setVisibility(View.VISIBLE);
                    llProgress.setVisibility(View.GONE);
                    rlPayday.setVisibility(View.GONE);
                    llAmountAll.setVisibility(View.GONE);
                    llBottomBtn.setVisibility(View.VISIBLE);
                    tvBottomBtn0.setVisibility(View.VISIBLE);
                    tvBottomBtn1.setVisibility(View.VISIBLE);
                    llCarinfo.setBackgroundResource(R.drawable.orderdetail_bg2);

                    tvTopStatus.setText("待付订金");
                    tvTopMoney.setText(String.valueOf(MoneyFormatter.format(orderBean.getEarnest())));

                    tvCarplatno.setText(orderBean.getOrderType() == 0 ? "长租" : 1 == orderBean.getOrderType() ? "租售" : "");

                    tvBottomBtn0.setText("取消");
                    tvBottomBtn1.setText("去付款");
                    cancelLock = 0;
                    payAction = 0;
                    break;
                // Status 3 lists only the paid earnest row; whether the bottom bar appears depends
                // on getExtCencorDocs() below.
                case 3:
                    llTopinfo.setVisibility(View.GONE);
                    llProgress.setVisibility(View.GONE);
                    rlPayday.setVisibility(View.GONE);
                    llAmountAll.setVisibility(View.VISIBLE);
                    tvOvertimecount.setVisibility(View.GONE);
                    llOrderFirstpay.setVisibility(View.VISIBLE);
                    llOrderRent.setVisibility(View.GONE);
                    llOrderFix.setVisibility(View.GONE);
                    llOrderAccelerate.setVisibility(View.GONE);
                    llOrderOwn.setVisibility(View.GONE);
                    llOrderInsurance.setVisibility(View.GONE);
                    llCarinfo.setBackgroundResource(R.drawable.orderdetail_bg);

                    tvOrderFirstpayStatus.setText("订金  (已付)");
                    tvOrderFirstpay.setText(String.valueOf(MoneyFormatter.format(orderBean.getEarnest())));

                    tvCarplatno.setText(orderBean.getOrderType() == 0 ? "长租" : 1 == orderBean.getOrderType() ? "租售" : "");

                    // With getExtCencorDocs() equal to 1, a single right button appears and
                    // payAction 1 sends btn1 to AddInformationActivity; otherwise the bar and both
                    // buttons are hidden.
                    if (1 == orderBean.getExtCencorDocs()) {
                        llBottomBtn.setVisibility(View.VISIBLE);
                        tvBottomBtn0.setVisibility(View.GONE);
                        tvBottomBtn1.setVisibility(View.VISIBLE);
                        tvBottomBtn1.setText("补充材料");
                        payAction = 1;
                    } else {
                        llBottomBtn.setVisibility(View.GONE);
                        tvBottomBtn0.setVisibility(View.GONE);
                        tvBottomBtn1.setVisibility(View.GONE);
                    }
                    break;
                case 4://待付首付
                    // Status 4 hides the cancel button and keeps only pay; the top line shows
                    // getArrears() as the amount due.
                    llProgress.setVisibility(View.GONE);
                    rlPayday.setVisibility(View.GONE);
                    llBottomBtn.setVisibility(View.VISIBLE);
                    tvBottomBtn0.setVisibility(View.GONE);
                    tvBottomBtn1.setVisibility(View.VISIBLE);
                    llAmountAll.setVisibility(View.VISIBLE);
                    tvOvertimecount.setVisibility(View.GONE);
                    llOrderFirstpay.setVisibility(View.VISIBLE);
                    llOrderRent.setVisibility(View.GONE);
                    llOrderFix.setVisibility(View.GONE);
                    llOrderAccelerate.setVisibility(View.GONE);
                    llOrderOwn.setVisibility(View.GONE);
                    llOrderInsurance.setVisibility(View.GONE);
                    llCarinfo.setBackgroundResource(R.drawable.orderdetail_bg);

                    // The pending block appears only when getBillCost() is above 0: 0 hides it,
                    // while 1200 shows the total and the rental cost. Cases 5 and 6–8 repeat this
                    // check.
                    if (0 < orderBean.getBillCost()) {
                        llWaitpay.setVisibility(View.VISIBLE);
                        tvWaitAll.setText(String.valueOf(MoneyFormatter.format(orderBean.getBillCost())));
                        tvWaitRent.setText(String.valueOf(MoneyFormatter.format(orderBean.getRentalCost())));
                    } else {
                        llWaitpay.setVisibility(View.GONE);
                    }

                    tvOrderFirstpayStatus.setText("订金  (已付)");
                    tvOrderFirstpay.setText(String.valueOf(MoneyFormatter.format(orderBean.getEarnest())));

                    tvCarplatno.setText(orderBean.getOrderType() == 0 ? "长租" : 1 == orderBean.getOrderType() ? "租售" : "");

                    llTopinfo.setVisibility(View.VISIBLE);
                    tvTopStatus.setText("待付首款");
                    tvTopMoney.setText(String.valueOf(orderBean.getArrears()));

                    tvBottomBtn1.setText("去付款");
                    payAction = 0;
                    break;
                case 5:
                    // Status 5 has no buttons; the first-payment row shows getDownPayments() under
                    // a label chosen by order type.
                    llTopinfo.setVisibility(View.GONE);
                    llProgress.setVisibility(View.GONE);
                    rlPayday.setVisibility(View.GONE);
                    llBottomBtn.setVisibility(View.GONE);
                    tvBottomBtn0.setVisibility(View.GONE);
                    tvBottomBtn1.setVisibility(View.GONE);
                    llAmountAll.setVisibility(View.VISIBLE);
                    tvOvertimecount.setVisibility(View.GONE);
                    llOrderFirstpay.setVisibility(View.VISIBLE);
                    llOrderFix.setVisibility(View.GONE);
                    llOrderAccelerate.setVisibility(View.GONE);
                    llOrderOwn.setVisibility(View.GONE);
                    llCarinfo.setBackgroundResource(R.drawable.orderdetail_bg);
                    if (0 < orderBean.getBillCost()) {
                        llWaitpay.setVisibility(View.VISIBLE);
                        tvWaitAll.setText(String.valueOf(MoneyFormatter.format(orderBean.getBillCost())));
                        tvWaitRent.setText(String.valueOf(MoneyFormatter.format(orderBean.getRentalCost())));
                    } else {
                        llWaitpay.setVisibility(View.GONE);
                    }

                    tvOrderFirstpayStatus.setText(orderBean.getOrderType() == 0 ? "保证金（已付，含订金）" : 1 == orderBean.getOrderType() ? "首款（已付，含订金）" : "");
                    tvOrderFirstpay.setText(String.valueOf(MoneyFormatter.format(orderBean.getDownPayments())));

                    // Here the rent row appears only once at least one term is paid: getPaid() 2
                    // gives "租金（已付2期）" and 0 hides the row, whereas 6–8 always show it.
                    if (0 < orderBean.getPaid()) {
                        llOrderRent.setVisibility(View.VISIBLE);
                        tvOrderRentStatus.setText("租金（已付" + orderBean.getPaid() + "期）");
                        tvOrderRent.setText(orderBean.getGrossRent());
                    } else {
                        llOrderRent.setVisibility(View.GONE);
                    }

                    if (0 < orderBean.getInsurancePaid()) {
                        llOrderInsurance.setVisibility(View.VISIBLE);
                        tvOrderInsurance.setText(String.valueOf(MoneyFormatter.format(orderBean.getInsurancePaid())));
                    } else {
                        llOrderInsurance.setVisibility(View.GONE);
                    }

                    tvCarplatno.setText(orderBean.getOrderType() == 0 ? "长租" : 1 == orderBean.getOrderType() ? "租售" : "");
                    break;
                // Statuses 6, 7 and 8 share one layout with progress, pay day, overdue count and
                // the paid fee rows. The top total, owed amounts and pay button appear only when
                // getSumAmount() is positive.
                case 6:
                case 7:
                case 8:
                    llProgress.setVisibility(View.VISIBLE);
                    rlPayday.setVisibility(View.VISIBLE);
                    llAmountAll.setVisibility(View.VISIBLE);
                    llOrderFirstpay.setVisibility(View.VISIBLE);
                    llOrderRent.setVisibility(View.VISIBLE);
                    llCarinfo.setBackgroundResource(R.drawable.orderdetail_bg);

                    // The plate number follows the order-type word: type 0 gives "长租    " followed
                    // by getCarPlateNo(), and any type other than 0 or 1 gives an empty text.
                    tvCarplatno.setText(orderBean.getOrderType() == 0 ? "长租    " + orderBean.getCarPlateNo() : 1 == orderBean.getOrderType() ? "租售    " + orderBean.getCarPlateNo() : "");

                    // Current term over the total: termNo 3 and tenancy 12 give "3/12".
                    tvProgress.setText(orderBean.getTermNo() + "/" + orderBean.getTenancy());
                    tvStarttime.setText(orderBean.getCarHandoverTime());
                    tvEndtime.setText(orderBean.getOrderFinishDate());

                    // monthPayDay 15 gives "每月15日(" followed by the remark and ")".
                    tvPayday.setText("每月" + orderBean.getMonthPayDay() + "日" + "(" + orderBean.getRemark() + ")");
                    if (0 < orderBean.getBillCost()) {
                        llWaitpay.setVisibility(View.VISIBLE);
                        tvWaitAll.setText(String.valueOf(MoneyFormatter.format(orderBean.getBillCost())));
                        tvWaitRent.setText(String.valueOf(MoneyFormatter.format(orderBean.getRentalCost())));
                    } else {
                        llWaitpay.setVisibility(View.GONE);
                    }

                    // Two overdue payments show "2次逾期"; zero hides the badge.
                    if (0 < orderBean.getOverdue()) {
                        tvOvertimecount.setVisibility(View.VISIBLE);
                        tvOvertimecount.setText(orderBean.getOverdue() + "次逾期");
                    } else {
                        tvOvertimecount.setVisibility(View.GONE);
                    }

                    tvOrderFirstpayStatus.setText(orderBean.getOrderType() == 0 ? "保证金（已付，含订金）" : 1 == orderBean.getOrderType() ? "首款（已付，含订金）" : "");
                    tvOrderFirstpay.setText(String.valueOf(MoneyFormatter.format(orderBean.getDownPayments())));
                    tvOrderRentStatus.setText("租金（已付" + orderBean.getPaid() + "期）");
                    tvOrderRent.setText(orderBean.getGrossRent());

                    // The maintenance, insurance and accelerated-depreciation rows each appear
                    // only for a positive amount.
                    if (0 < orderBean.getMaintainMoney()) {
                        llOrderFix.setVisibility(View.VISIBLE);
                        tvOrderFix.setText(String.valueOf(orderBean.getMaintainMoney()));
                    } else {
                        llOrderFix.setVisibility(View.GONE);
                    }

                    if (0 < orderBean.getInsurancePaid()) {
                        llOrderInsurance.setVisibility(View.VISIBLE);
                        tvOrderInsurance.setText(String.valueOf(MoneyFormatter.format(orderBean.getInsurancePaid())));
                    } else {
                        llOrderInsurance.setVisibility(View.GONE);
                    }

                    if (0 < orderBean.getAccelerateDepreciationCost()) {
                        llOrderAccelerate.setVisibility(View.VISIBLE);
                        tvOrderAccelerate.setText(String.valueOf(orderBean.getAccelerateDepreciationCost()));
                    } else {
                        llOrderAccelerate.setVisibility(View.GONE);
                    }

                    // Settlement is considered only for these two status codes. statementType 1
                    // and 2 pick "预结算" and "最终结算"; any other value hides llSettlement.
                    if (orderBean.getOrderStatus() == AppConstants.OrderStatus.COMPLETE.getCode()
                            || orderBean.getOrderStatus() == AppConstants.OrderStatus.BREAK_DOWN.getCode()) {

                        if (1 == orderBean.getStatementType() || 2 == orderBean.getStatementType()) {
                            llSettlement.setVisibility(View.VISIBLE);
                            tvSettlementType.setText(1 == orderBean.getStatementType() ? "预结算" : 2 == orderBean.getStatementType() ? "最终结算" : "");
                            tvSettlementMoney.setText(String.valueOf(orderBean.getStatementAmount()));
                        } else {
                            llSettlement.setVisibility(View.GONE);
                        }
                    }

                    // A positive getSumAmount() turns on the top total, the owed block and the pay
                    // button. Each owed row (rent, overdue fine, insurance, violations) again
                    // appears only when its own value is positive; getViolationTimes() 3, for
                    // example, gives "3条".
                    if (0 < orderBean.getSumAmount()) {
                        llTopinfo.setVisibility(View.VISIBLE);
                        tvTopStatus.setText("总费用");
                        tvTopMoney.setText(String.valueOf(orderBean.getSumAmount()));

                        llOrderOwn.setVisibility(View.VISIBLE);
                        tvOwnMoney.setText(String.valueOf(orderBean.getArrears()));

                        if (0 < orderBean.getRent()) {
                            llOwnRent.setVisibility(View.VISIBLE);
                            tvOwnRent.setText(String.valueOf(orderBean.getRent()));
                        } else {
                            llOwnRent.setVisibility(View.GONE);
                        }

                        if (0 < orderBean.getOverdueFine()) {
                            llOwnOverdue.setVisibility(View.VISIBLE);
                            tvOwnOverdue.setText(String.valueOf(orderBean.getOverdueFine()));
                        } else {
                            llOwnOverdue.setVisibility(View.GONE);
                        }

                        if (0 < orderBean.getInsurance()) {
                            llOwnInsurance.setVisibility(View.VISIBLE);
                            tvOwnInsurance.setText(String.valueOf(orderBean.getInsurance()));
                        } else {
                            llOwnInsurance.setVisibility(View.GONE);
                        }

                        if (0 < orderBean.getViolationTimes()) {
                            llOwnIllegal.setVisibility(View.VISIBLE);
                            tvOwnIllegal.setText(String.valueOf(orderBean.getViolationTimes()+"条"));
                        } else {
                            llOwnIllegal.setVisibility(View.GONE);
                        }
                        llBottomBtn.setVisibility(View.VISIBLE);
                        tvBottomBtn0.setVisibility(View.GONE);
                        tvBottomBtn1.setVisibility(View.VISIBLE);
                        tvBottomBtn1.setText("去支付");
                        // With 0, btn1 opens ChoosePayActivity.
                        payAction = 0;

                    } else {
                        // With no total due, the top line, owed block and bottom bar are all
                        // hidden, so a "去支付" button left over from an earlier load does not stay
                        // on screen.
                        llTopinfo.setVisibility(View.GONE);
                        llOrderOwn.setVisibility(View.GONE);
                        llBottomBtn.setVisibility(View.GONE);
                        tvBottomBtn0.setVisibility(View.GONE);
                        tvBottomBtn1.setVisibility(View.GONE);
                    }

                    break;
                case 9:
                case 98:
                case 99:
                    // Statuses 9, 98 and 99 show no progress, rent, fees or buttons; only the
                    // insurance paid row and the earnest row can remain.
                    llTopinfo.setVisibility(View.GONE);
                    llProgress.setVisibility(View.GONE);
                    rlPayday.setVisibility(View.GONE);
                    llBottomBtn.setVisibility(View.GONE);
                    tvBottomBtn0.setVisibility(View.GONE);
                    tvBottomBtn1.setVisibility(View.GONE);
                    tvOvertimecount.setVisibility(View.GONE);
                    llOrderRent.setVisibility(View.GONE);
                    llOrderFix.setVisibility(View.GONE);
                    llOrderAccelerate.setVisibility(View.GONE);
                    llOrderOwn.setVisibility(View.GONE);
                    if (0 < orderBean.getInsurancePaid()) {
                        llOrderInsurance.setVisibility(View.VISIBLE);
                        tvOrderInsurance.setText(String.valueOf(MoneyFormatter.format(orderBean.getInsurancePaid())));
                    } else {
                        llOrderInsurance.setVisibility(View.GONE);
                    }
                    // getIsPayEarnest() 1 keeps the earnest row, labelled "已退回" when getIsBack()
                    // is 1 and "已付" otherwise. Any other value hides the amount section and
                    // switches the card to orderdetail_bg2.
                    if (1 == orderBean.getIsPayEarnest()) {
                        llAmountAll.setVisibility(View.VISIBLE);
                        llCarinfo.setBackgroundResource(R.drawable.orderdetail_bg);
                        llOrderFirstpay.setVisibility(View.VISIBLE);

                        tvOrderFirstpayStatus.setText(1 == orderBean.getIsBack() ? "订金  (已退回)" : "订金  (已付)");
                        tvOrderFirstpay.setText(String.valueOf(MoneyFormatter.format(orderBean.getEarnest())));

                    } else {

                        llAmountAll.setVisibility(View.GONE);
                        llOrderFirstpay.setVisibility(View.GONE);
                        llCarinfo.setBackgroundResource(R.drawable.orderdetail_bg2);
                    }
                    tvCarplatno.setText(orderBean.getOrderType() == 0 ? "长租" : 1 == orderBean.getOrderType() ? "租售" : "");
                    break;
            }
        } else {
            // A null bean is handled like a failed load: the error page appears and its refresh
            // view can retry.
            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    }

    /**
     * The reason is ignored; the error page is shown and nothing else changes.
     */
    @Override
    public void onFailure(String reason) {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
    }

    /**
     * Shows "取消成功", closes the screen and then posts ToggleSetter(true) on RxBus for its
     * subscribers. The post still runs after finish() because finish only schedules the activity's
     * end.
     */
    @Override
    public void onSuccess(Object result) {
        showToast("取消成功");
        finish();
        RxBus.getInstance().post(new ToggleSetter(true));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the status bar translucent after the base class has set up the activity.
        StatusBarUtils.setTranslucent(this);
        // The views are already bound in super.onCreate, before initViews uses tvTitle and
        // multiStateView; binding again here changes nothing.
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        // Only the error page's refresh view is registered with this listener, in initViews;
        // clicks from any other id are ignored.
        if (v.getId() == R.id.ll_refresh) {
            loadOrderDetail();
        }
    }

    @OnClick(R.id.tv_busmaninfo)
    void tvBusmaninfo() {
        // Every order-specific handler needs a loaded bean; before the first non-null showOrder,
        // or after a null result, taps do nothing.
        if (orderDetail != null) {
            Intent intent = new Intent(MyOrderDetailActivity.this, MyBusManActivity.class);
            // The id comes from the member bean cached under "member", not from orderDetail; the
            // bean only gates the tap.
            intent.putExtra("id", CacheUtils.get("member", MemberBean.class).getMemberBusinessNo());
            startActivity(intent);
        }
    }

    @OnClick(R.id.tv_godetail)
    void tvGodetail() {
        if (orderDetail != null) {
            Intent intent = new Intent(MyOrderDetailActivity.this, PaymentDetailActivity.class);
            // PaymentDetailActivity receives the order number, type and status under "orderNo",
            // "type" and "orderStatus".
            intent.putExtra("orderNo", orderDetail.getOrderNo());
            intent.putExtra("type", orderDetail.getOrderType());
            intent.putExtra("orderStatus", orderDetail.getOrderStatus());
            startActivity(intent);
        }
    }

    @OnClick(R.id.tv_godetail_settlement)
    void tvGodetailSettlement() {
        if (orderDetail != null) {
            Intent intent = new Intent(MyOrderDetailActivity.this, SettlementActivity.class);
            intent.putExtra("orderNo", orderDetail.getOrderNo());
            intent.putExtra("type", orderDetail.getOrderType());
            intent.putExtra("orderStatus", orderDetail.getOrderStatus());
            // Same extras as tvGodetail, plus "from" set to "my".
            intent.putExtra("from", "my");
            startActivity(intent);
        }
    }

    @OnClick(R.id.tv_bottom_btn0)
    void btn0() {
        // Confirmation is asked before cancelling. The presenter method named cancelOrder is
        // the one given the order number on confirm, and success arrives in onSuccess.
        if (orderDetail != null && cancelLock == 0) {
            // The dialog has an empty title, and onCancel does nothing, so dismissing it leaves
            // the order unchanged.
            DialogHelper.showMessageDialog(MyOrderDetailActivity.this, "", "确定取消订单？", new DialogHelper.ConfirmListener() {
                @Override
                public void onConfirm() {
                    presenter.cancelOrder(orderDetail.getOrderNo());
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }

    @OnClick(R.id.tv_bottom_btn1)
    void btn1() {
        if (orderDetail != null) {
            // payAction reflects the last showOrder. With 0, ChoosePayActivity opens with the
            // extras "orderNo" and "orderType" (not "type") and this screen finishes.
            if (payAction == 0) {
                Intent intent = new Intent(MyOrderDetailActivity.this, ChoosePayActivity.class);
                intent.putExtra("orderNo", orderDetail.getOrderNo());
                intent.putExtra("orderType", orderDetail.getOrderType());
                startActivity(intent);
                finish();
            } else if (payAction == 1) {
                // This screen stays open here, so its onResume loads the order again when the user
                // comes back from AddInformationActivity.
                Intent intent = new Intent(MyOrderDetailActivity.this, AddInformationActivity.class);
                intent.putExtra("orderNo", orderDetail.getOrderNo());
                intent.putExtra("type", orderDetail.getOrderType());
                startActivity(intent);
            }
        }
    }

}
