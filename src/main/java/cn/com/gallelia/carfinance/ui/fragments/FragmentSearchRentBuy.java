/*
 * Presents rent-to-buy search results page by page for the keyword of the host SearchActivity.
 * Each request passes search type 2 and pageIndex to CarSearchPresenter, and the answer comes to
 * showList or onFailure. Those methods fill carList in place and set the MultiStateView to
 * content, empty or error. refresh, reached from pull-down, the retry button or outside callers,
 * goes back to page 1, while load-more requests the page pageIndex holds.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.adapter.MainCarBuyRentAdapter;
import cn.com.gallelia.carfinance.presenter.CarSearchPresenter;
import cn.com.gallelia.carfinance.view.CarListAltView;
import cn.com.gallelia.carfinance.module.CarListBean;
import cn.com.gallelia.carfinance.ui.activities.CarDetailActivity;
import cn.com.gallelia.carfinance.ui.activities.SearchActivity;
import cn.com.gallelia.carfinance.ui.fragments.base.BaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class FragmentSearchRentBuy extends BaseFragment<CarSearchPresenter> implements View.OnClickListener, CarListAltView, BaseQuickAdapter.OnRecyclerViewItemClickListener {
    /**
     * Shared with the adapter from initViews, so it is cleared and appended to in place, never
     * reassigned.
     */
    private List<CarListBean> carList = new ArrayList<>();
    private MainCarBuyRentAdapter adapter;
    /**
     * The page to request next. It begins at 1 and only a non-empty reply moves it on.
     */
    private int pageIndex = 1;

    @Bind(R.id.multiStateView)
    MultiStateView mMultiStateView;
    @Bind(R.id.rcv)
    RecyclerView recyclerview;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Makes this fragment the presenter's CarListAltView, the target of showList and onFailure.
     */
    protected CarSearchPresenter createPresenter() {
        return new CarSearchPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_searchresult, null);
        // Binds the @Bind fields that initViews relies on, so it has to run before initViews
        // touches them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initViews() {
        adapter = new MainCarBuyRentAdapter(R.layout.item_carlist, carList, getActivity());
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
        });
        adapter.setOnRecyclerViewItemClickListener(this);
        recyclerview.setAdapter(adapter);
        // load-more requests the current pageIndex, while refresh resets it to 1 before
        // requesting.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                searchCars();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
        // The retry button is part of the error state's view obtained from the MultiStateView;
        // onClick handles its clicks.
        mMultiStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.ll_refresh).setOnClickListener(this);
    }

    // search type 2: rent-to-buy cars
    private void searchCars() {
        // The cast assumes the host is SearchActivity. A null or empty keyword means no request.
        if (!TextUtils.isEmpty(((SearchActivity) getActivity()).getKeyword()))
            presenter.searchCars(2, ((SearchActivity) getActivity()).getKeyword(), pageIndex);
    }

    @Override
    public void showList(List<CarListBean> list) {
        // Guards against a reply landing after unbind has nulled the view fields.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (pageIndex == 1)
            carList.clear();
        // For example, if page 1 brings 12 cars, carList holds 12 and pageIndex becomes 2. If page
        // 2 is empty, pageIndex stays 2 and load-more shows no more data. An empty page 1 shows
        // the empty state instead.
        if (list == null || list.isEmpty()) {
            if (pageIndex == 1)
                mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            else refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            carList.addAll(list);
            pageIndex++;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String s) {
        // A failure on a later page leaves the rows and pageIndex as they are, so the next
        // load-more retries that page.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // A failed first page shows the error view, whose ll_refresh button searches again.
        if (pageIndex == 1)
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // position is a direct index into carList, the list the adapter shows.
        CarListBean carListBean = carList.get(position);
        Intent intent = new Intent(getActivity(), CarDetailActivity.class);
        intent.putExtra("id", carListBean.getCarModelId());
        // The index extra is 1 here, 0 in FragmentSearchBuy and 2 in FragmentSearchRent.
        intent.putExtra("index", 1);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_refresh:
                refresh();
                break;
        }
    }

    public void refresh() {
        pageIndex = 1;
        // Drops a page still on its way for the old keyword, so it cannot land as the new page 1.
        presenter.detachView();
        // Lifts the no-more-data flag so load-more works again after an earlier empty page.
        refreshLayout.setNoMoreData(false);
        searchCars();
    }
}
