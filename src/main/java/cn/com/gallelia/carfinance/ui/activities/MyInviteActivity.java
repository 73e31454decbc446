/*
 * Shows the cached member's referral list in pages of three, with pull-to-refresh and load-more,
 * plus a referral count, a reward and a share action. initViews reads the member, wires the list
 * and refresh callbacks, calls reload and asks the presenter for share data. The presenter answers
 * through showList, onFailure and showShareInvite. pageIndex and the invites list are the shared
 * paging state: reload resets the index, and showList clears the list on page one and advances the
 * index only when a page brings rows.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.adapter.InviteListAdapter;
import cn.com.gallelia.carfinance.presenter.ShareInvitePresenter;
import cn.com.gallelia.carfinance.util.CacheUtils;
import cn.com.gallelia.carfinance.util.ShareHelper;
import cn.com.gallelia.carfinance.util.StatusBarUtils;
import cn.com.gallelia.carfinance.view.ShareInviteView;
import cn.com.gallelia.carfinance.module.InviteBean;
import cn.com.gallelia.carfinance.module.MemberBean;
import cn.com.gallelia.carfinance.module.ShareBean;
import cn.com.gallelia.carfinance.module.ShareInviteBean;
import cn.com.gallelia.carfinance.ui.activities.base.BaseActivity;

import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的邀请
 */
public class MyInviteActivity extends BaseActivity<ShareInvitePresenter> implements View.OnClickListener,
        ShareInviteView {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_count)
    TextView tvCount;
    @Bind(R.id.tv_reward)
    TextView tvReward;
    @Bind(R.id.rl_invite)
    RelativeLayout rlInvite;
    @Bind(R.id.rcv)
    RecyclerView recyclerview;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.multiStateView)
    MultiStateView mMultiStateView;

    private InviteListAdapter inviteAdapter;

    /**
     * Read once in initViews from the cache; when null, both the page requests and the share-data
     * request are skipped.
     */
    private MemberBean member;

    private int pageSize = 3;
    /**
     * Page number of the next request, starting at 1; showList moves it forward by one after each
     * non-empty page.
     */
    private int pageIndex = 1;

    private List<InviteBean> invites = new ArrayList<>();
    private ShareInviteBean shareInvite;

    @Override
    protected ShareInvitePresenter createPresenter() {
        return new ShareInvitePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myinvite;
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

        tvTitle.setText("我的推荐");

        member = CacheUtils.get("member", MemberBean.class);

        inviteAdapter = new InviteListAdapter(R.layout.item_invite, invites, this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
        });
        recyclerview.setAdapter(inviteAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            // pull to refresh
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reload();
            }

            // load the next page
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadPage();
            }
        });

        // The error state's retry control routes through onClick, which restarts from page one.
        View errorView = mMultiStateView.getView(MultiStateView.VIEW_STATE_ERROR);
        errorView.findViewById(R.id.ll_refresh).setOnClickListener(this);
        reload();

        if (member != null) {
            presenter.loadShareInvite(member.getMemberNo());
        }
    }

    /**
     * Clears the no-more-data flag as well as the index, so load-more works again after an earlier
     * page came back empty.
     */
    private void reload() {
        pageIndex = 1;
        refreshLayout.setNoMoreData(false);
        loadPage();
    }

    private void loadPage() {
        if (member != null) {
            presenter.loadInvitesPage(member.getMemberNo(), pageIndex, pageSize);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_refresh) {
            reload();
        }
    }

    @Override
    public void onSuccess(Object data) {

    }

    @Override
    public void onFailure(String msg) {
        // Stops both spinners whichever gesture started the request; pageIndex is left unchanged,
        // so the next load-more asks for the same page again.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showList(List<InviteBean> entities) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }

        // A page-one response replaces the list rather than appending to it, which is how
        // pull-to-refresh drops stale rows.
        if (pageIndex == 1) {
            invites.clear();
        }
        // Example with pageSize 3: page 1 returns three rows and pageIndex becomes 2, page 2
        // returns two rows and it becomes 3, and page 3 returns nothing, so load-more is marked as
        // having no more data and pageIndex stays 3. An empty first page shows the empty state
        // instead.
        if (entities == null || entities.isEmpty()) {
            if (pageIndex == 1) {
                mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            invites.addAll(entities);
            pageIndex++;
        }
        inviteAdapter.notifyDataSetChanged();
        // The header count and reward are read from the first row of the list only, not summed
        // over rows.
        if (invites != null && !invites.isEmpty()) {
            InviteBean inviteBean = invites.get(0);
            if (inviteBean != null) {
                tvCount.setText(String.valueOf(inviteBean.getRecommendedNum()));
                tvReward.setText(String.valueOf(inviteBean.getReward()));
            }
        }
    }

    @Override
    public void showShareInvite(ShareInviteBean shareInvite) {
        this.shareInvite = shareInvite;
    }

    /**
     * Does nothing until showShareInvite has stored the share data, so a tap before that response
     * arrives is ignored; otherwise the share fields are copied into a ShareBean for ShareHelper.
     */
    @OnClick(R.id.rl_invite)
    void tvShare() {
        if(shareInvite == null) return;

        ShareBean shareBean = new ShareBean();
        shareBean.setContent(shareInvite.getShareContent());
        shareBean.setTitle(shareInvite.getShareTitle());
        shareBean.setImageUrl(shareInvite.getIconUrl());
        shareBean.setUrl(shareInvite.getRedirectUrl());
        ShareHelper.share(MyInviteActivity.this, shareBean);
    }
}
