/*
 * Shows a paged list of the clients of one channel member, whose number and name arrive as the
 * "id" and "name" intent extras. initViews wires up the list, the pull-to-refresh layout and the
 * retry button, then starts the first load. Every load goes through the presenter, which answers
 * through showList or onFailure. The page counter is shared between loadData and showList: a
 * refresh or retry resets it to one, and each non-empty reply moves it forward, so load-more asks
 * for the next page.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.adapter.ChannelMemberAdapter;
import cn.com.gallelia.carfinance.presenter.ChannelMemberPresenter;
import cn.com.gallelia.carfinance.util.CacheUtils;
import cn.com.gallelia.carfinance.util.StatusBarUtils;
import cn.com.gallelia.carfinance.view.ChannelMemberListView;
import cn.com.gallelia.carfinance.module.ChannelMemberBean;
import cn.com.gallelia.carfinance.module.MemberBean;
import cn.com.gallelia.carfinance.ui.activities.base.BaseActivity;

import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ChannelClientListActivity extends BaseActivity<ChannelMemberPresenter> implements View.OnClickListener, ChannelMemberListView{

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.rcv)
    RecyclerView recyclerview;

    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Bind(R.id.multiStateView)
    MultiStateView mMultiStateView;

    @Override
    protected ChannelMemberPresenter createPresenter(){
        return new ChannelMemberPresenter(this);
    }

    /**
     * Number of the member whose clients are listed; it is sent with every request.
     */
    private String memberNo;
    private String memberName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_channelclient;
    }

    /**
     * Read from the cache under the key "member"; here it only gates loading, so with no cached
     * member no request is sent.
     */
    private MemberBean member;

    private ChannelMemberAdapter adapter;
    private List<ChannelMemberBean> clients = new ArrayList<>();

    @Override
    protected void initViews() {
        super.initViews();
        memberNo = getIntent().getStringExtra("id");
        memberName = getIntent().getStringExtra("name");
        member = CacheUtils.get("member",MemberBean.class);
        tvTitle.setText("渠道的客户");

        // The adapter gets the member name and the same clients list that showList later changes
        // in place before notifying it.
        adapter = new ChannelMemberAdapter(this,R.layout.item_channelclient,clients,memberName);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // No method is overridden, so this decoration adds no offsets and draws nothing.
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
        });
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

        // The error view of the state view is the one holding the retry button; tapping it restarts from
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
     * Next page to request. For example, a fresh load asks for 1, a reply of ten items moves it to
     * 2, and the next load-more asks for 2.
     */
    private int page = 1;

    private void resetAndLoad(){
        page = 1;
        // Clearing the no-more-data flag lets load-more fire again after an earlier empty page
        // ended the list.
        refreshLayout.setNoMoreData(false);
        loadData();
    }

    private void loadData(){
        if(member != null)
            presenter.loadChannelMembers(memberNo,page);
    }

    @Override
    public void showList(List<ChannelMemberBean> list) {
        // Both spinners are stopped, because this method cannot tell whether a refresh or a
        // load-more started the request.
        if(refreshLayout != null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // Page one replaces the list rather than appending, so a refresh drops the old items
        // before the new ones are added.
        if(page == 1){
            clients.clear();
        }
        if(list != null && !list.isEmpty()){
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            clients.addAll(list);
            page++;
        }else{
            // An empty first page shows the empty state of the view; an empty later page leaves the shown
            // items in place.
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
}
