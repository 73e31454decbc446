/*
 * Shows one order in detail and lets the user act on it through two bottom buttons whose meaning
 * depends on the order status and the cached member's type. The order key arrives in the launching
 * intent; on every resume the presenter loads the full order and calls showOrder. showOrder picks
 * the visible sections and fills the texts for that status. A failure or a null order switches to
 * the error view, whose refresh control reloads. Withdrawing, confirming or stopping goes through
 * a dialog to the presenter; the success callbacks post a TogglePair on RxBus and finish, and the
 * bus subscription made in initViews closes this screen on such events. leftBtnAction and
 * rightBtnAction carry the action chosen in showOrder over to btn0 and btn1.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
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
import cn.com.gallelia.carfinance.event.TogglePair;
import cn.com.gallelia.carfinance.presenter.MyOrderPresenter2;
import cn.com.gallelia.carfinance.util.AppUtils;
import cn.com.gallelia.carfinance.util.CacheUtils;
import cn.com.gallelia.carfinance.util.DialogHelper;
import cn.com.gallelia.carfinance.util.MoneyFormatter;
import cn.com.gallelia.carfinance.util.RxBus;
import cn.com.gallelia.carfinance.util.StatusBarUtils;
import cn.com.gallelia.carfinance.view.MyOrderActionView;
import cn.com.gallelia.carfinance.module.MemberBean;
import cn.com.gallelia.carfinance.module.MyOrderBean;
import cn.com.gallelia.carfinance.module.MyOrderListBean;
import cn.com.gallelia.carfinance.ui.activities.base.BaseActivity;

import com.bumptech.glide.Glide;
import com.kennyc.view.MultiStateView;

import rx.Subscription;
import rx.functions.Action1;

/**
 * As MyOrderActionView it receives the presenter's results through the public callbacks below. As
 * View.OnClickListener it handles only the error view's refresh control.
 */
