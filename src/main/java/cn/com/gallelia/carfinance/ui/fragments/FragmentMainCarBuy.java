/*
 * Shows a paged, filterable list of cars for purchase. initViews builds the adapter over the
 * shared carList, hooks up pull-to-refresh and load-more, builds the filter option lists from the
 * cached config and requests page 1. The three selector rows open dialogs whose choices set
 * brandId, priceId, modelId or sortId and then reload page 1. The presenter answers through
 * showList or onFailure, which use pageIndex to decide between replacing the list, appending to
 * it, or showing the empty or error state. pageIndex is the next page to ask for, and the request,
 * the callbacks and every reload all share it.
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
import cn.com.gallelia.carfinance.adapter.MainCarBuyAdapter;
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

public class FragmentMainCarBuy extends BaseFragment<CarListPresenter> implements View.OnClickListener, CarListView, BaseQuickAdapter.OnRecyclerViewItemClickListener {

    /**
     * Set by the view binder in onCreateView and set back to null by ButterKnife.unbind in
     * onDestroyView.
     */
    @Bind(R.id.rcv)
    RecyclerView recyclerview;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.multiStateView)
    MultiStateView mMultiStateView;

    private MainCarBuyAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so showList changes it in place and then
     * notifies the adapter rather than passing it a new list.
     */
    private List<CarListBean> carList = new ArrayList<CarListBean>();
    /**
     * The base class keeps this instance in presenter, which requestCarList casts to
     * CarListPresenter, so an override of createPresenter must still return a CarListPresenter.
     */
    @Override
    protected CarListPresenter createPresenter() {
        return new CarListPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The bound view fields stay null until the bind call below, so any code that uses them
        // has to run after onCreateView.
        View inflate = inflater.inflate(R.layout.fragment_maincarbuy, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    /**
     * Next page to request: it is set to 1 on every reload and raised by one only when showList
     * receives a non-empty page. Example: page 1 returns rows, pageIndex becomes 2, and the next
     * load-more asks for page 2.
     */
    private int pageIndex = 1;
    @Override
    protected void initViews() {
        adapter = new MainCarBuyAdapter(R.layout.item_carlist, carList, getActivity());
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {

        });
        adapter.setOnRecyclerViewItemClickListener(this);
        recyclerview.setAdapter(adapter);

        // Load-more asks for the current pageIndex without resetting it, while refresh goes
        // through reloadFirstPage, so the filters stay and paging restarts.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestCarList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //重置到第一页
                reloadFirstPage();
            }
        });

        // The retry button sits inside the error-state view, so its click reaches onClick below,
        // which reloads page 1.
        mMultiStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.ll_refresh).setOnClickListener(this);

        // The option lists are built before the first request, but the four filter ids stay null
        // until the user picks an option, so page 1 is first requested with null ids rather than
        // the default options' ids.
        loadFilterOptions();

        reloadFirstPage();
    }

    private void requestCarList() {
        // Sends the current filter ids and pageIndex; callers decide the page, and this method
        // never changes it.
        presenter.loadCarList(1, brandId, priceId, modelId, sortId, pageIndex, "", "");
    }

    /**
     * Option lists for the three dropdowns. They stay empty when no config is cached, which makes
     * sel0, sel1 and sel2 return without opening anything.
     */
    private List<DialogListBean> brandOptions;
    private List<DialogListBean> priceOptions;
    private List<DialogListBean> modelOptions;
    private List<DialogListBean> sortOptions;
    private ConfigBean config;
    private void loadFilterOptions() {
        // Each call starts from four new lists, so calling it again does not duplicate entries.
        config = CacheUtils.get("cache_bean", ConfigBean.class);
        brandOptions = new ArrayList<DialogListBean>();
        priceOptions = new ArrayList<DialogListBean>();
        modelOptions = new ArrayList<DialogListBean>();
        sortOptions = new ArrayList<DialogListBean>();

        if (config != null) {
            List<ConfigBean.CarBrandList> carBrandList = config.getCarBrandList();
            if (carBrandList != null && !carBrandList.isEmpty()) {
                // A leading no-limit entry, marked selected and carrying an empty id, is added
                // only when brands exist.
                brandOptions.add(new DialogListBean("不限品牌", true, ""));
                for (ConfigBean.CarBrandList brandList : carBrandList) {
                    brandOptions.add(new DialogListBean(brandList.getBrandName(), false, brandList.getCarBrandId()));//品牌id
                }
            }

            // Price ranges are fixed in code with ids "0" to "4" in list order, so position 0 is
            // the no-limit choice that the label logic in sel1 tests for.
            priceOptions.add(new DialogListBean("不限", true, "0"));
            priceOptions.add(new DialogListBean("5万以内", false, "1"));
            priceOptions.add(new DialogListBean("5-10万", false, "2"));
            priceOptions.add(new DialogListBean("10-15万", false, "3"));
            priceOptions.add(new DialogListBean("15万以上", false, "4"));

            List<ConfigBean.StyleModel> styleModelList = config.getDirectPurchase().getStyleModel();
            if (styleModelList != null && !styleModelList.isEmpty()) {
                // Models follow the brand pattern: a selected no-limit entry with an empty id,
                // then one entry per style carrying its getDictId value.
                modelOptions.add(new DialogListBean("不限", true, ""));
                for (int i = 0; i < styleModelList.size(); i++) {
                    ConfigBean.StyleModel styleModel = styleModelList.get(i);
                    modelOptions.add(new DialogListBean(styleModel.getValue(), false, styleModel.getDictId()));//车型id
                }
            }

            // Sort ids "0" to "2" are fixed, with the default order first.
            sortOptions.add(new DialogListBean("默认排序", true, "0"));
            sortOptions.add(new DialogListBean("价格由高到低", false, "1"));
            sortOptions.add(new DialogListBean("价格由低到高", false, "2"));
        }
    }

    @OnClick(R.id.ll_sel0)
    public void sel0(View attach){
        // Nothing opens while the brand list is empty, which is the case when there is no cached
        // config or no brands.
        if (brandOptions == null || brandOptions.isEmpty())
            return;
        // The arrow flips and the row turns blue while the dropdown is open; onDismiss undoes both
        // with the normal colour.
        ivSel0.setRotation(180);
        ivSel0.setColorFilter(getActivity().getResources().getColor(R.color.blue_00));
        tvSel0.setTextColor(getActivity().getResources().getColor(R.color.blue_00));
        DialogHelper.showDropDownList(getActivity(), attach, brandOptions, new DialogHelper.SingleSelectListener() {
            @Override
            public void onClick(int selectPosition) {
                tvSel0.setText(brandOptions.get(selectPosition).getContent());
                // The chosen id is kept for all later requests, load-more pages included, until
                // another choice replaces it.
                brandId = brandOptions.get(selectPosition).getId();
                reloadFirstPage();
            }

            @Override
            public void onDismiss() {
                ivSel0.setRotation(0);
                ivSel0.setColorFilter(getActivity().getResources().getColor(R.color.black_3c));
                tvSel0.setTextColor(getActivity().getResources().getColor(R.color.black_3c));
            }
        });
    }

    private String brandId;
    private String priceId;
    private String modelId;
    private String sortId;

    @OnClick(R.id.ll_sel1)
    public void sel1(View attach){
        if (priceOptions == null || priceOptions.isEmpty())
            return;
        ivSel1.setRotation(180);
        ivSel1.setColorFilter(getActivity().getResources().getColor(R.color.blue_00));
        tvSel1.setTextColor(getActivity().getResources().getColor(R.color.blue_00));
        // One dialog sets two filters: price positions come from the middle column and model
        // positions from the right column.
        DialogHelper.showCarModelDialog(getActivity(), "价格", attach, priceOptions, modelOptions, new DialogHelper.DoubleSelectListener() {
            @Override
            public void onClick(int middleSelectPosition, int rightSelectPosition) {
                // Example: middle 2 with right 0 shows the price text alone; middle 0 with right 0
                // shows the plain no-limit label; middle 1 with right 3 joins both texts with no
                // separator.
                String price = priceOptions.get(middleSelectPosition).getContent();
                String style = modelOptions.get(rightSelectPosition).getContent();
                //若左边不限，则显示右边；若右边不限，则显示左边；若都不限，则显示不限；都不是不限，则显示左边+右边文字
                if (middleSelectPosition == 0){
                    if (rightSelectPosition == 0){
                        tvSel1.setText("不限");
                    }else {
                        tvSel1.setText(style);
                    }
                }else {
                    if (rightSelectPosition == 0){
                        tvSel1.setText(price);
                    }else {
                        tvSel1.setText(price + style);
                    }
                }
                // Both ids are saved even for position 0, so choosing no-limit puts back that
                // entry's id, "0" for price and empty for model.
                priceId = priceOptions.get(middleSelectPosition).getId();
                modelId = modelOptions.get(rightSelectPosition).getId();
                reloadFirstPage();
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
    public void sel2(View attach){
        if (sortOptions == null || sortOptions.isEmpty())
            return;
        ivSel2.setRotation(180);
        ivSel2.setColorFilter(getActivity().getResources().getColor(R.color.blue_00));
        tvSel2.setTextColor(getActivity().getResources().getColor(R.color.blue_00));
        // Sorting uses the same single-choice dropdown as brands and, like every filter change,
        // restarts from page 1.
        DialogHelper.showDropDownList(getActivity(), attach, sortOptions, new DialogHelper.SingleSelectListener() {
            @Override
            public void onClick(int selectPosition) {
                tvSel2.setText(sortOptions.get(selectPosition).getContent());
                sortId = sortOptions.get(selectPosition).getId();
                reloadFirstPage();
            }

            @Override
            public void onDismiss() {
                ivSel2.setRotation(0);
                ivSel2.setColorFilter(getActivity().getResources().getColor(R.color.black_3c));
                tvSel2.setTextColor(getActivity().getResources().getColor(R.color.black_3c));
            }
        });
    }

    @Bind(R.id.iv_sel0)
    ImageView ivSel0;
    @Bind(R.id.ll_sel0)
    LinearLayout llSel0;
    @Bind(R.id.iv_sel1)
    ImageView ivSel1;
    @Bind(R.id.ll_sel1)
    LinearLayout llSel1;
    @Bind(R.id.iv_sel2)
    ImageView ivSel2;
    @Bind(R.id.ll_sel2)
    LinearLayout llSel2;
    @Bind(R.id.tv_sel0)
    TextView tvSel0;
    @Bind(R.id.tv_sel1)
    TextView tvSel1;
    @Bind(R.id.tv_sel2)
    TextView tvSel2;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the fragment's view is destroyed, so they stay null
        // until the next onCreateView binds them again.
        ButterKnife.unbind(this);
    }

    /**
     * i indexes carList directly, so the adapter must share the same list instance passed in
     * initViews.
     */
    @Override
    public void onItemClick(View view, int i) {
        CarListBean carListBean = carList.get(i);
        Intent intent = new Intent(getActivity(), CarDetailActivity.class);
        // CarDetailActivity receives the car model id under "id" and a fixed 0 under "index".
        intent.putExtra("id", carListBean.getCarModelId());
        intent.putExtra("index", 0);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // Views other than the retry button that reach this listener are ignored.
        if (view.getId() == R.id.ll_refresh) {
            reloadFirstPage();
        }
    }

    /**
     * Calls setNoMoreData(false) on the refresh layout before the first-page request, so a previous
     * end-of-data state from paging does not carry over.
     */
    private void reloadFirstPage() {
        pageIndex = 1;
        // Drops a page still on its way for the old filters, so it cannot land as the new page 1.
        presenter.detachView();
        refreshLayout.setNoMoreData(false);
        requestCarList();
    }

    /**
     * Stops both refresh animations first. On page 1 the old rows are cleared even when the new
     * page is empty, so the empty state (2) shows no stale items. On a later page, an empty result
     * calls finishLoadMoreWithNoMoreData() instead of changing the view state.
     */
    @Override
    public void showList(List<CarListBean> list) {
        // Guarded because the unbind in onDestroyView sets this field to null.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (pageIndex == 1) {
            carList.clear();
        }
        if (list == null || list.isEmpty()) {
            if (pageIndex == 1) {
                mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            } else {
                // On a later page, an empty reply means the end: pageIndex is not raised, and the
                // no-more-data state lasts until reloadFirstPage clears it.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            carList.addAll(list);
            // Example: page 1 brings 10 rows, carList then holds 10, and pageIndex becomes 2.
            pageIndex++;
        }
        // Runs on every path, including an empty first page, so rows cleared above also disappear
        // from the screen.
        adapter.notifyDataSetChanged();
    }

    /**
     * Stops the refresh animations: pageIndex and the list are left as they were, so a retry asks
     * for the same page again. A failed first page shows the error view with its retry button.
     */
    @Override
    public void onFailure(String msg) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // A failed later page leaves the rows already shown and the content state in place.
        if (pageIndex == 1) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    }
}
