/*
 * Shows one car's purchase details as a page of a CustomViewPager: market price, a configuration
 * list, store name, distance, address and detail images. onCreateView registers the page's view
 * with the pager under its position, and initViews sets up the configuration list. showCarDetail,
 * called with a CarDetail, then fills every view, so it needs the views bound and initViews done
 * first. The carDetail it stores is what the two click handlers read to open the store list or the
 * full configuration screen.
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
import cn.com.gallelia.carfinance.util.MoneyFormatter;
import cn.com.gallelia.carfinance.module.CarDetail;
import cn.com.gallelia.carfinance.ui.activities.CarConfigActivity;
import cn.com.gallelia.carfinance.ui.activities.ShopListActivity;
import cn.com.gallelia.carfinance.ui.fragments.base.BaseFragment;
import cn.com.gallelia.carfinance.widget.CustomViewPager;
import cn.com.gallelia.carfinance.widget.DynamicHeightImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

//车辆详细 购买
public class FragmentDetailBuy extends BaseFragment<BasePresenter> implements ActionCallback{
    @Bind(R.id.tv_marketprice)
    TextView tvMarketprice;
    @Bind(R.id.tv_shopname)
    TextView tvShopname;
    @Bind(R.id.tv_distance)
    TextView tvDistance;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_moreshop)
    TextView tvMoreshop;
    @Bind(R.id.tv_baseparam)
    TextView tvBaseparam;
    @Bind(R.id.rcv_config)
    RecyclerView recyclerview;
    @Bind(R.id.tv_moreconfig)
    TextView tvMoreconfig;
    @Bind(R.id.ll_picdetail)
    LinearLayout llPicdetail;
    private CarConfigAdapter adapter;
    /**
     * Filled in place by showCarDetail, which then notifies the adapter.
     */
    private List<CarDetail.ParamList> paramList = new ArrayList<CarDetail.ParamList>();
    private CarDetail carDetail;

    /**
     * Android rebuilds a restored fragment with this constructor; the position is kept in the
     * arguments and the pager is the container the page is added to.
     */
    public FragmentDetailBuy() {
    }

    public FragmentDetailBuy(CustomViewPager viewPager, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        setArguments(bundle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container is cast to CustomViewPager and given this view under the "position"
        // argument. The fragment must therefore be added to such a pager, with arguments set as
        // the two-argument constructor sets them.
        View view = inflater.inflate(R.layout.fragment_detailbuy, null);
        ButterKnife.bind(this, view);
        ((CustomViewPager) container).setViewForPosition(view, getArguments().getInt("position"));
        return view;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>(this);
    }

    @Override
    protected void initViews() {
        adapter = new CarConfigAdapter(R.layout.item_carconfig, paramList, getActivity());
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {});
        recyclerview.setAdapter(adapter);
    }

    public void showCarDetail(CarDetail carDetail) {
        // Stored before the null check, so a null detail disables both click handlers while the
        // views keep the previous car's text.
        this.carDetail = carDetail;
        if (carDetail==null) {
            return;
        } else {
            tvMarketprice.setText(String.valueOf(MoneyFormatter.divide(carDetail.getMarketPrice(),10000.0)));
            // Without a base parameter group, the list stays empty and tvBaseparam keeps its
            // previous text.
            paramList.clear();
            if (carDetail.getBaseParam() !=null) {
                paramList.addAll(carDetail.getBaseParam().getParamList());
                tvBaseparam.setText(carDetail.getBaseParam().getGroupName());
            }
            adapter.notifyDataSetChanged();

            tvShopname.setText(carDetail.getStoreName());
            tvDistance.setText(AppUtils.formatDistance(carDetail.getDistance()));
            tvAddress.setText(carDetail.getAddrDetail());

            List<String> urls = carDetail.getDetailUrl();
            // Old images are removed first, so an empty or null list leaves none of the last
            // car's images on screen.
            llPicdetail.removeAllViews();
            if (urls!=null && !urls.isEmpty()) {
                for (String url:urls) {
                    View view = View.inflate(getActivity(), R.layout.item_cardetailimg, null);
                    DynamicHeightImageView imageView = (DynamicHeightImageView)view.findViewById(R.id.div);
                    imageView.setHeightRatio(0.64);
                    // Each path is appended to the image server base URL; the same default_bg
                    // mipmap serves as both placeholder and error image.
                    Glide.with(getActivity())
                            .load(RetrofitClient.serverUrl("http://203.0.113.10/image-server/")+url)
                            .placeholder(R.mipmap.default_bg)
                            .error(R.mipmap.default_bg)
                            .into(imageView);
                    llPicdetail.addView(view);
                }
            }
        }
    }

    /**
     * Does nothing until a car has been shown; passes that car's city id and name to the store
     * list.
     */
    @OnClick(R.id.tv_moreshop)
    void moreShop() {
        if (carDetail!=null) {
            Intent intent = new Intent(getActivity(), ShopListActivity.class);
            intent.putExtra("cityId", carDetail.getCityId());
            intent.putExtra("cityName", carDetail.getCityName());
            startActivity(intent);
        }
    }

    /**
     * Does nothing until a car has been shown; passes carModelId to the configuration screen under
     * the key "id".
     */
    @OnClick(R.id.tv_moreconfig)
    void moreConfig() {
        if (carDetail!=null) {
            Intent intent = new Intent(getActivity(), CarConfigActivity.class);
            intent.putExtra("id", carDetail.getCarModelId());
            startActivity(intent);
        }
    }

    /**
     * After unbinding, the view fields are null, so showCarDetail must not be called for this view
     * any more.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
