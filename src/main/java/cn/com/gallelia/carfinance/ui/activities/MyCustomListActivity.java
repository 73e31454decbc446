/*
 * Lists invites for the cached member in pages, filtered by the "type" extra of the launching
 * intent, and opens MyCustomDetailActivity when a row is tapped. initViews wires the adapter, the
 * refresh listeners and the error view's retry, then requests page 1. pageNo is shared: reloadList
 * resets it to 1, loadList requests it, and showList advances it after a non-empty page. showList
 * and onFailure are the callbacks that finish the refresh state of each request, and showList
 * switches the MultiStateView between content and empty.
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
import cn.com.gallelia.carfinance.adapter.InviteListAdapter;
import cn.com.gallelia.carfinance.presenter.InvitePresenter;
import cn.com.gallelia.carfinance.util.CacheUtils;
import cn.com.gallelia.carfinance.util.StatusBarUtils;
import cn.com.gallelia.carfinance.view.InviteListView;
import cn.com.gallelia.carfinance.module.InviteBean;
import cn.com.gallelia.carfinance.module.MemberBean;
import cn.com.gallelia.carfinance.ui.activities.base.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyCustomListActivity extends BaseActivity<InvitePresenter> implements View.OnClickListener, InviteListView, BaseQuickAdapter.OnRecyclerViewItemClickListener {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rcv)
    RecyclerView recyclerview;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.multiStateView)
    MultiStateView mMultiStateView;
    private MemberBean member;
    private InviteListAdapter adapter;

    private List<InviteBean> inviteList = new ArrayList<>();
    private int pageNo = 1;
    /**
     * The value is -1 when the intent has no "type" extra; in that case the title is left as laid
     * out and -1 is still sent with every request.
     */
    private int type;

    @Override
    protected InvitePresenter createPresenter() {
        return new InvitePresenter(this);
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

        member = CacheUtils.get("member", MemberBean.class);
        type = getIntent().getIntExtra("type",-1);

        if (1 == type) {
            tvTitle.setText("我的潜客");
        } else if (2 == type) {
            tvTitle.setText("我的客户");
        }

        adapter = new InviteListAdapter(R.layout.item_invite, inviteList, this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration(){});
        adapter.setOnRecyclerViewItemClickListener(this);
        recyclerview.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                reloadList();
            }
        });
        // The retry view inside the MultiStateView's error layout goes to onClick, which reloads
        // from page 1.
        mMultiStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.ll_refresh).setOnClickListener(this);
        reloadList();
    }

    /**
     * Resets paging and re-enables load-more, which finishLoadMoreWithNoMoreData() may have disabled after reaching the end.
     */
    private void reloadList() {
        pageNo = 1;
        refreshLayout.setNoMoreData(false);
        loadList();
    }

    private void loadList() {
        // When no member is cached, no request is sent and pageNo stays as it is.
        if (null != member) {
            presenter.loadInvites(member.getMemberNo(), pageNo, type);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_refresh:
                reloadList();
                break;
        }
    }

    @Override
    public void onFailure(String msg) {
        // Only the spinners are stopped; the list, the view state and pageNo stay as they were, so
        // the next attempt asks for the same page.
        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showList(List<InviteBean> list) {
        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }

        if (pageNo == 1) {
            inviteList.clear();
        }
        // Same paging rule as the detail screen. For example, if pages 1 and 2 returned rows and
        // page 3 comes back empty, pageNo stays at 3 and load-more ends until reloadList.
        if (null != list && !list.isEmpty()) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            inviteList.addAll(list);
            pageNo++;
        } else if (pageNo == 1){//第一页且没有数据时
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View convertView, int position) {
        Intent intent = new Intent(this, MyCustomDetailActivity.class);
        // The tapped invite's member number becomes the "id" extra, which MyCustomDetailActivity
        // reads as the customer id for its requests.
        intent.putExtra("id", inviteList.get(position).getMemberNo());
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mycustomlist;
    }
}
