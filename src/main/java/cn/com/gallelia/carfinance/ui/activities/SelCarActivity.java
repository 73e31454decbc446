/*
 * Lets the user pick a car from a paged list and hands the choice back as the activity result.
 * initViews reads the type extra, sets up the list and pull-to-refresh, and calls refresh, which
 * resets paging and asks CarListPresenter for page 1. Replies come back through showList, which
 * adds the page and advances pageIndex, or through onFailure, which only stops the refresh
 * spinners. Pull-down and the error view's retry both restart from page 1, while pull-up requests
 * pageIndex.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.adapter.MainCarBuyRentAdapter;
import cn.com.gallelia.carfinance.presenter.CarListPresenter;
import cn.com.gallelia.carfinance.view.CarListView;
import cn.com.gallelia.carfinance.module.CarListBean;
import cn.com.gallelia.carfinance.ui.activities.base.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择车辆
 */

public class SelCarActivity extends BaseActivity<CarListPresenter> implements View.OnClickListener,CarListView, BaseQuickAdapter.OnRecyclerViewItemClickListener {


    @Bind(R.id.rcv)
    RecyclerView recyclerview;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.multiStateView)
    MultiStateView mMultiStateView;
    private List<CarListBean> carList = new ArrayList<>();
    /**
     * The next page to request. It starts at 1, refresh resets it, and showList advances it only
     * when a page brings rows.
     */
    private int pageIndex = 1;
    private MainCarBuyRentAdapter adapter;

    private int type;

    @Override
    protected CarListPresenter createPresenter() {
        return new CarListPresenter(this);
    }
    @Override
    protected void initViews() {
        super.initViews();
        setTitle("更换车辆");

        // The type is -1 when the extra is absent; only 0 and 1 lead to a request in loadCars, and
        // any other value loads nothing.
        type = getIntent().getIntExtra("type",-1);

        adapter = new MainCarBuyRentAdapter(R.layout.item_carlist,carList,this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {

        });
        adapter.setOnRecyclerViewItemClickListener(this);
        recyclerview.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadCars();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refresh();
            }
        });

        //失败的布局
        View vFail = mMultiStateView.getView(MultiStateView.VIEW_STATE_ERROR);
        vFail.findViewById(R.id.ll_refresh).setOnClickListener(this);

        refresh();

    }


    private void refresh(){
        pageIndex = 1;
        // Clears a no-more-data mark left by an earlier end of list, so load-more works again
        // after a pull-down.
        refreshLayout.setNoMoreData(false);
        loadCars();
    }

    private void loadCars(){
        // Type 0 asks for list kind 3 and type 1 for list kind 2, with the other filters blank and
        // the current page number.
        if(0 == type){
            presenter.loadCarList(3,"","","","",pageIndex,"","");
        } else if(1 == type){
            presenter.loadCarList(2,"","","","",pageIndex,"","");
        }
    }

    @Override
    public void showList(List<CarListBean> carlists) {
        if(refreshLayout != null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }

        // Page 1 replaces the list; later pages are appended to it.
        if(pageIndex == 1){
            carList.clear();
        }
        if(null == carlists || carlists.isEmpty()){
            // An empty first page shows the empty state. An empty later page leaves the existing
            // rows and calls refreshLayout.finishLoadMoreWithNoMoreData().
            if(pageIndex == 1){
                mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            }else{
                refreshLayout.finishLoadMoreWithNoMoreData();
            }

        }else {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            carList.addAll(carlists);
            // Example: page 1 returns 10 cars, so pageIndex becomes 2 and the next load-more asks
            // for page 2. An empty page 2 leaves pageIndex at 2.
            pageIndex++;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String msg) {
        // pageIndex and the rows stay as they were, so the next load-more asks for the same page
        // again.
        if(refreshLayout != null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        CarListBean carlistBean = carList.get(position);
        // Reuses the launching intent, so its extras, such as type, travel back to the caller
        // together with "data".
        Intent intent = getIntent();
        intent.putExtra("data",carlistBean);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_refresh:
                refresh();
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_selcar;
    }
}
