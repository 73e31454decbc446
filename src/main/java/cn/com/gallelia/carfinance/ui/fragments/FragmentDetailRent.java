/*
 * Shows one page of a car detail pager for the long-rent offer: deposit, term and monthly payment,
 * the base configuration list, the store and a column of detail pictures. The host creates it with
 * a page index, and onCreateView registers the inflated view with the pager. initViews sets up the
 * config list, and showCarDetail later fills the views from a CarDetail. Three links open the
 * store list, the full configuration or the plan list. A plan picked in the plan list is written
 * back both to these views and to the host activity's CarDetail.
 */
package cn.com.gallelia.carfinance.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.adapter.CarConfigAdapter;
import cn.com.gallelia.carfinance.api.RetrofitClient;
import cn.com.gallelia.carfinance.callback.ActionCallback;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.util.AppUtils;
import cn.com.gallelia.carfinance.module.CarDetail;
import cn.com.gallelia.carfinance.module.PlanlistBean;
import cn.com.gallelia.carfinance.ui.activities.CarConfigActivity;
import cn.com.gallelia.carfinance.ui.activities.CarDetailActivity;
import cn.com.gallelia.carfinance.ui.activities.PlanListActivity;
import cn.com.gallelia.carfinance.ui.activities.ShopListActivity;
import cn.com.gallelia.carfinance.ui.fragments.base.BaseFragment;
import cn.com.gallelia.carfinance.widget.CustomViewPager;
import cn.com.gallelia.carfinance.widget.DynamicHeightImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class FragmentDetailRent extends BaseFragment<BasePresenter> implements ActionCallback {

    @Bind(R.id.tv_year)
    TextView tvYear;
    @Bind(R.id.tv_firstpay)
    TextView tvFirstpay;
    @Bind(R.id.tv_period)
    TextView tvPeriod;
    @Bind(R.id.tv_monthpay)
    TextView tvMonthpay;
    @Bind(R.id.tv_year2)
    TextView tvYear2;
    @Bind(R.id.tv_moreplan)
    TextView tvMoreplan;
    @Bind(R.id.tv_moreshop)
    TextView tvMoreshop;
    @Bind(R.id.tv_shopname)
    TextView tvShopname;
    @Bind(R.id.tv_distance)
    TextView tvDistance;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_baseparam)
    TextView tvBaseparam;
    @Bind(R.id.rcv_config)
    RecyclerView recyclerview;
    @Bind(R.id.tv_moreconfig)
    TextView tvMoreconfig;
    @Bind(R.id.tv_money_unit)
    TextView tvMoneyUnit;
    @Bind(R.id.tv_month_unit)
    TextView tvMonthUnit;
    @Bind(R.id.ll_picdetail)
    LinearLayout llPicdetail;

    /**
     * Holds the last detail passed to showCarDetail. The click handlers read ids from it and do
     * nothing while it is null.
     */
    private CarDetail carDetail;
    private CarConfigAdapter carConfigAdapter;
    /**
     * Backing list handed to carConfigAdapter. It is created once and only cleared and refilled,
     * never reassigned.
     */
    private List<CarDetail.ParamList> paramList = new ArrayList<>();

    /**
     * Android rebuilds a restored fragment with this constructor; the page index is kept in the
     * arguments and the pager is the container the page is added to.
     */
    public FragmentDetailRent() {
    }

    /**
     * The owner creates it with the pager and with the index this page holds in that pager.
     */
    public FragmentDetailRent(CustomViewPager viewPager, int pageIndex) {
        // The index goes into the arguments rather than a field, so it is still available when
        // Android re-creates the fragment through the empty constructor.
        Bundle bundle = new Bundle();
        bundle.putInt("pageIndex", pageIndex);
        setArguments(bundle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent, so the root's layout params from the XML are
        // not applied against the container.
        View inflate = inflater.inflate(R.layout.fragment_detailrent, null);
        // The next step casts container to CustomViewPager and reads pageIndex from the arguments.
        // The fragment must therefore be hosted by that pager and carry arguments, or it fails
        // with a cast or null error.
        ButterKnife.bind(this, inflate);
        ((CustomViewPager) container).setViewForPosition(inflate, getArguments().getInt("pageIndex"));
        return inflate;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>(this);
    }

    @Override
    protected void initViews() {
        // The adapter receives paramList itself, which showCarDetail later refills. This setup
        // must run before showCarDetail.
        carConfigAdapter = new CarConfigAdapter(R.layout.item_carconfig, paramList,getActivity());
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // An empty decoration adds no offsets or drawing to the rows.
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
        });
        recyclerview.setAdapter(carConfigAdapter);
    }

    /**
     * A null detail is still stored, which makes the click handlers do nothing, but the views keep
     * their earlier text. Views and carConfigAdapter must already exist, so only call this after
     * the view is created and initViews has run.
     */
    public void showCarDetail(CarDetail carDetail) {
        this.carDetail = carDetail;
        if (carDetail == null) {
            return;
        }
        // Both year labels format the tenancy through AppUtils.formatMonths, while tvPeriod shows
        // the raw number.
        tvYear.setText("先用"+ AppUtils.formatMonths(carDetail.getLongRentTenancy()) + "");
        tvYear2.setText(AppUtils.formatMonths(carDetail.getLongRentTenancy()) + "后还车或续租");
        tvFirstpay.setText(AppUtils.formatWan(carDetail.getPaymentDeposit()));
        // The unit follows a 10000 cutoff: a deposit of 9999 shows 元, and 10000 shows 万.
        tvMoneyUnit.setText(carDetail.getPaymentDeposit() >= 10000 ? "万" : "元");
        tvPeriod.setText(carDetail.getLongRentTenancy() + "");
        tvMonthpay.setText(AppUtils.formatWan(carDetail.getLongRentPaymentMonth()));
        tvMonthUnit.setText(carDetail.getLongRentPaymentMonth() >= 10000 ? "万" : "元");
        // The list is cleared before refilling. With no base param it ends empty and the old rows
        // vanish, while tvBaseparam keeps its earlier text.
        paramList.clear();
        if (carDetail.getBaseParam() != null) {
            paramList.addAll(carDetail.getBaseParam().getParamList());
            tvBaseparam.setText(carDetail.getBaseParam().getGroupName());
        }
        // The notification comes after the list changes, so the adapter redraws from the refilled
        // contents.
        carConfigAdapter.notifyDataSetChanged();

        tvShopname.setText(carDetail.getStoreName());
        tvDistance.setText(AppUtils.formatDistance(carDetail.getDistance()));
        tvAddress.setText(carDetail.getAddrDetail());
        List<String> detailList = carDetail.getDetailUrl();
        // Old images are removed first, so with a null or empty list none of the previous car's
        // pictures stay on screen.
        llPicdetail.removeAllViews();
        if (detailList != null && !detailList.isEmpty()) {
            for (String url : detailList) {
                // Each URL gets its own inflated row, added in list order, so the pictures appear
                // top to bottom as in detailList.
                View detailImg = View.inflate(getActivity(), R.layout.item_cardetailimg, null);
                DynamicHeightImageView div = (DynamicHeightImageView) detailImg.findViewById(R.id.div);//根据图片高度和宽度的比例确定高度
                div.setHeightRatio(0.64);
                // The image URL is the server base plus the relative path from the detail.
                // default_bg shows while loading and also when loading fails.
                Glide.with(getActivity()).load(RetrofitClient.serverUrl("http://203.0.113.10/image-server/")+url)
                        .placeholder(R.mipmap.default_bg).error(R.mipmap.default_bg).into(div);
                llPicdetail.addView(detailImg);
            }
        }
    }

    @OnClick(R.id.tv_moreshop)
    void moreShop() {
        if(carDetail!=null) {
            // The store list is opened for the car's city, passing both its id and its name.
            Intent intent = new Intent(getActivity(), ShopListActivity.class);
            intent.putExtra("cityId", carDetail.getCityId());
            intent.putExtra("cityName", carDetail.getCityName());
            startActivity(intent);
        }
    }

    @OnClick(R.id.tv_moreconfig)
    void moreConfig() {
        if(carDetail!=null) {
            Intent intent = new Intent(getActivity(), CarConfigActivity.class);
            // Only the car model id is passed, under the key id.
            intent.putExtra("id", carDetail.getCarModelId());
            startActivity(intent);
        }
    }

    @OnClick(R.id.tv_moreplan)
    void morePlan() {
        if(carDetail!=null) {
            Intent intent = new Intent(getActivity(), PlanListActivity.class);
            intent.putExtra("id", carDetail.getCarModelId());
            // The request code 1001 is the only one onActivityResult reacts to, so it must be
            // changed in both places together.
            intent.putExtra("type", 3);
            startActivityForResult(intent, 1001);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request or a cancelled result is ignored. On success the data extra must hold
        // a PlanlistBean, and the price views are refreshed with the same formatting as
        // showCarDetail.
        if (requestCode == 1001 && resultCode == getActivity().RESULT_OK) {
            PlanlistBean planlistBean = (PlanlistBean) data.getSerializableExtra("data");
            tvYear.setText("先用"+ AppUtils.formatMonths(planlistBean.getLongRentTenancy()) + "");
            tvYear2.setText(AppUtils.formatMonths(planlistBean.getLongRentTenancy()) + "后还车或续租");
            tvFirstpay.setText(AppUtils.formatWan(planlistBean.getPaymentDeposit()));
            tvMoneyUnit.setText(planlistBean.getPaymentDeposit() >= 10000 ? "万" : "元");
            tvPeriod.setText(planlistBean.getLongRentTenancy() + "");
            tvMonthpay.setText(AppUtils.formatWan(planlistBean.getLongRentPaymentMonth()));
            tvMonthUnit.setText(planlistBean.getLongRentPaymentMonth() >= 10000 ? "万" : "元");

            //替换租金方案
            CarDetail carDetail = ((CarDetailActivity) getActivity()).getCarDetail();
            // The plan's id, deposit, tenancy and monthly payment are copied into the host's
            // CarDetail, which requires the host to be CarDetailActivity. Base params, store and
            // pictures are left as they were.
            carDetail.setLongRentPlanId(planlistBean.getLongRentPlanId());
            carDetail.setPaymentDeposit(planlistBean.getPaymentDeposit());
            carDetail.setLongRentTenancy(planlistBean.getLongRentTenancy());
            carDetail.setLongRentPaymentMonth(planlistBean.getLongRentPaymentMonth());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears the bound view fields, so showCarDetail or onActivityResult after this point
        // would hit null views.
        ButterKnife.unbind(this);
    }

}
