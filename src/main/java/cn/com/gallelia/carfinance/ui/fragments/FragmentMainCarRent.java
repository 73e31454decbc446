/*
 * Shows a paged, filterable list of rental cars in a pull-to-refresh layout and opens a detail
 * screen for a tapped car. Three header rows open dialogs that set the brand, price-and-style and
 * sort ids. Each choice, a pull-down, the error view's retry and the first load all go through
 * reloadCarList, which restarts at page 1, while load-more requests the current pageIndex. The
 * presenter answers through showList or onFailure, which fill the carList the adapter draws from
 * and switch the multi-state view between content, empty and error.
 */
package cn.com.gallelia.carfinance.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import cn.com.gallelia.carfinance.adapter.MainCarRentAdapter;
import cn.com.gallelia.carfinance.presenter.CarListPresenter;
import cn.com.gallelia.carfinance.util.CacheUtils;
import cn.com.gallelia.carfinance.util.DialogHelper;
import cn.com.gallelia.carfinance.view.CarListView;
import cn.com.gallelia.carfinance.module.CarListBean;
import cn.com.gallelia.carfinance.module.ConfigBean;
import cn.com.gallelia.carfinance.module.DialogListBean;
import cn.com.gallelia.carfinance.ui.activities.CarDetailActivity;
import cn.com.gallelia.carfinance.ui.fragments.base.BaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class FragmentMainCarRent extends BaseFragment<CarListPresenter> implements View.OnClickListener, CarListView, BaseQuickAdapter.OnRecyclerViewItemClickListener {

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
     * Built in initViews around carList itself, so showList only has to change carList and call
     * notifyDataSetChanged.
     */
    private MainCarRentAdapter carAdapter;
    /**
     * The one list the adapter displays and onItemClick indexes into; it is cleared only when a
     * first page arrives.
     */
    private List<CarListBean> carList = new ArrayList<>();
    /**
     * One-based number of the next page to request; reset to 1 by reloadCarList and advanced only
     * when a page comes back non-empty.
     */
    private int pageIndex = 1;
    /**
     * Filled once by loadFilterOptions; they stay empty when no config is cached, and the sel
     * handlers then open nothing.
     */
    private List<DialogListBean> brandOptions;
    private List<DialogListBean> priceOptions;
    private List<DialogListBean> styleOptions;
    private List<DialogListBean> sortOptions;
    /**
     * Null until the user picks an option, so the first requests send null for all four filters;
     * picking a catch-all entry sends "" for brand and style or "0" for price and sort.
     */
    private String brandId;
    private String priceId;
    private String styleId;
    private String sortId;
    private ConfigBean configBean;

    @Override
    protected CarListPresenter createPresenter() {
        // Passes this fragment as the CarListView, so results of loadCarList come back through
        // showList and onFailure.
        return new CarListPresenter(this);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_maincarbuy, null);
        // Fills every @Bind field from the inflated view; initViews and the click handlers rely on
        // these fields being set.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initViews() {
        // Gives the adapter the carList field itself rather than a copy.
        carAdapter = new MainCarRentAdapter(R.layout.item_carlist, carList, getActivity());
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
        });
        carAdapter.setOnRecyclerViewItemClickListener(this);
        recyclerview.setAdapter(carAdapter);

        // Load-more asks for the current pageIndex without resetting it, while pull-to-refresh
        // restarts from page 1 through reloadCarList.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestCarList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reloadCarList();
            }
        });

        // Routes the error view's retry button to onClick below, which reloads the first page.
        mMultiStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.ll_refresh).setOnClickListener(this);
        // Options are built before the first request so the header dialogs have entries as soon as
        // the list appears.
        loadFilterOptions();
        reloadCarList();
    }


    private void requestCarList() {
        // Sends the chosen filter ids and the current page; the fixed 3 and the two empty strings
        // are the same on every request.
        presenter.loadCarList(3, brandId, "", styleId, sortId, pageIndex, "", priceId);
    }


    private void loadFilterOptions() {
        // Each of the four option lists is recreated empty first, so with no cached config they
        // all stay empty.
        configBean = CacheUtils.get("cache_bean", ConfigBean.class);
        brandOptions = new ArrayList<>();
        priceOptions = new ArrayList<>();
        styleOptions = new ArrayList<>();
        sortOptions = new ArrayList<>();

        if (configBean != null) {
            List<ConfigBean.CarBrandList> carBrandList = configBean.getCarBrandList();
            if (carBrandList != null && !carBrandList.isEmpty()) {
                // The catch-all entry is added only when the cached brand list is non-empty and
                // starts as the selected one; its empty id is what brandId becomes when the user
                // picks it.
                brandOptions.add(new DialogListBean("不限品牌", true, ""));
                for (ConfigBean.CarBrandList carBrand : carBrandList) {
                    brandOptions.add(new DialogListBean(carBrand.getBrandName(), false, carBrand.getCarBrandId()));
                }
            }

            // Price and sort options are fixed lists whose ids pair with their labels; for example
            // picking the third price entry sets priceId to "2".
            priceOptions.add(new DialogListBean("不限", true, "0"));
            priceOptions.add(new DialogListBean("1000以内", false, "1"));
            priceOptions.add(new DialogListBean("1000-2000", false, "2"));
            priceOptions.add(new DialogListBean("2000-3000", false, "3"));
            priceOptions.add(new DialogListBean("3000-4000", false, "4"));
            priceOptions.add(new DialogListBean("4000以上", false, "5"));

            // Style options come from the direct-purchase part of the config and share the price
            // dialog as its right-hand column.
            List<ConfigBean.StyleModel> styleModel = configBean.getDirectPurchase().getStyleModel();
            if (styleModel != null && !styleModel.isEmpty()) {
                styleOptions.add(new DialogListBean("不限", true, ""));
                for (int i = 0; i < styleModel.size(); i++) {
                    ConfigBean.StyleModel carStyle = styleModel.get(i);
                    styleOptions.add(new DialogListBean(carStyle.getValue(), false, carStyle.getDictId()));
                }
            }

            sortOptions.add(new DialogListBean("默认排序", true, "0"));
            sortOptions.add(new DialogListBean("月租金由高至低", false, "5"));
            sortOptions.add(new DialogListBean("月租金由低至高", false, "6"));
        }
    }

    @OnClick(R.id.ll_sel0)
    public void sel0(View view) {
        if (brandOptions != null && !brandOptions.isEmpty()) {
            // While the dropdown is open the arrow is flipped and the header is tinted blue;
            // onDismiss undoes both.
            ivSel0.setRotation(180);
            ivSel0.setColorFilter(getActivity().getResources().getColor(R.color.blue_00));
            tvSel0.setTextColor(getActivity().getResources().getColor(R.color.blue_00));
            DialogHelper.showDropDownList(getActivity(), view, brandOptions, new DialogHelper.SingleSelectListener() {
                @Override
                public void onClick(int position) {
                    tvSel0.setText(brandOptions.get(position).getContent());
                    // Storing the id before reloadCarList matters, because the reload reads
                    // brandId to build the request.
                    brandId = brandOptions.get(position).getId();
                    reloadCarList();
                }

                @Override
                public void onDismiss() {
                    ivSel0.setRotation(0);
                    ivSel0.setColorFilter(getActivity().getResources().getColor(R.color.black_3c));
                    tvSel0.setTextColor(getActivity().getResources().getColor(R.color.black_3c));
                }
            });
        }
    }

    @OnClick(R.id.ll_sel1)
    public void sel1(View view) {
        if (priceOptions != null && !priceOptions.isEmpty()) {
            ivSel1.setRotation(180);
            ivSel1.setColorFilter(getActivity().getResources().getColor(R.color.blue_00));
            tvSel1.setTextColor(getActivity().getResources().getColor(R.color.blue_00));
            // One dialog picks price on the left and style on the right; only priceOptions is
            // checked before opening it.
            DialogHelper.showCarModelDialog(getActivity(), "月租金", view, priceOptions, styleOptions, new DialogHelper.DoubleSelectListener() {
                @Override
                public void onClick(int leftPosition, int rightPosition) {
                    String leftTxt = priceOptions.get(leftPosition).getContent();
                    String rightTxt = styleOptions.get(rightPosition).getContent();
                    // Position 0 on either side is the catch-all, which is left out of the label:
                    // price 2 with style 0 shows "1000-2000", price 0 with style 3 shows only that
                    // style's text, both non-zero joins the two texts, and both zero shows the
                    // catch-all text.
                    if (leftPosition == 0) {
                        if (rightPosition == 0) {
                            tvSel1.setText("不限");
                        } else {
                            tvSel1.setText(rightTxt);
                        }
                    } else {
                        if (rightPosition == 0) {
                            tvSel1.setText(leftTxt);
                        } else {
                            tvSel1.setText(leftTxt + rightTxt);
                        }
                    }

                    // Both ids are replaced on every confirm, so choosing the catch-all on one
                    // side clears that filter to "0" or "".
                    priceId = priceOptions.get(leftPosition).getId();
                    styleId = styleOptions.get(rightPosition).getId();
                    reloadCarList();
                }

                @Override
                public void onDismiss() {
                    ivSel1.setRotation(0);
                    ivSel1.setColorFilter(getActivity().getResources().getColor(R.color.black_3c));
                    tvSel1.setTextColor(getActivity().getResources().getColor(R.color.black_3c));
                }
            });
        }
    }

    @OnClick(R.id.ll_sel2)
    public void sel2(View view) {
        if (sortOptions != null && !sortOptions.isEmpty()) {
            ivSel2.setRotation(180);
            ivSel2.setColorFilter(getActivity().getResources().getColor(R.color.blue_00));
            tvSel2.setTextColor(getActivity().getResources().getColor(R.color.blue_00));
            DialogHelper.showDropDownList(getActivity(), view, sortOptions, new DialogHelper.SingleSelectListener() {
                @Override
                public void onClick(int position) {
                    tvSel2.setText(sortOptions.get(position).getContent());
                    // For example the second entry sets sortId to "5" before the reload reads it.
                    sortId = sortOptions.get(position).getId();

                    reloadCarList();
                }

                @Override
                public void onDismiss() {
                    ivSel2.setRotation(0);
                    ivSel2.setColorFilter(getActivity().getResources().getColor(R.color.black_3c));
                    tvSel2.setTextColor(getActivity().getResources().getColor(R.color.black_3c));
                }
            });
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // 查看详情
        CarListBean carListBean = carList.get(position);
        Intent intent = new Intent(getActivity(), CarDetailActivity.class);
        intent.putExtra("id", carListBean.getCarModelId());
        // The detail screen receives the car model id and a fixed index of 2.
        intent.putExtra("index", 2);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // Only the error view's retry button is routed here, by initViews.
        if (view.getId() == R.id.ll_refresh) {
            reloadCarList();
        }
    }

    /**
     * Every path that starts over uses this method: the first load, filter choices,
     * pull-to-refresh and retry.
     */
    private void reloadCarList() {
        pageIndex = 1;
        // Drops a page still on its way for the old filters, so it cannot land as the new page 1.
        presenter.detachView();
        // This re-enables load-more, which an earlier empty page may have turned off through finishLoadMoreWithNoMoreData().
        refreshLayout.setNoMoreData(false);
        requestCarList();
    }

    @Override
    public void showList(List<CarListBean> carList) {
        // The null check covers a response that arrives after the bound views have been cleared.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }

        // Clearing before adding makes page 1 replace the list; later pages append to it.
        if (pageIndex == 1) {
            this.carList.clear();
        }

        if (carList != null && !carList.isEmpty()) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            this.carList.addAll(carList);
            // Advancing only after a non-empty page means an empty or failed load-more leaves
            // pageIndex on the same page, so the next load-more asks for it again.
            pageIndex++;
        } else {
            // Still on page 1 here means the very first page was empty, so the empty view is
            // shown; otherwise the list has ended and load-more is switched off until
            // reloadCarList turns it back on.
            if (pageIndex == 1) {
                mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        // Needed in every branch, since a cleared page 1 with no rows must also redraw as empty.
        carAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String msg) {
        // A failure stops the refresh and load-more indicators; the list and pageIndex stay as
        // they were. A failed first page shows the error view, whose retry button reloads it.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // Above 1, a later page failed: earlier rows remain visible with no error view, and
        // because pageIndex did not advance, the next load-more requests that page again.
        if (pageIndex == 1) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    }
}
