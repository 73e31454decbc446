/*
 * Shows a read-only summary of the order before it is submitted. The car picture, name and stock
 * come from the CarDetail argument; colour, plan, real name, ID, licence number and bank details
 * come from getters on the hosting CommitOrderActivity; and the phone comes from a MemberBean read
 * from cache. initViews loads the member and loadData fills every view, skipping everything when
 * carDetail is null. Tapping ll_zhengxin opens WebViewActivity with the title and url of
 * WebLinks.WebPage.ZHENGXIN.
 */
package cn.com.gallelia.carfinance.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.api.RetrofitClient;
import cn.com.gallelia.carfinance.api.WebLinks;
import cn.com.gallelia.carfinance.callback.ActionCallback;
import cn.com.gallelia.carfinance.module.CarDetail;
import cn.com.gallelia.carfinance.module.MemberBean;
import cn.com.gallelia.carfinance.module.PlanlistBean;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.ui.activities.CommitOrderActivity;
import cn.com.gallelia.carfinance.ui.activities.WebViewActivity;
import cn.com.gallelia.carfinance.ui.fragments.base.BaseFragment;
import cn.com.gallelia.carfinance.util.AppUtils;
import cn.com.gallelia.carfinance.util.CacheUtils;

import com.bumptech.glide.Glide;

public class FragmentCommitOrder4 extends BaseFragment<BasePresenter> implements ActionCallback {
    @Bind(R.id.iv_carpic)
    ImageView ivCarpic;
    @Bind(R.id.tv_carname)
    TextView tvCarname;
    @Bind(R.id.tv_color)
    TextView tvColor;
    @Bind(R.id.tv_plan)
    TextView tvPlan;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_id)
    TextView tvId;
    @Bind(R.id.tv_drive)
    TextView tvDrive;
    @Bind(R.id.tv_banknum)
    TextView tvBanknum;
    @Bind(R.id.tv_bankname)
    TextView tvBankname;
    @Bind(R.id.tv_storage)
    TextView tv_storage;
    private CarDetail carDetail;
    private MemberBean member;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must finish before loadData writes into the text views.
        View view = inflater.inflate(R.layout.fragment_commitorder4, null);
        ButterKnife.bind(this, view);
        carDetail = (CarDetail) getArguments().getSerializable("data");
        return view;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>(this);
    }

    /**
     * Stores the CarDetail under "data" so onCreateView can read it back, including after the
     * fragment is recreated.
     */
    public static FragmentCommitOrder4 newInstance(CarDetail carDetail) {
        FragmentCommitOrder4 fragment = new FragmentCommitOrder4();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", carDetail);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reads values the earlier steps stored in the activity, so what it shows is a snapshot taken
     * when it runs; later edits appear only if it runs again.
     */
    @Override
    protected void loadData() {
        super.loadData();
        if (carDetail != null) {
            // The car picture url is the server base plus the relative path. Only an error image
            // is set, so the view shows nothing while loading.
            Glide.with(getActivity()).load(RetrofitClient.serverUrl("http://203.0.113.10/image-server/") + carDetail.getCarUrl())
                    .error(R.mipmap.default_bg2).into(ivCarpic);
            tvColor.setText(((CommitOrderActivity) getActivity()).getColorName());
            tvCarname.setText(carDetail.getCarModelName());
            // With no plan selected, tvPlan keeps whatever text the layout gives it.
            PlanlistBean bean = ((CommitOrderActivity) getActivity()).getPlanlist();
            if (bean != null) {
                // Type 0 builds the text from the deposit and the getLongRent* values, and type 1
                // from the down payment and the getRentSale* values; any other type leaves tvPlan
                // unchanged.
                if (carDetail.getType() == 0) {
                    // The unit suffix depends on the raw amount: 10000 or more appends "万" and
                    // less appends "元", after AppUtils.formatWan's output. For example, a deposit
                    // of 9999 takes "元" and 10000 takes "万".
                    String deposit = AppUtils.formatWan(bean.getPaymentDeposit()) + (bean.getPaymentDeposit() >= 10000 ? "万" : "元");
                    tvPlan.setText("保证金" + deposit + "   " + bean.getLongRentTenancy() + "期  月供" + bean.getLongRentPaymentMonth() + "元");
                } else if (1 == carDetail.getType()) {

                    String firstPayment = AppUtils.formatWan(bean.getPaymentDown()) + (bean.getPaymentDown() >= 10000 ? "万" : "元");
                    // The down payment follows the same 10000 threshold for its unit. The suffix
                    // is "网约车" for a plan type of 1, "非网约车" for 2, and empty for any other value.
                    tvPlan.setText("首付" + firstPayment + "   " + bean.getRentSaleTenancy() + "期  月供" + bean.getRentSalePaymentMonth() + "元  " +
                            (1 == bean.getType() ? "网约车" : 2 == bean.getType() ? "非网约车" : ""));
                }
            }
            tvName.setText(((CommitOrderActivity) getActivity()).getRealname());
            // member is read from cache in initViews; if it is missing, the phone field is left as
            // is.
            if (member != null) {
                tvPhone.setText(member.getPhone());
            }
            tvId.setText(((CommitOrderActivity) getActivity()).getIdcard());
            tvDrive.setText(((CommitOrderActivity) getActivity()).getDrivingNo());
            tvBanknum.setText(((CommitOrderActivity) getActivity()).getBankCardNumber());
            tvBankname.setText(((CommitOrderActivity) getActivity()).getBankName());
            tv_storage.setText(carDetail.getStock());
        }
    }

    @Override
    protected void initViews() {
        // CacheUtils is read under the key "member" as a MemberBean. A missing entry leaves member
        // null, and loadData then skips the phone.
        member = CacheUtils.get("member", MemberBean.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Opens WebViewActivity with the title and url taken from the same WebLinks entry, passed as
     * the extras "title" and "url".
     */
    @OnClick(R.id.ll_zhengxin)
    public void onll_zhengxin() {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("title", WebLinks.WebPage.ZHENGXIN.getTitle());
        intent.putExtra("url", WebLinks.WebPage.ZHENGXIN.getUrl());
        startActivity(intent);
    }

}
