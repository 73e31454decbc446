/*
 * Lists the channels of the member read from the cache, one page at a time, and opens
 * ChannelDetailActivity for a tapped channel. initViews sets up the list, refresh, load-more and
 * the retry button, then loads page one through the presenter, which replies with showList or
 * onFailure. loadData and showList share the page counter: a reset sets it to one, every non-empty
 * page moves it forward, and an empty later page ends load-more.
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
import cn.com.gallelia.carfinance.adapter.ChannelListAdapter;
import cn.com.gallelia.carfinance.presenter.ChannelPresenter;
import cn.com.gallelia.carfinance.util.CacheUtils;
import cn.com.gallelia.carfinance.util.StatusBarUtils;
import cn.com.gallelia.carfinance.view.ChannelListView;
import cn.com.gallelia.carfinance.module.ChannelBean;
import cn.com.gallelia.carfinance.module.MemberBean;
import cn.com.gallelia.carfinance.ui.activities.base.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ChannelListActivity extends BaseActivity<ChannelPresenter> implements View.OnClickListener, ChannelListView,
        BaseQuickAdapter.OnRecyclerViewItemClickListener{

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.rcv)
    RecyclerView recyclerview;

    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Bind(R.id.multiStateView)
    MultiStateView mMultiStateView;

    @Override
    protected ChannelPresenter createPresenter(){
        return new ChannelPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_channellist;
    }

    /**
     * Cached under the key "member". Its member number is what loadData sends, and when it is null
     * nothing is requested.
     */
    private MemberBean member;

    private ChannelListAdapter adapter;
    /**
     * Backing list shared with the adapter; showList changes it in place and then notifies the
     * adapter.
     */
    private List<ChannelBean> channels = new ArrayList<>();

    @Override
    protected void initViews() {
        super.initViews();
        member = CacheUtils.get("member",MemberBean.class);
        tvTitle.setText("我的渠道");

        adapter = new ChannelListAdapter(this,R.layout.item_channel,channels);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Overrides nothing, so it adds no spacing between rows.
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
        });
        adapter.setOnRecyclerViewItemClickListener(this);
        recyclerview.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                resetAndLoad();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });

        // The retry button lives inside the error view of the state view and restarts loading at
        // page one.
        mMultiStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.ll_refresh)
                .setOnClickListener(this);
        resetAndLoad();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_refresh:
                resetAndLoad();
                break;
        }
    }

    /**
     * Page to request next. For example, a fresh load asks for 1, a non-empty reply moves it to 2,
     * and the next load-more asks for 2.
     */
    private int page = 1;

    private void resetAndLoad(){
        page = 1;
        // Without clearing this flag, load-more would stay disabled after an earlier empty page.
        refreshLayout.setNoMoreData(false);
        loadData();
    }

    private void loadData(){
        if(member != null)
            presenter.loadChannels(member.getMemberNo(),page);
    }

    @Override
    public void showList(List<ChannelBean> list) {
        if(refreshLayout != null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // Page one replaces the shown channels, so a refresh does not append the first page a
        // second time.
        if(page == 1){
            channels.clear();
        }
        // Only a non-empty page advances the counter. An empty reply to load-more leaves page
        // where it was and marks the end of the data instead.
        if(list != null && !list.isEmpty()){
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            channels.addAll(list);
            page++;
        }else{
            if(page == 1){
                mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            }else{
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String message) {
        if(refreshLayout != null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTranslucent(this);
        ButterKnife.bind(this);
    }

    @Override
    public void onItemClick(View view, int i) {
        ChannelBean item = channels.get(i);
        Intent intent = new Intent(this,ChannelDetailActivity.class);
        intent.putExtra("id",item.getStoreId());
        startActivity(intent);
    }
}
