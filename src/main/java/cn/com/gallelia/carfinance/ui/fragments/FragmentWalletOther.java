/*
 * Shows one wallet sub-balance chosen by type: the maintenance balance, which can be deposited to
 * the wallet, or the accelerated depreciation fee, which cannot. The fragment reads its data from
 * arguments set in newInstance and from the member cached under "member". A confirmed transfer
 * calls UserPresenter.depositToWallet. On success it posts ToggleState(true) on RxBus and closes
 * the host activity.
 */
package cn.com.gallelia.carfinance.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.event.ToggleState;
import cn.com.gallelia.carfinance.presenter.UserPresenter;
import cn.com.gallelia.carfinance.util.CacheUtils;
import cn.com.gallelia.carfinance.util.DialogHelper;
import cn.com.gallelia.carfinance.util.MoneyFormatter;
import cn.com.gallelia.carfinance.util.RxBus;
import cn.com.gallelia.carfinance.view.ResultAltView;
import cn.com.gallelia.carfinance.module.MemberBean;
import cn.com.gallelia.carfinance.module.WalletHomeBean;
import cn.com.gallelia.carfinance.ui.activities.ChangeDetailActivity;
import cn.com.gallelia.carfinance.ui.fragments.base.BaseFragment;

public class FragmentWalletOther extends BaseFragment<UserPresenter> implements ResultAltView {

    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_godetail)
    TextView tvGodetail;
    @Bind(R.id.tv_transfrom)
    TextView tvTransfrom;
    @Bind(R.id.tv_info)
    TextView tvInfo;

    /**
     * Only 2 and 3 change the views in initViews; any other value leaves the layout as inflated.
     */
    private int type;
    private WalletHomeBean walletHome;
    private MemberBean member;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_walletother, null);
        ButterKnife.bind(this, view);
        // getArguments() is read without a null check, so the fragment has to be created through
        // newInstance. transfer refuses to proceed when member is null.
        member = CacheUtils.get("member", MemberBean.class);
        walletHome = (WalletHomeBean) getArguments().getSerializable("data");
        type = getArguments().getInt("type");
        return view;
    }

    protected UserPresenter createPresenter() {
        return new UserPresenter(this);
    }

    /**
     * Stores the wallet data and type as arguments, which Android restores when it recreates the
     * fragment, so onCreateView can read them back.
     */
    public static FragmentWalletOther newInstance(WalletHomeBean walletHome,int type) {
        FragmentWalletOther fragment = new FragmentWalletOther();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data",walletHome);
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    // type 2 shows the maintenance balance, type 3 the accelerated depreciation fee
    @Override
    protected void initViews() {
        if(2 == type) {
            tvMoney.setText(MoneyFormatter.format(walletHome.getMaintenanceBalance()));
            tvTransfrom.setVisibility(View.VISIBLE);
            tvInfo.setText("您可以选择将维修款结余转入到零钱账户");
        } else if(3 == type) {
            tvMoney.setText(MoneyFormatter.format(walletHome.getAcceleratedFee()));
            tvTransfrom.setVisibility(View.GONE);
            tvInfo.setText("预留加速折旧费在订单完成后会由平台退还");
        }
    }

    @OnClick(R.id.tv_godetail)
    void goDetail () {
        Intent intent = new Intent(getActivity(), ChangeDetailActivity.class);
        // Forwards this fragment's type unchanged.
        intent.putExtra("type", type);
        startActivity(intent);
    }

    @OnClick(R.id.tv_transfrom)
    void transfer() {
        // The check uses the maintenance balance whatever the type, but tvTransfrom is visible
        // only for type 2, so in practice this runs in that case. A balance of 0 gives the toast
        // below, and a balance of 150 opens the confirm dialog.
        if(0 < walletHome.getMaintenanceBalance() && member != null) {
            DialogHelper.showMessageDialog(getActivity(), "提示", "确认转入零钱账户？", new DialogHelper.ConfirmListener() {
                @Override
                public void onConfirm() {
                    // Nothing is sent until the user confirms; cancelling does nothing.
                    presenter.depositToWallet(member.getMemberNo());
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            showToast("维修款须大于0才可转入零钱账户");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the four view fields.
        ButterKnife.unbind(this);
    }

    @Override
    public void onSuccess(Object data) {
        showToast("转入成功");
        // The event is posted before the activity finishes, so subscribers hear of the deposit
        // even though this screen then closes.
        RxBus.getInstance().post(new ToggleState(true));
        getActivity().finish();
    }
}
