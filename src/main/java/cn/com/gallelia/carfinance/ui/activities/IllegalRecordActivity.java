/*
 * Lists the member's violation records page by page and opens the detail screen for a tapped row.
 * Each load asks IllegalListPresenter for one page using pageIndex, and the reply arrives in
 * showList or onFailure. pageIndex and illegalList are the shared state: reload resets the page to
 * 1, and showList clears the list on page 1. showList then appends results and advances the page
 * only when rows came back. Pull-to-refresh, the error view's retry button and every onResume go
 * through reload.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.adapter.IllegalAdapter;
import cn.com.gallelia.carfinance.presenter.IllegalListPresenter;
import cn.com.gallelia.carfinance.util.CacheUtils;
import cn.com.gallelia.carfinance.util.StatusBarUtils;
import cn.com.gallelia.carfinance.view.IllegalListView;
import cn.com.gallelia.carfinance.module.IllegalBean;
import cn.com.gallelia.carfinance.module.MemberBean;
import cn.com.gallelia.carfinance.ui.activities.base.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class IllegalRecordActivity extends BaseActivity<IllegalListPresenter> implements View.OnClickListener, IllegalListView {

    private IllegalAdapter adapter;
    /**
     * The same list object is handed to the adapter and read by the item-click handler, and it is
     * only cleared and appended to, never reassigned.
     */
    private List<IllegalBean> illegalList = new ArrayList<>();

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rcv)
    RecyclerView recyclerview;
    @Bind(R.id.multiStateView)
    MultiStateView mMultiStateView;

    /**
     * One-based number of the page to request next; apart from reload resetting it, it only
     * advances inside showList.
     */
    private int pageIndex = 1;

    private MemberBean member;

    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected IllegalListPresenter createPresenter() {
        return new IllegalListPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTranslucent(this);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        tvTitle.setText("违章记录");
        // Read once here; loadPage depends on this value and requests nothing while it is null.
        member = CacheUtils.get("member", MemberBean.class);
        adapter = new IllegalAdapter(this, R.layout.item_illegal, illegalList);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
        });
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The position indexes illegalList directly, so the list must match what the
                // adapter currently displays.
                IllegalBean ill = illegalList.get(position);
                Intent intent = new Intent(IllegalRecordActivity.this,IllegalDetailActivity.class);
                intent.putExtra("data",ill);
                startActivity(intent);
            }
        });
        recyclerview.setAdapter(adapter);

        // onLoadMore keeps the current pageIndex. onRefresh is pull-to-refresh and
        // resets to page 1.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // loads the next page
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadPage();
            }

            // reloads from the first page
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reload();
            }
        });
        // The retry button lives inside the state view's error layout, so it is looked up there
        // and routed to onClick.
        mMultiStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.ll_refresh).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        // Reloading on every resume brings the list back to page 1, for example after returning
        // from the detail screen.
        super.onResume();
        reload();
    }

    private void reload() {
        pageIndex = 1;
        loadPage();
    }

    private void loadPage() {
        // With no cached member, nothing is requested and the refresh indicators are finished here.
        if (member != null) {
            presenter.loadIllegalList(member.getMemberNo(),pageIndex);
        } else {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_refresh) {
            reload();
        }
    }

    @Override
    public void showList(List<IllegalBean> result) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // Clearing only when pageIndex is 1 means a reload replaces the rows, while later pages
        // are appended.
        if (pageIndex==1){
            illegalList.clear();
        }
        if (result != null && !result.isEmpty()) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            illegalList.addAll(result);
            // Example: page 1 returns 10 items, so the list holds 10 and pageIndex becomes 2, and
            // the next load-more asks for page 2.
            pageIndex ++;
        }else {
            // An empty page 1 shows the empty state. An empty later page keeps the existing rows
            // and tells the layout there is no more data to load.
            if (pageIndex == 1){
                mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            }else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String errMsg) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // Any failure, even on a later page, switches the whole screen to the error view; retrying
        // then starts again from page 1.
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_illegalrecord;
    }
}
