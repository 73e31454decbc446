/*
 * Payment-method screen for one order. initViews reads orderNo and orderType from the intent and
 * asks the presenter to load the pay page, which answers through showPayPage or onFailure.
 * showPayPage stores the bean, derives payState from the member balance against the cash amount
 * and picks a default payChannel. refreshPayView then redraws the selection icons and texts from
 * those two fields. Row clicks change only payChannel and useBalance, then redraw. commit hands
 * payChannel, the order number and the amount to PayManager; on success it posts a PayResultEvent
 * and closes.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.event.PayResultEvent;
import cn.com.gallelia.carfinance.presenter.PayPagePresenter;
import cn.com.gallelia.carfinance.util.MoneyFormatter;
import cn.com.gallelia.carfinance.util.PayManager;
import cn.com.gallelia.carfinance.util.RxBus;
import cn.com.gallelia.carfinance.util.StatusBarUtils;
import cn.com.gallelia.carfinance.view.PayPageView;
import cn.com.gallelia.carfinance.module.PayPageBean;
import cn.com.gallelia.carfinance.ui.activities.base.BaseActivity;

import com.kennyc.view.MultiStateView;

public class ChoosePayActivity extends BaseActivity<PayPagePresenter> implements PayPageView {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.multiStateView)
    MultiStateView mMultiStateView;
    @Bind(R.id.tv_payAmount)
    TextView tvPayAmount;
    @Bind(R.id.iv_ali)
    ImageView ivAli;
    @Bind(R.id.ll_ali)
    LinearLayout llAli;
    @Bind(R.id.iv_wechat)
    ImageView ivWechat;
    @Bind(R.id.ll_wechat)
    LinearLayout llWechat;
    @Bind(R.id.iv_change)
    ImageView ivChange;
    @Bind(R.id.ll_change)
    LinearLayout llChange;
    @Bind(R.id.tv_issue)
    TextView tvIssue;
    @Bind(R.id.tv_commit)
    TextView tvCommit;
    @Bind(R.id.tv_change)
    TextView tvChange;
    @Bind(R.id.tv_balance_divide)
    TextView tvBalanceDivide;

    /**
     * Set on every showPayPage call, including a null one; commit returns early while it is null.
     */
    private PayPageBean payPage;
    private String orderNo;
    private int orderType;
    private int payState;  //支付状态 0 只有支付 1 可抵现和支付 2抵现后无需支付
    /**
     * Channel codes as used here: 0 is ali alone and 1 is wechat alone. 3 and 4 are those same
     * options plus balance, each 3 higher. 2 is balance alone.
     */
    private int payChannel = 0;  //支付渠道
    /**
     * Whether the balance is applied in payState 1. It decides whether an ali or wechat tap picks
     * 3/4 or 0/1.
     */
    private boolean useBalance = false;

    @Override
    protected PayPagePresenter createPresenter() {
        return new PayPagePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choosepay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTranslucent(this);
        //绑定
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        super.initViews();

        orderNo = getIntent().getStringExtra("orderNo");
        // Defaults to -1 when the extra is absent, and is passed to the presenter as is.
        orderType = getIntent().getIntExtra("orderType", -1);

        tvTitle.setText("支付方式");

        presenter.loadPayPage(orderNo, orderType);
    }

    @Override
    public void showPayPage(PayPageBean payPageBean) {
        payPage = payPageBean;

        if (payPageBean != null) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);

            // The amount is appended to an empty string, so it shows in the number's default
            // string form.
            tvPayAmount.setText(payPageBean.getAmountCashed() + "");
            tvChange.setText("￥" + payPageBean.getMemberBalance());
            // Examples: balance 50 with amount 30 gives payState 2 and channel 2 (balance only).
            // Balance 10 with amount 30 gives payState 1, channel 3 and useBalance true. Balance 0
            // gives payState 0 and channel 0.
            if (payPageBean.getMemberBalance() > 0) {
                if (payPageBean.getMemberBalance() >= payPageBean.getAmountCashed()) {   //零钱抵扣后无需再进行支付
                    payState = 2;
                    payChannel = 2;
                } else { //可抵现
                    payState = 1;
                    payChannel = 3;    //支付宝+零钱
                    useBalance = true;
                }
            } else {
                payChannel = 0;
                payState = 0;    //无抵现
            }

            refreshPayView();

        } else {
            // A null page is treated the same as a failed load.
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    }

    @Override
    public void onFailure(String msg) {
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
    }

    /**
     * 支付方式
     */
    private void refreshPayView() {

        // Each branch repaints every icon visible in that state, so the screen depends only on
        // payState and payChannel, not on what was drawn before.
        if (payState == 0) {  //无抵现

            // With no balance, the change row and its divider are hidden, so ivChange is left
            // untouched.
            llChange.setVisibility(View.GONE);
            tvBalanceDivide.setVisibility(View.GONE);

            tvIssue.setText("需在线支付" + payPage.getAmountCashed() + "元");

            if (payChannel == 0) {    //支付宝支付
                ivAli.setImageResource(R.mipmap.pay_sel_yes);
                ivWechat.setImageResource(R.mipmap.pay_sel_no);
                tvCommit.setText("支付宝支付" + payPage.getAmountCashed() + "元");
            } else if (payChannel == 1) {   //微信支付
                ivAli.setImageResource(R.mipmap.pay_sel_no);
                ivWechat.setImageResource(R.mipmap.pay_sel_yes);
                tvCommit.setText("微信支付" + payPage.getAmountCashed() + "元");
            }
        } else if (payState == 1) { //可抵现

            llChange.setVisibility(View.VISIBLE);
            tvBalanceDivide.setVisibility(View.VISIBLE);

            if (payChannel == 0) {    //支付宝支付
                ivAli.setImageResource(R.mipmap.pay_sel_yes);
                ivWechat.setImageResource(R.mipmap.pay_sel_no);
                ivChange.setImageResource(R.mipmap.pay_sel_no2);
                tvIssue.setText("不用零钱，需在线支付" + payPage.getAmountCashed() + "元");
                tvCommit.setText("支付宝支付" + payPage.getAmountCashed() + "元");
            } else if (payChannel == 1) {   //微信支付
                ivAli.setImageResource(R.mipmap.pay_sel_no);
                ivWechat.setImageResource(R.mipmap.pay_sel_yes);
                ivChange.setImageResource(R.mipmap.pay_sel_no2);
                tvIssue.setText("不用零钱，需在线支付" + payPage.getAmountCashed() + "元");
                tvCommit.setText("微信支付" + payPage.getAmountCashed() + "元");
            } else if (payChannel == 3) {
                ivAli.setImageResource(R.mipmap.pay_sel_yes);
                ivWechat.setImageResource(R.mipmap.pay_sel_no);
                ivChange.setImageResource(R.mipmap.pay_sel_yes2);
                tvIssue.setText("零钱可抵扣" + payPage.getMemberBalance() + "元，另需在线支付"
                        + MoneyFormatter.subtract(payPage.getAmountCashed(), payPage.getMemberBalance()) + "元");
                tvCommit.setText("支付宝支付" + MoneyFormatter.subtract(payPage.getAmountCashed()
                        , payPage.getMemberBalance()) + "元");
            } else if (payChannel == 4) {
                ivAli.setImageResource(R.mipmap.pay_sel_no);
                ivWechat.setImageResource(R.mipmap.pay_sel_yes);
                ivChange.setImageResource(R.mipmap.pay_sel_yes2);
                tvIssue.setText("零钱可抵扣" + payPage.getMemberBalance() + "元，另需在线支付"
                        + MoneyFormatter.subtract(payPage.getAmountCashed(), payPage.getMemberBalance()) + "元");
                tvCommit.setText("微信支付" + MoneyFormatter.subtract(payPage.getAmountCashed()
                        , payPage.getMemberBalance()) + "元");
            }

        } else if (payState == 2) { //抵现后无需支付

            llChange.setVisibility(View.VISIBLE);
            tvBalanceDivide.setVisibility(View.VISIBLE);

            if (payChannel == 0) {    //支付宝支付
                ivAli.setImageResource(R.mipmap.pay_sel_yes);
                ivWechat.setImageResource(R.mipmap.pay_sel_no);
                // In this state an unselected balance uses pay_sel_no, whereas state 1 uses
                // pay_sel_no2.
                ivChange.setImageResource(R.mipmap.pay_sel_no);
                tvIssue.setText("不用零钱，需在线支付" + payPage.getAmountCashed() + "元");
                tvCommit.setText("支付宝支付" + payPage.getAmountCashed() + "元");
            } else if (payChannel == 1) {   //微信支付
                ivAli.setImageResource(R.mipmap.pay_sel_no);
                ivWechat.setImageResource(R.mipmap.pay_sel_yes);
                ivChange.setImageResource(R.mipmap.pay_sel_no);
                tvIssue.setText("不用零钱，需在线支付" + payPage.getAmountCashed() + "元");
                tvCommit.setText("微信支付" + payPage.getAmountCashed() + "元");
            } else if (payChannel == 2) {
                ivAli.setImageResource(R.mipmap.pay_sel_no);
                ivWechat.setImageResource(R.mipmap.pay_sel_no);
                ivChange.setImageResource(R.mipmap.pay_sel_yes);
                tvIssue.setText("零钱可抵扣" + payPage.getAmountCashed() + "元，另需在线支付0元");
                tvCommit.setText("零钱支付" + payPage.getAmountCashed() + "元");
            }
        }
    }


    @OnClick(R.id.ll_ali)
    void llAli() {
        // In state 1 the ali row keeps the current balance choice: channel 3 with balance, 0
        // without. In state 2, picking ali replaces the balance-only channel 2 with 0.
        if (payState == 0) {
            payChannel = 0;
        } else if (payState == 1) {
            if (useBalance) {
                payChannel = 3;
            } else {
                payChannel = 0;
            }
        } else if (payState == 2) {
            payChannel = 0;
        }

        refreshPayView();
    }

    @OnClick(R.id.ll_wechat)
    void llWechat() {
        // Mirrors llAli, using 1 in place of 0 and 4 in place of 3.
        if (payState == 0) {
            payChannel = 1;
        } else if (payState == 1) {
            if (useBalance) {
                payChannel = 4;
            } else {
                payChannel = 1;
            }
        } else if (payState == 2) {
            payChannel = 1;
        }

        refreshPayView();
    }

    @OnClick(R.id.ll_change)
    void llChange() {
        // Only state 1 toggles. Shifting by 3 moves between a plain channel and its balance form,
        // 0 to 3 or 1 to 4 and back, which relies on payChannel being 0, 1, 3 or 4 here. In state
        // 2 the tap selects balance-only channel 2. In state 0 the row is hidden and no field
        // changes.
        if (payState == 1) {
            useBalance = !useBalance;  //取反
            if (useBalance) {
                payChannel += 3;
            } else {
                payChannel -= 3;
            }
        } else if (payState == 2) {
            payChannel = 2;
        }

        refreshPayView();
    }

    @OnClick(R.id.tv_commit)
    void commit() {

        if (payPage == null)
            return;

        // The full amountCashed is sent whatever the channel, so the channel code is the only sign
        // of a split between balance and online payment.
        PayManager.getInstance().pay(this, payChannel, orderNo, String.valueOf(payPage.getAmountCashed())
                , new PayManager.PayCallback() {
                    @Override
                    public void onSuccess(int channel) {
                        showToast("支付成功");
                        // Posts success on RxBus for any PayResultEvent subscriber before closing
                        // the screen.
                        RxBus.getInstance().post(new PayResultEvent(true));
                        finish();
                    }

                    @Override
                    public void onFailure(int channel, int code, String msg) {
                        // A failure keeps the screen open; the message is appended only when it is
                        // non-empty.
                        if (!TextUtils.isEmpty(msg)) {
                            showToast("支付失败:" + msg);
                        } else {
                            showToast("支付失败");
                        }
                    }
                });
    }
}
