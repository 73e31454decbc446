/*
 * Shows one car's rent-to-buy terms, nearby store, base configuration and detail images as a page
 * inside a custom view pager. The page registers itself with the pager when its view is created;
 * initViews sets up the configuration list, and bindCarDetail later fills every view from a
 * CarDetail. Three click handlers open the plan, shop and configuration screens. When they are
 * triggered after a detail has been bound, they pass along its model or city. A plan chosen on the
 * plan screen comes back through onActivityResult, which refreshes the terms views and writes the
 * plan into the host activity's CarDetail.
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
import cn.com.gallelia.carfinance.module.CarDetail;
import cn.com.gallelia.carfinance.module.PlanlistBean;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.ui.activities.CarConfigActivity;
import cn.com.gallelia.carfinance.ui.activities.CarDetailActivity;
import cn.com.gallelia.carfinance.ui.activities.PlanListActivity;
import cn.com.gallelia.carfinance.ui.activities.ShopListActivity;
import cn.com.gallelia.carfinance.ui.fragments.base.BaseFragment;
import cn.com.gallelia.carfinance.util.AppUtils;
import cn.com.gallelia.carfinance.widget.CustomViewPager;
import cn.com.gallelia.carfinance.widget.DynamicHeightImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class FragmentDetailRentBuy extends BaseFragment<BasePresenter> implements ActionCallback {


    /**
     * These fields are filled by the view binder when onCreateView binds the layout, and nulled
     * again in onDestroyView.
     */
    @Bind(R.id.tv_year)
    TextView tvYear;
    @Bind(R.id.tv_isnetcar)
    TextView tvIsnetcar;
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
     * Created in initViews over paramList; bindCarDetail relies on it existing before it calls
     * notifyDataSetChanged.
     */
    private CarConfigAdapter configAdapter;
    /**
     * The adapter holds this same list instance, so bindCarDetail refills it in place instead of
     * replacing it.
     */
    private List<CarDetail.ParamList> paramList = new ArrayList<>();
    /**
     * Set only by bindCarDetail. Until then the three click handlers do nothing, because each
     * checks it for null first.
     */
    private CarDetail carDetail;


    /**
     * Android rebuilds a restored fragment with this constructor; the position is kept in the
     * arguments and the pager is the container the page is added to.
     */
    public FragmentDetailRentBuy() {
    }

    public FragmentDetailRentBuy(CustomViewPager viewPager, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        setArguments(bundle);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null root means the layout's own root layout parameters are not applied
        // from a parent.
        View view = inflater.inflate(R.layout.fragment_detailrentbuy, null);
        // After binding, the view is registered with the pager under the position kept in the
        // arguments. This needs the container to be a CustomViewPager and the arguments to hold
        // "position".
        ButterKnife.bind(this, view);
        ((CustomViewPager) container).setViewForPosition(view, getArguments().getInt("position"));
        return view;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected void initViews() {
        // The list is shown vertically with a LinearLayoutManager, and its rows come from the
        // shared paramList.
        configAdapter = new CarConfigAdapter(R.layout.item_carconfig, paramList, getActivity());
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {

        });
        recyclerview.setAdapter(configAdapter);
    }

    /**
     * Request code 1001 is the one onActivityResult checks to pick up the chosen plan. The extra
     * "type" is sent as 2 with the model id.
     */
    @OnClick(R.id.tv_moreplan)
    void morePlan() {
        if (carDetail != null) {
            Intent intent = new Intent(getActivity(), PlanListActivity.class);
            intent.putExtra("id", carDetail.getCarModelId());
            intent.putExtra("type", 2);
            startActivityForResult(intent, 1001);
        }
    }

    /**
     * Opens the shop list for the bound detail's city, passing both its id and its name.
     */
    @OnClick(R.id.tv_moreshop)
    void moreShop() {
        if (carDetail != null) {
            Intent intent = new Intent(getActivity(), ShopListActivity.class);
            intent.putExtra("cityId", carDetail.getCityId());
            intent.putExtra("cityName", carDetail.getCityName());
            startActivity(intent);
        }
    }

    @OnClick(R.id.tv_moreconfig)
    void moreConfig() {
        if (carDetail != null) {
            Intent intent = new Intent(getActivity(), CarConfigActivity.class);
            intent.putExtra("id", carDetail.getCarModelId());
            startActivity(intent);
        }
    }

    /**
     * Stores the detail and fills every view from it. Must run after the view is bound and
     * initViews has created configAdapter, otherwise the views or the adapter are null. A
     * null detail leaves the screen as it was.
     */
    public void bindCarDetail(CarDetail carDetail) {
        this.carDetail = carDetail;

        if (carDetail != null) {
            // Rent-sale type 1 selects the first label and 2 selects the second. Any other value
            // clears the text.
            tvIsnetcar.setText(1 == carDetail.getRentSaleType() ? "网约车"
                    : (2 == carDetail.getRentSaleType() ? "非网约车" : ""));
            tvYear.setText("先用" + AppUtils.formatMonths(carDetail.getRentSaleTenancy()));
            tvYear2.setText(AppUtils.formatMonths(carDetail.getRentSaleTenancy()) + "后办理过户");
            tvFirstpay.setText(AppUtils.formatWan(carDetail.getPaymentDown()));
            // The unit label follows the raw amount. For example, a down payment of 25000 shows
            // the first unit, while 9999 shows the second; formatWan formats the number itself.
            tvMoneyUnit.setText(carDetail.getPaymentDown() >= 10000d ? "万" : "元");
            // The tenancy is shown as its raw number, e.g. 36 becomes "36", unlike the formatted
            // month text above it.
            tvPeriod.setText(carDetail.getRentSaleTenancy() + "");
            tvMonthpay.setText(AppUtils.formatWan(carDetail.getRentSalePaymentMonth()));
            tvMonthUnit.setText(carDetail.getRentSalePaymentMonth() >= 10000d ? "万" : "元");

            //整车配置
            paramList.clear();
            // Without a base parameter group the list stays cleared and the group title keeps its
            // previous text.
            if (carDetail.getBaseParam() != null) {
                paramList.addAll(carDetail.getBaseParam().getParamList());
                tvBaseparam.setText(carDetail.getBaseParam().getGroupName());
            }
            configAdapter.notifyDataSetChanged();

            tvShopname.setText(carDetail.getStoreName());
            tvDistance.setText(AppUtils.formatDistance(carDetail.getDistance()));
            tvAddress.setText(carDetail.getAddrDetail());

            List<String> detailUrls = carDetail.getDetailUrl();
            // The previous images are removed first, so an empty or missing URL list shows none.
            llPicdetail.removeAllViews();
            // Each URL gets its own inflated item. Its image view is given a height ratio of 0.64
            // and added to the container in list order.
            if (detailUrls != null && !detailUrls.isEmpty()) {
                for (String url : detailUrls) {
                    View view = View.inflate(getActivity(), R.layout.item_cardetailimg, null);
                    DynamicHeightImageView iv = (DynamicHeightImageView) view.findViewById(R.id.div);
                    iv.setHeightRatio(0.64);
                    // The relative URL is appended to the server base. default_bg shows while the
                    // image loads and also when loading fails.
                    Glide.with(getActivity()).load(RetrofitClient.serverUrl("http://203.0.113.10/image-server/") + url).placeholder(R.mipmap.default_bg).error(R.mipmap.default_bg).into(iv);
                    llPicdetail.addView(view);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a plan returned with RESULT_OK from the request started in morePlan is handled;
        // other requests and cancelled results change nothing.
        if (requestCode == 1001 && resultCode == getActivity().RESULT_OK) {
            // The plan arrives as a Serializable extra under "data". The same terms views that
            // bindCarDetail fills are then redrawn with the same label and unit rules.
            PlanlistBean planlistBean = (PlanlistBean) data.getSerializableExtra("data");
            tvIsnetcar.setText(1 == planlistBean.getType() ? "网约车"
                    : (2 == planlistBean.getType() ? "非网约车" : ""));
            tvYear.setText("先用" + AppUtils.formatMonths(planlistBean.getRentSaleTenancy()));
            tvYear2.setText(AppUtils.formatMonths(planlistBean.getRentSaleTenancy()) + "后办理过户");
            tvFirstpay.setText(AppUtils.formatWan(planlistBean.getPaymentDown()));
            tvMoneyUnit.setText(planlistBean.getPaymentDown() >= 10000d ? "万" : "元");
            tvPeriod.setText(planlistBean.getRentSaleTenancy() + "");
            tvMonthpay.setText(AppUtils.formatWan(planlistBean.getRentSalePaymentMonth()));
            tvMonthUnit.setText(planlistBean.getRentSalePaymentMonth() >= 10000d ? "万" : "元");

            //修改界面传入数据
            CarDetail carDetail = ((CarDetailActivity) getActivity()).getCarDetail();
            // The local carDetail shadows the field: it is the host CarDetailActivity's object
            // that takes the new plan id, type, down payment, tenancy and monthly payment. This
            // cast requires the fragment to be hosted by that activity.
            carDetail.setRentSalePlanId(planlistBean.getPlanId());
            carDetail.setRentSaleType(planlistBean.getType());
            carDetail.setPaymentDown(planlistBean.getPaymentDown());//首付租金
            carDetail.setRentSaleTenancy(planlistBean.getRentSaleTenancy());//租期
            carDetail.setRentSalePaymentMonth(planlistBean.getRentSalePaymentMonth());//月供租金
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the fragment drops its references to the destroyed view.
        ButterKnife.unbind(this);
    }
}
