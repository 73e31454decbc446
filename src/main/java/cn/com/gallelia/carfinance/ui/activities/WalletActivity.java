/*
 * Shows the logged-in member's wallet totals and links to the detail, list and withdraw screens.
 * On each resume, the member number from the cache is passed to
 * WalletHomePresenter.loadWalletHome. The presenter answers through showWalletHome, which stores
 * the bean and fills the five amount labels. Every navigation handler first checks that a bean has
 * arrived and otherwise shows a no-data toast.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.presenter.WalletHomePresenter;
import cn.com.gallelia.carfinance.util.CacheUtils;
import cn.com.gallelia.carfinance.util.MoneyFormatter;
import cn.com.gallelia.carfinance.view.WalletHomeView;
import cn.com.gallelia.carfinance.module.MemberBean;
import cn.com.gallelia.carfinance.module.WalletHomeBean;
import cn.com.gallelia.carfinance.ui.activities.base.BaseActivity;

/*
* 我的钱包
* */
public class WalletActivity extends BaseActivity<WalletHomePresenter> implements WalletHomeView {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_all_income)
    TextView tvAllIncome;
    @Bind(R.id.rl_all_income)
    RelativeLayout rlAllIncome;
    @Bind(R.id.tv_all_withdraw)
    TextView tvAllWithdraw;
    @Bind(R.id.rl_all_withdraw)
    RelativeLayout rlAllWithdraw;
    @Bind(R.id.tv_notcome)
    TextView tvNotcome;
    @Bind(R.id.tv_balance)
    TextView tvBalance;
    @Bind(R.id.tv_other)
    TextView tvOther;
    @Bind(R.id.rl_all_notcome)
    RelativeLayout rlAllNotcome;

    /**
     * The logged-in member is read from the cache once in initViews(). If it is null, onResume
     * never loads the wallet, and every button only shows the no-data toast.
     */
    private MemberBean member;
    /**
     * Null until showWalletHome receives data. A later null result also resets it to null, which
     * disables navigation again.
     */
    private WalletHomeBean walletHome;

    @Override
    protected WalletHomePresenter createPresenter(){
        return new WalletHomePresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();

        //获取登录的用户信息
        member = CacheUtils.get("member", MemberBean.class);
    }


    @OnClick(R.id.iv_back)
    void goBack() {
        finish();
    }

    @OnClick(R.id.ll_changedetail)
    void llChangedetail() {
        // ChangeDetailActivity is opened with type 1. The three total rows below open
        // ChangeListActivity with types 4, 5 and 6.
        if (walletHome == null){
            showToast("当前用户暂无数据");
            return;
        }
        Intent intent = new Intent(this,ChangeDetailActivity.class);
        intent.putExtra("type",1);
        startActivity(intent);
    }

    @OnClick(R.id.ll_otherdetail)
    void llOtherdetail() {
        if (walletHome == null){
            showToast("当前用户暂无数据");
            return;
        }
        Intent intent = new Intent(this,WalletOtherDetailActivity.class);
        // The whole wallet bean is passed as the "data" extra, so the other-detail screen works
        // from the amounts already loaded here.
        intent.putExtra("data",walletHome);
        startActivity(intent);
    }

    @OnClick(R.id.rl_all_income)
    void rlAllIncome() {
        if (walletHome == null){
            showToast("当前用户暂无数据");
            return;
        }
        Intent intent = new Intent(this,ChangeListActivity.class);
        intent.putExtra("type",4);
        startActivity(intent);
    }

    @OnClick(R.id.rl_all_withdraw)
    void rlAllWithdraw() {
        if (walletHome == null){
            showToast("当前用户暂无数据");
            return;
        }
        Intent intent = new Intent(this,ChangeListActivity.class);
        intent.putExtra("type",5);
        startActivity(intent);
    }

    @OnClick(R.id.rl_all_notcome)
    void rlAllNotcome() {
        if (walletHome == null){
            showToast("当前用户暂无数据");
            return;
        }
        Intent intent = new Intent(this,ChangeListActivity.class);
        intent.putExtra("type",6);
        startActivity(intent);
    }

    @OnClick(R.id.tv_withdraw)
    void tvWithdraw() {
        if (walletHome == null){
            showToast("当前用户暂无数据");
            return;
        }
        // A getNoPayOrder value of 1 blocks withdrawal with a toast. Any other value opens
        // WithdrawActivity with the loaded bean.
        if (walletHome.getNoPayOrder() == 1){
            showToast("您有尚未支付的订单，暂无法提现");
        }else {
            Intent intent = new Intent(this,WithdrawActivity.class);
            intent.putExtra("data",walletHome);
            startActivity(intent);
        }
    }

    @Override
    public void showWalletHome(WalletHomeBean walletHome) {
        this.walletHome = walletHome;
        if (walletHome != null){
            // Each amount is formatted by MoneyFormatter and prefixed with "￥".
            tvBalance.setText("￥"+MoneyFormatter.format(walletHome.getMemberBalance()));
            tvAllIncome.setText("￥" + MoneyFormatter.format(walletHome.getTotalIncome()));
            tvAllWithdraw.setText("￥" + MoneyFormatter.format(walletHome.getTotalWithdrawalAmount()));
            tvNotcome.setText("￥" + MoneyFormatter.format(walletHome.getTotalUnpaidAmount()));
            // The "other" label shows the maintenance balance and the accelerated fee added
            // together before formatting; for example, 10 and 5 display as the formatted value of
            // 15.
            tvOther.setText("￥" + MoneyFormatter.format(walletHome.getMaintenanceBalance() + walletHome.getAcceleratedFee()));
        }else {
            showToast("当前用户暂无数据");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the figures are requested again each time the screen returns to
        // the front, for example after coming back from WithdrawActivity.
        if (member != null){
            presenter.loadWalletHome(member.getMemberNo());
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }
}
