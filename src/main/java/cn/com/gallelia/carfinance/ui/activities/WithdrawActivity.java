/*
 * Withdrawal form. It reads the wallet bean from the intent extra "data" and the member from the
 * cache key "member", then shows the withdrawable balance and any withdrawals still being
 * processed. Tapping submit runs commit, which checks its inputs in a fixed order: missing data,
 * empty amount, an account that is neither an email nor a simple mobile number, an amount that
 * cannot be parsed, an amount not above zero, and an amount above the balance. A member whose
 * examine status is 1 then sees a confirm dialog with the fee rate, and confirming sends the
 * member number, amount and account to WithdrawPresenter. Any other status only gets a prompt to
 * verify the account. onSuccess closes the screen and posts ToggleState(true) on RxBus, while
 * onFailure shows the error message.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.event.ToggleState;
import cn.com.gallelia.carfinance.presenter.WithdrawPresenter;
import cn.com.gallelia.carfinance.util.CacheUtils;
import cn.com.gallelia.carfinance.util.DialogHelper;
import cn.com.gallelia.carfinance.util.MoneyFormatter;
import cn.com.gallelia.carfinance.util.RxBus;
import cn.com.gallelia.carfinance.util.StatusBarUtils;
import cn.com.gallelia.carfinance.view.ActionView;
import cn.com.gallelia.carfinance.module.MemberBean;
import cn.com.gallelia.carfinance.module.WalletHomeBean;
import cn.com.gallelia.carfinance.ui.activities.base.BaseActivity;

import com.blankj.utilcode.util.RegexUtils;

public class WithdrawActivity extends BaseActivity<WithdrawPresenter> implements ActionView {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv0)
    TextView tv0;
    @Bind(R.id.tv_withdrawall)
    TextView tvWithdrawall;
    @Bind(R.id.tv_commit)
    TextView tvCommit;
    @Bind(R.id.et_account)
    EditText etAccount;
    @Bind(R.id.tv_allamount)
    TextView tvAllamount;
    @Bind(R.id.tv_record)
    TextView tvRecord;
    @Bind(R.id.tv_allmoney)
    TextView tvAllmoney;
    @Bind(R.id.et_number)
    EditText etNumber;
    @Bind(R.id.tv_all)
    TextView tvAll;

    /**
     * Read from the intent in initViews and used in commit both as the balance limit and as the
     * source of the fee rate.
     */
    private WalletHomeBean walletHome;

    /**
     * May be null when nothing is cached under "member"; commit refuses to proceed in that case.
     */
    private MemberBean member;
    @Override
    protected WithdrawPresenter createPresenter() {
        return new WithdrawPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTranslucent(this);
        ButterKnife.bind(this);

    }
    @Override
    protected void initViews() {
        super.initViews();
        tvTitle.setText("提现");

        member = CacheUtils.get("member", MemberBean.class);
        walletHome = (WalletHomeBean) getIntent().getSerializableExtra("data");
        // The balance shown here is the same value commit later compares the entered amount
        // against.
        tvAll.setText("零钱可提现金额￥" + MoneyFormatter.format(walletHome.getMemberBalance()));
        // The record line is shown only when at least one withdrawal is pending, for example "2"
        // pending together with their formatted total; with zero pending the line is removed from
        // the layout.
        if (walletHome.getWithdrawalNum() > 0){
            tvRecord.setVisibility(View.VISIBLE);
            tvRecord.setText("您当前还有" + walletHome.getWithdrawalNum() + "笔提现  (￥" + MoneyFormatter.format(walletHome.getForWithdrawal()) + ") ,平台处理中... ");
        }else {
            tvRecord.setVisibility(View.GONE);
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void onSuccess(Object response) {
        showToast("提交申请成功");
        // finish only schedules the close, so the event is still posted after it.
        finish();
        // The ToggleState(true) event goes to whatever parts of the app subscribe to it on RxBus.
        RxBus.getInstance().post(new ToggleState(true));
    }

    @Override
    public void onFailure(String error) {
        showToast(error);
    }
    /**
     * These fields hold the trimmed text from the last submit attempt.
     */
    private String account;
    private String amount;
    @OnClick(R.id.tv_commit)
    void commit(){
        // Either value can be missing, because it comes from the cache or from the intent.
        if (member == null || walletHome == null){
            showToast("数据有误");
            return;
        }
        account = etAccount.getText().toString().trim();
        amount = etNumber.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            showToast("请输入金额");
            return;
        }
        // The account must match either the email pattern or the simple mobile pattern; text that
        // matches neither is refused before the amount is parsed.
        if (!RegexUtils.isEmail(account) && !RegexUtils.isMobileSimple(account)){
            showToast("请输入正确的退款账户");
            return;
        }

        // Text that is not a number, such as "." on its own, is refused.
        final double amountValue;
        try {
            // Example: "12.5" parses to 12.5, while "." throws and is refused below.
            amountValue = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            showToast("请输入正确的金额");
            return;
        }
        // Example: "0" or "0.00" parse to 0 and are refused here.
        if (amountValue <= 0){
            showToast("暂无可提现余额");
            return;
        }
        // An amount equal to the balance is accepted. With a balance of 100, an entry of 100.01 is
        // refused.
        if (amountValue > walletHome.getMemberBalance()){
            showToast("提现金额不得大于余额");
            return;
        }

        // Only status 1 reaches the fee confirmation and the presenter call.
        if (1 == member.getStatusExamine()) {
            DialogHelper.showMessageDialog(this, "", "您好，提现手续费比率为" + walletHome.getServiceChargePercent() + "，确认提现吗？", new DialogHelper.ConfirmListener() {
                @Override
                public void onConfirm() {
                    // The parsed double is sent rather than the text, so the presenter gets the
                    // same value that passed the checks above.
                    presenter.withdraw(
                            member.getMemberNo(),
                            amountValue,
                            account
                    );
                }

                @Override
                public void onCancel() {

                }
            });
        }else {
            // Neither button does anything further here, so the user stays on the form without
            // submitting.
            DialogHelper.showMessageDialog(this, "", "请先认证您的账号", new DialogHelper.ConfirmListener() {
                @Override
                public void onConfirm() {
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }


}
