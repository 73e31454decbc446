/*
 * Shows a paged, pull-to-refresh list of cars that the user narrows with three header selectors:
 * brand, a combined price/rent/model picker, and sort order. Filter options come from a cached
 * ConfigBean plus fixed tables built in loadDialogData. Each pick stores an id and calls
 * refreshData, which resets pageIndex to 1 and asks CarListPresenter for that page. The presenter
 * answers through showList or onFailure, which stop the refresh indicators, grow carList page by
 * page and switch the MultiStateView between content, empty and error. Tapping a row opens
 * CarDetailActivity for that car.
 */
package cn.com.gallelia.carfinance.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.adapter.MainCarBuyRentAdapter;
import cn.com.gallelia.carfinance.module.CarListBean;
import cn.com.gallelia.carfinance.module.ConfigBean;
import cn.com.gallelia.carfinance.module.DialogListBean;
import cn.com.gallelia.carfinance.presenter.CarListPresenter;
import cn.com.gallelia.carfinance.ui.activities.CarDetailActivity;
import cn.com.gallelia.carfinance.ui.fragments.base.BaseFragment;
import cn.com.gallelia.carfinance.util.CacheUtils;
import cn.com.gallelia.carfinance.util.DialogHelper;
import cn.com.gallelia.carfinance.view.CarListView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's CarListView, as the click listener for the error view's retry button,
 * and as the adapter's row-click listener.
 */
