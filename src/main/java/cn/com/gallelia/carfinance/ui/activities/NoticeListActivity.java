/*
 * Shows the member's notices as a paged list. The list reloads from page 1 on each resume, on
 * pull-to-refresh and on the error view's retry, and appends the next page on load-more. Each
 * request goes to MessageListPresenter with the cached member number and pageNo. Answers come back
 * through showList or onFailure; both stop the refresh layout's spinners, and they switch the
 * MultiStateView between content, empty and error. pageNo is the shared cursor: reloadFirstPage
 * sets it to 1, and showList advances it only after a page that held notices.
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
import cn.com.gallelia.carfinance.adapter.NoticeAdapter;
import cn.com.gallelia.carfinance.presenter.MessageListPresenter;
import cn.com.gallelia.carfinance.util.CacheUtils;
import cn.com.gallelia.carfinance.util.StatusBarUtils;
import cn.com.gallelia.carfinance.view.MsgListView;
import cn.com.gallelia.carfinance.module.MemberBean;
import cn.com.gallelia.carfinance.module.MsgBean;
import cn.com.gallelia.carfinance.ui.activities.base.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知消息列表
 */

public class NoticeListActivity extends BaseActivity<MessageListPresenter> implements View.OnClickListener,MsgListView {

    @Bind(R.id.rcv)
    RecyclerView recyclerview;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.multiStateView)
    MultiStateView mMultiStateView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private NoticeAdapter adapter;

    private List<MsgBean> messages = new ArrayList<>();

    /**
     * Next page to request. While it is 1, the next answer replaces the list rather than extending
     * it.
     */
    private int pageNo = 1;
    /**
     * Read from the cache in initViews. When it is null, requestMessages sends nothing, so no
     * answer ever arrives.
     */
    private MemberBean member;

    @Override
    protected MessageListPresenter createPresenter(){
        return new MessageListPresenter(this);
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
        tvTitle.setText("通知消息");
        member = CacheUtils.get("member",MemberBean.class);
        adapter = new NoticeAdapter(this,R.layout.item_notice,messages);
        recyclerview.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
        });
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // position indexes messages directly, so messages must hold the items in the same
                // order the adapter shows them.
                MsgBean messageBean = messages.get(position);
                Intent intent = new Intent(NoticeListActivity.this,NoticeDetailActivity.class);
                intent.putExtra("id",messageBean.getMessageId());
                startActivity(intent);
            }
        });
        recyclerview.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                requestMessages();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                reloadFirstPage();
            }
        });
        // The retry control sits inside the error view, so its clicks land in onClick below.
        mMultiStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.ll_refresh).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the list is fetched again from page 1 each time,
        // not only when the screen first opens.
        reloadFirstPage();
    }

    private void reloadFirstPage(){
        pageNo = 1;
        requestMessages();
    }

    private void requestMessages(){
        if (member != null){
            presenter.loadMessages(member.getMemberNo(),pageNo);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_refresh:
                reloadFirstPage();
                break;
        }
    }

    @Override
    public void showList(List<MsgBean> list) {
        if (refreshLayout != null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // Checked before pageNo is advanced, so an answer to a first-page request replaces the old
        // content, for example after a pull-to-refresh.
        if (pageNo == 1){
            messages.clear();
        }
        if (list != null && !list.isEmpty()){
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            messages.addAll(list);
            // Trace: page 1 returns 10 notices and pageNo becomes 2. A later load-more that
            // returns none leaves pageNo at 2, so the else branch marks no more data and keeps the
            // 10 notices shown.
            pageNo++;
        }else {
            // An empty first page means there are no notices at all, so the empty view replaces
            // the list instead of a no-more-data footer.
            if (pageNo == 1){
                mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            }else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String msg) {
        if (refreshLayout != null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // Also used when a load-more fails, so the error view replaces rows already fetched until
        // a retry loads page 1 again.
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_noticelist;
    }
}