public class CustomOrderDetailActivity extends BaseActivity<MyOrderPresenter2> implements View.OnClickListener, MyOrderActionView {
    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.multiStateView)
    MultiStateView multiStateView;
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
    @Bind(R.id.ll_amount_all)
    LinearLayout llAmountAll;
    @Bind(R.id.tv_bottom_btn0)
    TextView tvBottomBtn0;
    @Bind(R.id.tv_bottom_btn1)
    TextView tvBottomBtn1;
    @Bind(R.id.ll_bottom_btn)
    LinearLayout llBottomBtn;
    @Bind(R.id.tv_godetail_settlement)
    TextView tvGodetailSettlement;
    @Bind(R.id.tv_settlement_type)
    TextView tvSettlementType;
    @Bind(R.id.tv_settlement_money)
    TextView tvSettlementMoney;
    @Bind(R.id.ll_settlement)
    LinearLayout llSettlement;
    @Bind(R.id.tv_order_insurance)
    TextView tvOrderInsurance;
    @Bind(R.id.ll_order_insurance)
    LinearLayout llOrderInsurance;
    @Bind(R.id.tv_wait_all)
    TextView tvWaitAll;
    @Bind(R.id.tv_wait_rent)
    TextView tvWaitRent;
    @Bind(R.id.ll_waitpay)
    LinearLayout llWaitpay;
    @Bind(R.id.tv_own_insurance)
    TextView tvOwnInsurance;
    @Bind(R.id.ll_own_insurance)
    LinearLayout llOwnInsurance;
    @Bind(R.id.tv_own_illegal)
    TextView tvOwnIllegal;
    @Bind(R.id.ll_own_illegal)
    LinearLayout llOwnIllegal;

    /**
     * orderItem is the list entry passed in as the "data" extra. Only its order number and type
     * are used, to request the full order on each resume.
     */
    private MyOrderListBean orderItem;
    /**
     * member comes from the cache. Statuses 5 and 6 read its member type directly to choose the
     * bottom buttons, so a cached member must exist when those statuses are shown.
     */
    private MemberBean member;
    /**
     * orderDetail holds the latest value passed to showOrder, which may be null. The navigation
     * handlers do nothing while it is null, and the button actions read from it.
     */
    private MyOrderBean orderDetail;
    /**
     * refreshSubscription is kept so onDestroy can end the bus subscription.
     */
    private Subscription refreshSubscription;

    /**
     * Supplies the presenter that the base class stores as presenter. The view callbacks below
     * receive its results.
     */
    @Override
    protected MyOrderPresenter2 createPresenter() {
        return new MyOrderPresenter2(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTranslucent(this);
        // ButterKnife searches the activity's current content view, so the layout must already be
        // set at this point. Every @Bind field is null until this call returns.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Reads the cached MemberBean under the key "member". It is read once here and not
        // refreshed on resume.
        member = CacheUtils.get("member", MemberBean.class);
        // If the "data" extra is absent, orderItem stays null and loadOrder never sends a request.
        orderItem = (MyOrderListBean) getIntent().getSerializableExtra("data");
        tvTitle.setText("订单详情");

        // The retry control lives inside multiStateView's error view, not the main layout, so it
        // is found through getView and sent to this activity's onClick, which reloads the order.
        multiStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.ll_refresh).setOnClickListener(this);

        //订单变更后关闭页面
        refreshSubscription = RxBus.getInstance()
                .toObservable(TogglePair.class)
                .subscribe(new Action1<TogglePair>() {
                    @Override
                    public void call(TogglePair event) {
                        handleRefreshEvent(event);
                    }

                    // Only a pair whose second value is true closes the screen. This activity
                    // posts TogglePair(true, true) itself after a confirm, cancel or stop, so every
                    // screen listening on the bus closes together, this one included.
                    void handleRefreshEvent(TogglePair event) {
                        if (event.getSecond()) {
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the page after returning from the payment,
        // settlement, customer or car check screens started below.
        loadOrder();
    }

    private void loadOrder() {
        if (orderItem != null) {
            presenter.loadMyOrder(orderItem.getOrderNo(), orderItem.getType());
        }
    }

    /**
     * showOrder sets these for the current status. leftBtnAction 0 means withdraw and 1 means
     * stop. rightBtnAction 0 means confirm, 1 change model, 2 call the customer about payment, 3
     * delivery check and 4 return check. A branch that hides a button may leave the previous value
     * in place; only a visible button can trigger its action.
     */
    private int leftBtnAction = 0, rightBtnAction = 0;

    @Override
    public void showOrder(MyOrderBean data) {
        // orderDetail is assigned before the null check, so a null result also clears the order
        // the click handlers read.
        orderDetail = data;
        if (data != null) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            // The order's image path is appended to the base that RetrofitClient.serverUrl
            // returns, and default_bg2 is shown if loading fails. Using the application context
            // ties the Glide request to the application lifecycle rather than this activity's.
            Glide.with(getApplicationContext())
                    .load(RetrofitClient.serverUrl("http://203.0.113.10/image-server/") + data.getCarImg())
                    .error(R.mipmap.default_bg2)
                    .into(ivCarpic);
            tvCarname.setText(data.getCarModelName());
            // Order types 0 and 1 get their own labels, and any other type leaves the text empty.
            // The same 0/1 choice recurs below for tvCarplatno and the first payment label.
            tvFirstType.setText(data.getOrderType() == 0 ? "保证金" : 1 == data.getOrderType() ? "首付" : "");
            // The unit depends on the raw amount, while AppUtils.formatWan formats the number. For
            // example, 9999 gets 元 and 10000 gets 万.
            String paymoney = AppUtils.formatWan(data.getMoney()) + (data.getMoney() >= 10000 ? "万" : "元");
            tvFirstpay.setText(paymoney);
            tvPeriod.setText(data.getTenancy() + "期");
            String paymentMonth = AppUtils.formatWan(data.getPaymentMonth()) + (data.getPaymentMonth() >= 10000 ? "万" : "元");
            tvMonthpay.setText("月租" + paymentMonth);
            tvOrdernumber.setText(data.getOrderNo());
            tvBusmanname.setText(data.getCustomerName() + " " + data.getCustomerPhone());
            tvShopname.setText(data.getStoreName());
            // The checking status gets an extra note when getExtCencorDocs is 1. Every other
            // status takes its label from AppConstants.OrderStatus.getLabelByCode.
            if (AppConstants.OrderStatus.CHECKING.getCode() == data.getOrderStatus()) {
                if (1 == data.getExtCencorDocs()) {
                    tvOrderstatus.setText("审核中 待补资料");
                } else {
                    tvOrderstatus.setText("审核中");
                }
            } else {
                tvOrderstatus.setText(AppConstants.OrderStatus.getLabelByCode(data.getOrderStatus()));
            }
            // Each case sets only the views it touches. Views it leaves alone keep their state
            // from the layout or from an earlier showOrder on a previous resume. A status code
            // with no case, such as 0 or 10, changes nothing beyond the header texts set above.
            switch (data.getOrderStatus()) {
                // Status 1 shows no amounts and both buttons. Withdraw and confirm are both action
                // 0, one per side.
                case 1:
                    llTopinfo.setVisibility(View.GONE);
                    llProgress.setVisibility(View.GONE);
                    rlPayday.setVisibility(View.GONE);

                    llAmountAll.setVisibility(View.GONE);//订单金额

                    llBottomBtn.setVisibility(View.VISIBLE);
                    tvBottomBtn0.setVisibility(View.VISIBLE);
                    tvBottomBtn1.setVisibility(View.VISIBLE);

                    llCarinfo.setBackgroundResource(R.drawable.orderdetail_bg2);

                    // At this stage the type label stands alone. Statuses 6 to 8 append the plate
                    // number.
                    tvCarplatno.setText(data.getOrderType() == 0 ? "长租" : 1 == data.getOrderType() ? "租售" : "");

                    tvBottomBtn0.setText("撤单");
                    tvBottomBtn1.setText("确认");
                    leftBtnAction = 0;
                    rightBtnAction = 0;
                    break;
                // Status 2 shows the earnest still due in the top strip and only the withdraw
                // button. rightBtnAction becomes 1 even though its button is hidden.
                case 2:
                    llTopinfo.setVisibility(View.VISIBLE);
                    llProgress.setVisibility(View.GONE);
                    rlPayday.setVisibility(View.GONE);

                    llAmountAll.setVisibility(View.GONE);//订单金额

                    llBottomBtn.setVisibility(View.VISIBLE);
                    tvBottomBtn0.setVisibility(View.VISIBLE);
                    tvBottomBtn1.setVisibility(View.GONE);

                    llCarinfo.setBackgroundResource(R.drawable.orderdetail_bg2);

                    tvTopStatus.setText("待付订金");
                    // MoneyFormatter formats the earnest, and the empty-string concatenation turns
                    // the result into a String for setText.
                    tvTopMoney.setText(MoneyFormatter.format(data.getEarnest()) + "");

                    tvCarplatno.setText(data.getOrderType() == 0 ? "长租" : 1 == data.getOrderType() ? "租售" : "");
                    tvBottomBtn0.setText("撤单");
                    tvBottomBtn1.setText("变更车型");
                    leftBtnAction = 0;
                    rightBtnAction = 1;
                    break;
                // In status 3 the earnest is paid, so the amount section shows only the paid
                // earnest row, and the car card switches to the other background.
                case 3:
                    llTopinfo.setVisibility(View.GONE);
                    llProgress.setVisibility(View.GONE);
                    rlPayday.setVisibility(View.GONE);

                    llBottomBtn.setVisibility(View.VISIBLE);
                    tvBottomBtn0.setVisibility(View.VISIBLE);
                    tvBottomBtn1.setVisibility(View.GONE);

                    llAmountAll.setVisibility(View.VISIBLE);//订单金额
                    tvOvertimecount.setVisibility(View.GONE);

                    llOrderFirstpay.setVisibility(View.VISIBLE);
                    llOrderRent.setVisibility(View.GONE);
                    llOrderFix.setVisibility(View.GONE);
                    llOrderAccelerate.setVisibility(View.GONE);
                    llOrderOwn.setVisibility(View.GONE);
                    llOrderInsurance.setVisibility(View.GONE);

                    llCarinfo.setBackgroundResource(R.drawable.orderdetail_bg);

                    tvOrderFirstpayStatus.setText("订金  (已付)");
                    tvOrderFirstpay.setText(MoneyFormatter.format(data.getEarnest()) + "");

                    tvCarplatno.setText(data.getOrderType() == 0 ? "长租" : 1 == data.getOrderType() ? "租售" : "");
                    tvBottomBtn0.setText("撤单");
                    tvBottomBtn1.setText("变更车型");
                    leftBtnAction = 0;
                    rightBtnAction = 1;
                    break;
                // Status 4 is like status 3, plus a pending-fees block and a top strip with the
                // first payment still due.
                case 4:
                    llProgress.setVisibility(View.GONE);
                    rlPayday.setVisibility(View.GONE);

                    llBottomBtn.setVisibility(View.VISIBLE);
                    tvBottomBtn0.setVisibility(View.VISIBLE);
                    tvBottomBtn1.setVisibility(View.GONE);

                    llAmountAll.setVisibility(View.VISIBLE);//订单金额
                    tvOvertimecount.setVisibility(View.GONE);

                    llOrderFirstpay.setVisibility(View.VISIBLE);
                    llOrderRent.setVisibility(View.GONE);
                    llOrderFix.setVisibility(View.GONE);
                    llOrderAccelerate.setVisibility(View.GONE);
                    llOrderOwn.setVisibility(View.GONE);
                    llOrderInsurance.setVisibility(View.GONE);

                    llCarinfo.setBackgroundResource(R.drawable.orderdetail_bg);

                    // A bill cost of 0 or less hides the pending block. For example, 0 hides it,
                    // and 1200 shows 1200 with the rental share from getRentalCost.
                    if (0 < data.getBillCost()) {
                        llWaitpay.setVisibility(View.VISIBLE);
                        tvWaitAll.setText(MoneyFormatter.format(data.getBillCost()) + "");//待缴费用
                        tvWaitRent.setText(MoneyFormatter.format(data.getRentalCost()) + "");//待缴租金
                    } else {
                        llWaitpay.setVisibility(View.GONE);
                    }

                    tvOrderFirstpayStatus.setText("订金  (已付)");
                    tvOrderFirstpay.setText(MoneyFormatter.format(data.getEarnest())+"");

                    tvCarplatno.setText(data.getOrderType() == 0 ? "长租" : 1 == data.getOrderType() ? "租售" : "");
                    tvBottomBtn0.setText("撤单");
                    tvBottomBtn1.setText("变更车型");
                    leftBtnAction = 0;
                    rightBtnAction = 1;
                    llTopinfo.setVisibility(View.VISIBLE);
                    tvTopStatus.setText("待付首款");
                    // Unlike the earnest, the arrears are shown unformatted, as their plain string
                    // value.
                    tvTopMoney.setText(data.getArrears()+"");
                    break;
                // Status 5 shows the first payment and optional rent and insurance rows. The
                // bottom bar depends on the member type: type 2 hides it, type 3 offers only the
                // delivery check (action 3), and any other type leaves it as it was.
                case 5:
                    llTopinfo.setVisibility(View.GONE);
                    llProgress.setVisibility(View.GONE);
                    rlPayday.setVisibility(View.GONE);

                    llAmountAll.setVisibility(View.VISIBLE);//订单金额
                    tvOvertimecount.setVisibility(View.GONE);

                    llOrderFirstpay.setVisibility(View.VISIBLE);
                    llOrderFix.setVisibility(View.GONE);
                    llOrderAccelerate.setVisibility(View.GONE);
                    llOrderOwn.setVisibility(View.GONE);

                    llCarinfo.setBackgroundResource(R.drawable.orderdetail_bg);

                    if (0 < data.getBillCost()) {
                        llWaitpay.setVisibility(View.VISIBLE);
                        tvWaitAll.setText(MoneyFormatter.format(data.getBillCost()) + "");//待缴费用
                        tvWaitRent.setText(MoneyFormatter.format(data.getRentalCost()) + "");//待缴租金
                    } else {
                        llWaitpay.setVisibility(View.GONE);
                    }

                    if(2 == member.getMemberType()){
                        llBottomBtn.setVisibility(View.GONE);
                        tvBottomBtn0.setVisibility(View.GONE);
                        tvBottomBtn1.setVisibility(View.GONE);
                    } else if(3 == member.getMemberType()){
                        llBottomBtn.setVisibility(View.VISIBLE);
                        tvBottomBtn0.setVisibility(View.GONE);
                        tvBottomBtn1.setVisibility(View.VISIBLE);
                        tvBottomBtn1.setText("交车验车");
                        rightBtnAction = 3;
                    }

                    // Status 5 shows getDownPayments in this row instead of the earnest, and the
                    // label says it includes the earnest.
                    tvOrderFirstpayStatus.setText(data.getOrderType() == 0 ? "保证金（已付，含订金）" : 1 == data.getOrderType() ? "首款（已付，含订金）" : "");
                    tvOrderFirstpay.setText(MoneyFormatter.format(data.getDownPayments()) +"");

                    // The rent row appears only after at least one paid period. For example,
                    // getPaid 3 puts 3 into the label, and the row shows getGrossRent.
                    if (0 < data.getPaid()) {
                        llOrderRent.setVisibility(View.VISIBLE);
                        tvOrderRentStatus.setText("租金（已付" + data.getPaid() + "期）");
                        tvOrderRent.setText(data.getGrossRent());
                    } else {
                        llOrderRent.setVisibility(View.GONE);
                    }

                    if (0 < data.getInsurancePaid()) {
                        llOrderInsurance.setVisibility(View.VISIBLE);
                        tvOrderInsurance.setText(MoneyFormatter.format(data.getInsurancePaid()) + "");
                    } else {
                        llOrderInsurance.setVisibility(View.GONE);
                    }

                    tvCarplatno.setText(data.getOrderType() == 0 ? "长租" : 1 == data.getOrderType() ? "租售" : "");
                    break;
                // Statuses 6 to 8 share one layout. Progress, pay day, first payment and rent rows
                // always show, while the pending, overdue, fix, insurance and acceleration parts
                // appear only for positive values.
                case 6:
                case 7:
                case 8:
                    llProgress.setVisibility(View.VISIBLE);
                    rlPayday.setVisibility(View.VISIBLE);
                    llAmountAll.setVisibility(View.VISIBLE);//订单金额
                    llOrderFirstpay.setVisibility(View.VISIBLE);
                    llOrderRent.setVisibility(View.VISIBLE);
                    llCarinfo.setBackgroundResource(R.drawable.orderdetail_bg);

                    // Here the plate number follows the type label after a few spaces. An unknown
                    // type gets an empty text with no plate.
                    tvCarplatno.setText(data.getOrderType() == 0 ? "长租    " + data.getCarPlateNo() : 1 == data.getOrderType() ? "租售    " + data.getCarPlateNo() : "");
                    // Progress reads current term over tenancy. For example, term 4 of 12 periods
                    // shows 4/12.
                    tvProgress.setText(data.getTermNo() + "/" + data.getTenancy());
                    tvStarttime.setText(data.getCarHandoverTime());
                    tvEndtime.setText(data.getOrderFinishDate());
                    // The pay day combines the day and a remark. For example, day 15 with remark r
                    // shows 每月15日(r).
                    tvPayday.setText("每月" + data.getMonthPayDay() + "日(" + data.getRemark() + ")");

                    if(0 < data.getBillCost()){
                        llWaitpay.setVisibility(View.VISIBLE);
                        tvWaitAll.setText(MoneyFormatter.format(data.getBillCost()) + "");//待缴费用
                        tvWaitRent.setText(MoneyFormatter.format(data.getRentalCost()) + "");//待缴租金
                    }else{
                        llWaitpay.setVisibility(View.GONE);
                    }

                    // A positive overdue count shows a badge. For example, 2 shows 2次逾期, and 0
                    // hides the badge.
                    if (0 < data.getOverdue()) {
                        tvOvertimecount.setVisibility(View.VISIBLE);
                        tvOvertimecount.setText(data.getOverdue() + "次逾期");
                    } else {
                        tvOvertimecount.setVisibility(View.GONE);
                    }

                    tvOrderFirstpayStatus.setText(data.getOrderType() == 0 ? "保证金（已付，含订金）" : 1 == data.getOrderType() ? "首款（已付，含订金）" : "");
                    tvOrderFirstpay.setText(MoneyFormatter.format(data.getDownPayments()) +"");

                    tvOrderRentStatus.setText("租金（已付" + data.getPaid() + "期）");
                    tvOrderRent.setText(data.getGrossRent());

                    // Maintenance and acceleration amounts are shown raw, while the insurance
                    // amount goes through MoneyFormatter.
                    if (0 < data.getMaintainMoney()) {
                        llOrderFix.setVisibility(View.VISIBLE);
                        tvOrderFix.setText((data.getMaintainMoney())+"");
                    } else {
                        llOrderFix.setVisibility(View.GONE);
                    }
                    if (0 < data.getInsurancePaid()) {
                        llOrderInsurance.setVisibility(View.VISIBLE);
                        tvOrderInsurance.setText(MoneyFormatter.format(data.getInsurancePaid()) + "");
                    } else {
                        llOrderInsurance.setVisibility(View.GONE);
                    }
                    if (0 < data.getAccelerateDepreciationCost()) {
                        llOrderAccelerate.setVisibility(View.VISIBLE);
                        tvOrderAccelerate.setText((data.getAccelerateDepreciationCost())+"");
                    } else {
                        llOrderAccelerate.setVisibility(View.GONE);
                    }

                    // The settlement block is touched only for the complete and break-down codes.
                    // Statement type 1 or 2 shows the type and amount, and any other type hides
                    // the block. For the remaining statuses of this case, its visibility is left
                    // as it was.
                    if(data.getOrderStatus() == AppConstants.OrderStatus.COMPLETE.getCode()
                            || data.getOrderStatus() == AppConstants.OrderStatus.BREAK_DOWN.getCode()){
                        if(1 == data.getStatementType() || 2 == data.getStatementType()){
                            llSettlement.setVisibility(View.VISIBLE);
                            tvSettlementType.setText(1 == data.getStatementType() ? "预结算" : 2 == data.getStatementType() ? "最终结算" : "");
                            tvSettlementMoney.setText((data.getStatementAmount())+"");
                        }else{
                            llSettlement.setVisibility(View.GONE);
                        }
                    }

                    //如果有总金额需求显示
                    if(0 < data.getSumAmount()){
                        // Reached only when getSumAmount is positive. The top strip shows the
                        // total, and the owed block lists the arrears with one row each for
                        // positive rent, overdue fine, insurance and violation count; zero or
                        // negative values hide their row.
                        llTopinfo.setVisibility(View.VISIBLE);
                        tvTopStatus.setText("总费用");
                        tvTopMoney.setText(data.getSumAmount()+"");

                        llOrderOwn.setVisibility(View.VISIBLE);
                        tvOwnMoney.setText(data.getArrears()+"");
                        //租金
                        if (0 < data.getRent()) {
                            llOwnRent.setVisibility(View.VISIBLE);
                            tvOwnRent.setText(data.getRent()+"");
                        } else {
                            llOwnRent.setVisibility(View.GONE);
                        }
                        //逾期罚金
                        if (0 < data.getOverdueFine()) {
                            llOwnOverdue.setVisibility(View.VISIBLE);
                            tvOwnOverdue.setText(data.getOverdueFine()+"");
                        } else {
                            llOwnOverdue.setVisibility(View.GONE);
                        }
                        //保险费
                        if (0 < data.getInsurance()) {
                            llOwnInsurance.setVisibility(View.VISIBLE);
                            tvOwnInsurance.setText(data.getInsurance()+"");
                        } else {
                            llOwnInsurance.setVisibility(View.GONE);
                        }
                        //违章
                        if (0 < data.getViolationTimes()) {
                            llOwnIllegal.setVisibility(View.VISIBLE);
                            tvOwnIllegal.setText(data.getViolationTimes()+"条");
                        } else {
                            llOwnIllegal.setVisibility(View.GONE);
                        }
                    }else{
                        llTopinfo.setVisibility(View.GONE);
                        llOrderOwn.setVisibility(View.GONE);
                    }

                    // Statuses 7 and 8 return here, so the status 6 block below never runs for
                    // them. The call button (action 2) shows only when a total is owed; otherwise
                    // the whole bar hides.
                    if (data.getOrderStatus() == 7 || data.getOrderStatus() == 8) {
                        if (0 < data.getSumAmount()) {
                            llBottomBtn.setVisibility(View.VISIBLE);
                            tvBottomBtn0.setVisibility(View.GONE);
                            tvBottomBtn1.setVisibility(View.VISIBLE);
                            tvBottomBtn1.setText("催款");
                            rightBtnAction = 2;
                        } else {
                            llBottomBtn.setVisibility(View.GONE);
                            tvBottomBtn0.setVisibility(View.GONE);
                            tvBottomBtn1.setVisibility(View.GONE);
                        }
                        return;
                    }

                    // In status 6, member type 2 gets stop (left action 1) and, when a total is
                    // owed, the call button. Type 3 gets only the return check (action 4). Any
                    // other type leaves the bar as it was.
                    if (data.getOrderStatus() == 6) {
                        if (2 == member.getMemberType()) {
                            llBottomBtn.setVisibility(View.VISIBLE);
                            tvBottomBtn0.setVisibility(View.VISIBLE);
                            tvBottomBtn0.setText("申请中止");
                            leftBtnAction = 1;
                            //有总费用时才可催款
                            if (0 < data.getSumAmount()) {
                                tvBottomBtn1.setVisibility(View.VISIBLE);
                                tvBottomBtn1.setText("催款");
                                rightBtnAction = 2;
                            } else {
                                tvBottomBtn1.setVisibility(View.GONE);
                            }
                        } else if (3 == member.getMemberType()) {
                            llBottomBtn.setVisibility(View.VISIBLE);
                            tvBottomBtn0.setVisibility(View.GONE);
                            tvBottomBtn1.setVisibility(View.VISIBLE);
                            tvBottomBtn1.setText("还车验车");
                            rightBtnAction = 4;
                        }
                    }
                    break;
                // Statuses 9, 98 and 99 offer no action: the buttons and the progress, pay day,
                // rent, fix, acceleration and owed sections all hide.
                case 98:
                case 99:
                case 9:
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

                    if (0 < data.getInsurancePaid()) {
                        llOrderInsurance.setVisibility(View.VISIBLE);
                        tvOrderInsurance.setText(MoneyFormatter.format(data.getInsurancePaid()) + "");
                    } else {
                        llOrderInsurance.setVisibility(View.GONE);
                    }
                    // Only a paid earnest (flag 1) shows the amount section, with the earnest
                    // marked returned when getIsBack is 1. Otherwise the section hides and the car
                    // card takes the other background.
                    if (1 == data.getIsPayEarnest()) {
                        llAmountAll.setVisibility(View.VISIBLE);

                        llCarinfo.setBackgroundResource(R.drawable.orderdetail_bg);

                        llOrderFirstpay.setVisibility(View.VISIBLE);

                        tvOrderFirstpayStatus.setText(1 == data.getIsBack() ? "订金  (已退回)" : "订金  (已付)");
                        tvOrderFirstpay.setText(MoneyFormatter.format(data.getEarnest()) + "");

                    } else {
                        llAmountAll.setVisibility(View.GONE);

                        llOrderFirstpay.setVisibility(View.GONE);

                        llCarinfo.setBackgroundResource(R.drawable.orderdetail_bg2);

                    }

                    tvCarplatno.setText(data.getOrderType() == 0 ? "长租" : 1 == data.getOrderType() ? "租售" : "");
                    break;
            }
        } else {
            // A null order shows the error view, whose refresh control calls loadOrder again.
            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    }

    @Override
    public void onFailure(String errMsg) {
        // errMsg is not displayed. The error view and its refresh control are the only feedback.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
    }

    @Override
    public void onSuccess(Object result) {
        showToast("确认成功");
        // Posting TogglePair(true, true) makes every subscriber that closes on a true second value
        // finish, this activity's own subscription included. finish is also called directly, so
        // this screen does not depend on the bus to close.
        RxBus.getInstance().post(new TogglePair(true, true));
        finish();
    }

    @Override
    public void onRepealed(Object result) {
        // Same close sequence as onSuccess, after a withdrawal.
        showToast("撤单成功");
        RxBus.getInstance().post(new TogglePair(true, true));
        finish();
    }

    @Override
    public void onTerminated(Object result) {
        // Same close sequence as onSuccess, after a stop request.
        showToast("中止成功");
        RxBus.getInstance().post(new TogglePair(true, true));
        finish();
    }

    @OnClick(R.id.tv_userinfo)
    void tvUserinfo() {
        // Does nothing until an order has loaded. Opens the customer screen with the customer
        // number under "id".
        if (orderDetail != null) {
            Intent intent = new Intent(this, MyCustomDetailActivity.class);
            intent.putExtra("id", orderDetail.getCustomerNo());
            startActivity(intent);
        }
    }

    @OnClick(R.id.tv_godetail)
    void tvGodetail() {
        // The payment and settlement screens receive the order number, type and status under the
        // same three keys.
        if (orderDetail != null) {
            Intent intent = new Intent(this, PaymentDetailActivity.class);
            intent.putExtra("orderNo", orderDetail.getOrderNo());
            intent.putExtra("type", orderDetail.getOrderType());
            intent.putExtra("orderStatus", orderDetail.getOrderStatus());
            startActivity(intent);
        }
    }

    @OnClick(R.id.tv_godetail_settlement)
    void tvGodetailSettlement() {
        if (orderDetail != null) {
            Intent intent = new Intent(this, SettlementActivity.class);
            intent.putExtra("orderNo", orderDetail.getOrderNo());
            intent.putExtra("type", orderDetail.getOrderType());
            intent.putExtra("orderStatus", orderDetail.getOrderStatus());
            startActivity(intent);
        }
    }

    @OnClick({R.id.tv_bottom_btn0})
    void btn0() {
        // Any value other than 0 or 1 makes the tap do nothing.
        if (leftBtnAction == 0) {
            DialogHelper.showMessageDialog(this, "", "确定撤单？", new DialogHelper.ConfirmListener() {
                @Override
                public void onConfirm() {
                    // Order type 0 is sent as 2 and type 1 as 1. Any other type closes the dialog
                    // without a request.
                    if (orderDetail.getOrderType() == 0) {
                        presenter.finishOrder(orderDetail.getOrderNo(), 2);
                    } else if (1 == orderDetail.getOrderType()) {
                        presenter.finishOrder(orderDetail.getOrderNo(), 1);
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        } else if (leftBtnAction == 1) {
            DialogHelper.showMessageDialog(this, "", "确定中止订单？", new DialogHelper.ConfirmListener() {
                @Override
                public void onConfirm() {
                    if (orderDetail.getOrderType() == 0) {
                        // The stop request also carries the member number and uses the same type
                        // mapping as withdraw.
                        presenter.cancelOrder(member.getMemberNo(), orderDetail.getOrderNo(), 2);
                    } else if (1 == orderDetail.getOrderType()) {
                        presenter.cancelOrder(member.getMemberNo(), orderDetail.getOrderNo(), 1);
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    @OnClick({R.id.tv_bottom_btn1})
    void btn1() {
        // Confirm sends the order's own type unchanged, unlike withdraw and stop, which remap it.
        if (rightBtnAction == 0) {
            DialogHelper.showMessageDialog(this, "", "是否确认订单？", new DialogHelper.ConfirmListener() {
                @Override
                public void onConfirm() {
                    presenter.confirmOrder(orderDetail.getOrderNo(), orderDetail.getOrderType());
                }

                @Override
                public void onCancel() {

                }
            });
        } else if (rightBtnAction == 1) {
            showToast("变更车型");
        } else if (rightBtnAction == 2) {//催款
            // The dialog shows the same customer phone that tvBusmanname displays. Confirming
            // places a direct call through ACTION_CALL rather than opening the dialer.
            DialogHelper.showMessageDialog(this, "", "是否拨打电话: " + orderDetail.getCustomerPhone(), new DialogHelper.ConfirmListener() {
                @Override
                public void onConfirm() {
                    // The call is placed only if CALL_PHONE is already granted. Otherwise the
                    // permission is asked for and the user confirms again.
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + orderDetail.getCustomerPhone()));
                    if (ActivityCompat.checkSelfPermission(CustomOrderDetailActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(CustomOrderDetailActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                        return;
                    }
                    startActivity(intent);
                }

                @Override
                public void onCancel() {

                }
            });
        } else if (rightBtnAction == 3) {//交车验车
            Intent intent = new Intent(this, ValidateCarActivity.class);
            intent.putExtra("orderNo", orderDetail.getOrderNo());
            // For order type 0 the delivery check uses biz type 3 and sends the order type as the
            // string "2". Type 1 gives biz type 1 and "1".
            intent.putExtra("checkBizType", orderDetail.getOrderType() == 0 ? 3 : 1);
            intent.putExtra("orderType", orderDetail.getOrderType() == 0 ? "2" : String.valueOf(orderDetail.getOrderType()));
            // Request code 1001 is passed, but onActivityResult only forwards to the base class.
            // The reload in onResume is what refreshes this page afterwards.
            startActivityForResult(intent, 1001);
        } else if (rightBtnAction == 4) {//还车验车
            Intent intent = new Intent(this, ValidateCarActivity.class);
            intent.putExtra("orderNo", orderDetail.getOrderNo());
            // The return check uses biz type 4 for order type 0 and 2 otherwise, with the same
            // order type string as the delivery check.
            intent.putExtra("checkBizType", orderDetail.getOrderType() == 0 ? 4 : 2);
            intent.putExtra("orderType", orderDetail.getOrderType() == 0 ? "2" : String.valueOf(orderDetail.getOrderType()));
            startActivityForResult(intent, 1001);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops the bus from calling finish on, and keeping a reference to, an
        // activity that is already destroyed. The check skips a subscription that is already
        // ended.
        if (refreshSubscription != null && !refreshSubscription.isUnsubscribed()) {
            refreshSubscription.unsubscribe();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customorderdetail;
    }

    @Override
    public void onClick(View view) {
        // Only the error view's refresh control is registered with this listener, so every other
        // id falls through without effect.
        switch (view.getId()) {
            case R.id.ll_refresh://刷新
                loadOrder();
                break;
        }
    }
}
