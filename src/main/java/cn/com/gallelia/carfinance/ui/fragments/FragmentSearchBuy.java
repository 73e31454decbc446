/*
 * Shows paged search results for cars to buy, using the keyword held by the host SearchActivity.
 * Requests go through CarSearchPresenter with search type 1 and the current pageIndex, and replies
 * come back to showList or onFailure. Those two fill carList in place and switch the
 * MultiStateView between content, empty and error. Refresh, pull-down and the error view's retry
 * button restart at page 1, while load-more asks for the page pageIndex already points at.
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
import cn.com.gallelia.carfinance.adapter.MainCarBuyAdapter;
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

public class FragmentSearchBuy extends BaseFragment<CarSearchPresenter> implements View.OnClickListener,CarListAltView, BaseQuickAdapter.OnRecyclerViewItemClickListener {

    @Bind(R.id.multiStateView)
    MultiStateView mMultiStateView;
    @Bind(R.id.rcv)
    RecyclerView recyclerview;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Hands this fragment to the presenter as its CarListAltView, so replies reach showList and
     * onFailure.
     */
    protected CarSearchPresenter createPresenter() {
        return new CarSearchPresenter(this);
    }
    /**
     * The adapter gets this same list in initViews, so it must be changed in place (clear/addAll)
     * and never reassigned, or the adapter would keep showing the old list.
     */
    private List<CarListBean> carList = new ArrayList<>();
    private MainCarBuyAdapter adapter;
    private int pageIndex = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife.bind fills the @Bind fields from this view. initViews dereferences those
        // fields, so it needs this binding in place first.
        View view = inflater.inflate(R.layout.fragment_searchresult, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initViews() {
        adapter = new MainCarBuyAdapter(R.layout.item_carlist, carList,getActivity());
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
        });
        adapter.setOnRecyclerViewItemClickListener(this);
        recyclerview.setAdapter(adapter);
        // Both gestures drive the same paging state: load-more requests pageIndex as it stands,
        // while refresh first resets it to 1.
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
        // The retry button sits inside the error state's view, which is fetched from the
        // MultiStateView. Its clicks land in onClick.
        mMultiStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.ll_refresh).setOnClickListener(this);
    }

    // search type 1: cars for purchase
    private void searchCars() {
        // The cast requires the host to be SearchActivity. With a null or empty keyword no request
        // is sent.
        if(!TextUtils.isEmpty(((SearchActivity) getActivity()).getKeyword()))
            presenter.searchCars(1, ((SearchActivity) getActivity()).getKeyword(), pageIndex);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // position indexes carList directly because the adapter shows this same list.
        CarListBean model = carList.get(position);
        Intent it = new Intent(getActivity(), CarDetailActivity.class);
        it.putExtra("id", model.getCarModelId());
        // The index extra is 0 here, 1 in FragmentSearchRentBuy and 2 in FragmentSearchRent.
        it.putExtra("index", 0);
        startActivity(it);
    }

    @Override
    public void showList(List<CarListBean> list) {
        // Covers a reply that arrives after onDestroyView, when unbind has already nulled the view
        // fields.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (pageIndex == 1)
            carList.clear();
        // pageIndex moves only on a non-empty page. If page 1 returns 10 cars, carList holds 10
        // and pageIndex becomes 2. If page 2 then returns nothing, pageIndex stays 2 and load-more
        // is marked as having no more data.
        if(list == null || list.isEmpty()) {
            if(pageIndex == 1)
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
        // Clears the no-more-data flag an empty later page may have set, so load-more works again
        // for the new results.
        refreshLayout.setNoMoreData(false);
        searchCars();
    }

    /**
     * A failure after page 1 leaves the loaded rows and pageIndex as they are, so the next
     * load-more asks for the same page again.
     */
    @Override
    public void onFailure(String s) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // A failed first page shows the error view, whose ll_refresh button searches again.
        if (pageIndex == 1)
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
    }
}