public class FragmentMainCarRentBuy extends BaseFragment<CarListPresenter> implements View.OnClickListener, CarListView, BaseQuickAdapter.OnRecyclerViewItemClickListener {
    @Bind(R.id.tv_sel0)
    TextView tvSel0;
    @Bind(R.id.iv_sel0)
    ImageView ivSel0;
    @Bind(R.id.ll_sel0)
    LinearLayout llSel0;
    @Bind(R.id.tv_sel1)
    TextView tvSel1;
    @Bind(R.id.iv_sel1)
    ImageView ivSel1;
    @Bind(R.id.ll_sel1)
    LinearLayout llSel1;
    @Bind(R.id.tv_sel2)
    TextView tvSel2;
    @Bind(R.id.iv_sel2)
    ImageView ivSel2;
    @Bind(R.id.ll_sel2)
    LinearLayout llSel2;
    @Bind(R.id.rcv)
    RecyclerView recyclerview;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.multiStateView)
    MultiStateView mMultiStateView;

    /**
     * Ids of the current filter choices, passed straight into loadCarList. They stay null until
     * the user picks in the matching selector, so the first load sends null for each.
     */
    private String brandId;
    private String priceId;
    private String rentId;
    private String modelId;
    private String sortId;

    private List<CarListBean> carList = new ArrayList<>();
    private MainCarBuyRentAdapter adapter;
    /**
     * Page number the next request asks for. refreshData sets it to 1 and showList raises it only
     * after a non-empty page.
     */
    private int pageIndex = 1;
    private ConfigBean configBean;
    /**
     * Option lists for the selectors, rebuilt by loadDialogData. All of them stay empty when no
     * ConfigBean is cached, which makes the selector clicks do nothing. The brand and model lists
     * also stay empty when the config has no entries for them.
     */
    private List<DialogListBean> brandList;
    private List<DialogListBean> priceList;
    private List<DialogListBean> rentList;
    private List<DialogListBean> modelList;
    private List<DialogListBean> sortList;

    @Override
    protected CarListPresenter createPresenter() {
        return new CarListPresenter(this);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent. ButterKnife.bind then fills every @Bind field and wires the
        // @OnClick methods, so the fields are usable only after this returns.
        View view = inflater.inflate(R.layout.fragment_maincarbuy, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initViews() {
        // The adapter is given carList itself, which showList changes before calling
        // notifyDataSetChanged.
        adapter = new MainCarBuyRentAdapter(R.layout.item_carlist, carList, getActivity());
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
        });
        adapter.setOnRecyclerViewItemClickListener(this);
        recyclerview.setAdapter(adapter);
        // onLoadMore loads the next page using the current pageIndex. onRefresh is
        // pull-to-refresh and resets to page 1.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadCarList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        // The retry button lives inside the error state's view, so it is looked up there; its
        // clicks reach onClick below.
        mMultiStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.ll_refresh).setOnClickListener(this);

        // Options are built before the first load, but filter ids are set only by selector picks,
        // so this first refreshData requests the list with no filters chosen.
        loadDialogData();
        refreshData();
    }

    private void loadCarList() {
        // Each request sends the current filters and pageIndex; the constant 2 and the empty
        // string are passed unchanged on every call.
        presenter.loadCarList(2, brandId, "", modelId, sortId, pageIndex, priceId, rentId);
    }

    private void loadDialogData() {
        configBean = CacheUtils.get("cache_bean", ConfigBean.class);
        brandList = new ArrayList<>();
        priceList = new ArrayList<>();
        rentList = new ArrayList<>();
        modelList = new ArrayList<DialogListBean>();
        sortList = new ArrayList<DialogListBean>();
        if (configBean != null) {
            List<ConfigBean.CarBrandList> carBrandLists = configBean.getCarBrandList();
            if (carBrandLists != null && !carBrandLists.isEmpty()) {
                // Each list starts with an "any" entry built with true, the only entry so flagged.
                // Brands and models use an empty id for it, while the fixed tables use 0.
                brandList.add(new DialogListBean("不限品牌", true, ""));
                for (ConfigBean.CarBrandList brand : carBrandLists) {
                    brandList.add(new DialogListBean(brand.getBrandName(), false, brand.getCarBrandId()));
                }
            }

            // The price and rent tables map their labels to ids 0 to 5 in order, whatever the
            // config contains.
            priceList.add(new DialogListBean("不限", true, "0"));
            priceList.add(new DialogListBean("2万以内", false, "1"));
            priceList.add(new DialogListBean("2-5万", false, "2"));
            priceList.add(new DialogListBean("5-8万", false, "3"));
            priceList.add(new DialogListBean("8-10万", false, "4"));
            priceList.add(new DialogListBean("10万以上", false, "5"));

            rentList.add(new DialogListBean("不限", true, "0"));
            rentList.add(new DialogListBean("1000以内", false, "1"));
            rentList.add(new DialogListBean("1000-2000", false, "2"));
            rentList.add(new DialogListBean("2000-3000", false, "3"));
            rentList.add(new DialogListBean("3000-4000", false, "4"));
            rentList.add(new DialogListBean("4000以上", false, "5"));

            List<ConfigBean.StyleModel> styleModels = configBean.getDirectPurchase().getStyleModel();
            if (styleModels != null && !styleModels.isEmpty()) {
                modelList.add(new DialogListBean("不限", true, ""));
                for (int i = 0;i<styleModels.size();i++){
                    ConfigBean.StyleModel styleModel = styleModels.get(i);
                    modelList.add(new DialogListBean(styleModel.getValue(), false, styleModel.getDictId()));
                }
            }

            // Sort ids jump from 0 to 3, so the ids sent are 0, 3, 4, 5 and 6, not the list
            // positions.
            sortList.add(new DialogListBean("默认排序", true, "0"));
            sortList.add(new DialogListBean("首付由高至低", false, "3"));
            sortList.add(new DialogListBean("首付由低至高", false, "4"));
            sortList.add(new DialogListBean("月租金由高至低", false, "5"));
            sortList.add(new DialogListBean("月租金由低至高", false, "6"));
        }
    }

    @OnClick(R.id.ll_sel0)
    public void sel0(View view) {
        // Returns with no visual change when there are no brand options, for example when no
        // config was cached.
        if (brandList == null || brandList.isEmpty())
            return;
        // The arrow is flipped and tinted while the dropdown is open. onDismiss restores both.
        ivSel0.setRotation(180);
        ivSel0.setColorFilter(getActivity().getResources().getColor(R.color.blue_00));
        tvSel0.setTextColor(getActivity().getResources().getColor(R.color.blue_00));
        DialogHelper.showDropDownList(getActivity(), view, brandList, new DialogHelper.SingleSelectListener() {
            @Override
            public void onClick(int position) {
                // position indexes brandList, so choosing the first entry shows the "any brand"
                // label and sets brandId to an empty string.
                tvSel0.setText(brandList.get(position).getContent());
                brandId = brandList.get(position).getId();
                refreshData();
            }

            @Override
            public void onDismiss() {
                ivSel0.setRotation(0);
                ivSel0.setColorFilter(getActivity().getResources().getColor(R.color.black_3c));
                tvSel0.setTextColor(getActivity().getResources().getColor(R.color.black_3c));
            }
        });
    }

    @OnClick(R.id.ll_sel1)
    public void sel1(View view) {
        if (priceList == null || priceList.isEmpty())
            return;
        ivSel1.setRotation(180);
        ivSel1.setColorFilter(getActivity().getResources().getColor(R.color.blue_00));
        tvSel1.setTextColor(getActivity().getResources().getColor(R.color.blue_00));
        DialogHelper.showCarModelDialog2(getActivity(), view, priceList, rentList, modelList, new DialogHelper.TripleSelectListener() {
            @Override
            public void onClick(int position1, int position2, int position3) {
                String content1 = priceList.get(position1).getContent();
                String content2 = rentList.get(position2).getContent();
                String content3 = modelList.get(position3).getContent();
                // Builds the label from the non-first choices only. For example, price position 2
                // with the other two at 0 gives just the "2-5万" label, and all three at 0 give an
                // empty string, which is handled below.
                String result = ((position1 == 0 ? "" : content1) + (position2 == 0 ? "" : content2) + (position3 == 0 ? "" : content3));
                if (!TextUtils.isEmpty(result)) {
                    tvSel1.setText(result);
                } else {
                    tvSel1.setText("不限");
                }
                // Ids are stored even for position 0, so an "any" choice sends 0 for price and
                // rent and an empty string for model.
                priceId = priceList.get(position1).getId();
                rentId = rentList.get(position2).getId();
                modelId = modelList.get(position3).getId();
                refreshData();
            }

            @Override
            public void onDismiss() {
                ivSel1.setRotation(0);
                ivSel1.setColorFilter(getActivity().getResources().getColor(R.color.black_3c));
                tvSel1.setTextColor(getActivity().getResources().getColor(R.color.black_3c));
            }
        });
    }

    @OnClick(R.id.ll_sel2)
    public void sel2(View view) {
        if (sortList == null || sortList.isEmpty())
            return;
        ivSel2.setRotation(180);
        ivSel2.setColorFilter(getActivity().getResources().getColor(R.color.blue_00));
        tvSel2.setTextColor(getActivity().getResources().getColor(R.color.blue_00));
        DialogHelper.showDropDownList(getActivity(), view, sortList, new DialogHelper.SingleSelectListener() {
            @Override
            public void onClick(int position) {
                // The label and sortId follow the picked row; refreshData then reloads from page 1
                // in the new order.
                tvSel2.setText(sortList.get(position).getContent());
                sortId = sortList.get(position).getId();
                refreshData();
            }

            @Override
            public void onDismiss() {
                ivSel2.setRotation(0);
                ivSel2.setColorFilter(getActivity().getResources().getColor(R.color.black_3c));
                tvSel2.setTextColor(getActivity().getResources().getColor(R.color.black_3c));
            }
        });
    }

    @Override
    public void showList(List<CarListBean> datas) {
        // Stops both the refresh and the load-more indicator, whichever was running. The null
        // check covers views already released by unbind.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // Page 1 replaces the list and later pages append. Clearing here rather than in
        // refreshData keeps the old rows visible until the new first page arrives.
        if (pageIndex == 1)
            carList.clear();
        if (datas != null && !datas.isEmpty()) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            carList.addAll(datas);
            // For example, after two non-empty pages pageIndex is 3, the page the next load-more
            // requests.
            pageIndex++;
        } else {
            // An empty first page shows the empty state (2). An empty later page marks the end
            // with finishLoadMoreWithNoMoreData(). refreshData re-enables load-more through setNoMoreData(false).
            if (pageIndex == 1) {
                mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        // Runs on every response, including empty ones, so a cleared first page also clears the
        // rows on screen.
        adapter.notifyDataSetChanged();
    }

    /**
     * On failure the indicators stop, but the list and pageIndex stay unchanged, so the next load
     * retries the same page. A failed first page shows the error view with its retry button.
     */
    @Override
    public void onFailure(String msg) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (pageIndex == 1) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // position is used directly as an index into carList, the list handed to the adapter. The
        // car's model id goes to the detail screen together with index 1.
        CarListBean  carListBean = carList.get(position);
        Intent intent = new Intent(getActivity(), CarDetailActivity.class);
        intent.putExtra("id", carListBean.getCarModelId());
        intent.putExtra("index", 1);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Only the error view's retry button is registered with this listener, so any other id is
        // ignored.
        switch (v.getId()) {
            case R.id.ll_refresh:
                refreshData();
                break;
        }
    }

    private void refreshData() {
        // Resetting pageIndex first makes showList treat the next response as page 1 and clear the
        // old rows.
        pageIndex = 1;
        // Drops a page still on its way for the old filters, so it cannot land as the new page 1.
        presenter.detachView();
        refreshLayout.setNoMoreData(false);
        loadCarList();
    }
}
