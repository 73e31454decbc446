/*
 * Shows the member's partner status, invite totals and a paged, pull-to-refresh list of invite
 * records, and lets the member apply to become a partner or share an invite. initViews reads the
 * cached member and sets the top state view. It then starts the page-1 list load and the
 * share-info load through ShareInvitePresenter, whose replies come back in showList, onFailure,
 * showShareInvite and onSuccess. A ToggleState event with enabled set re-reads the member and
 * repeats both loads, and onSuccess posts such an event itself. Sharing does nothing until share
 * info has arrived.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.adapter.InviteListAdapter;
import cn.com.gallelia.carfinance.event.ToggleState;
import cn.com.gallelia.carfinance.module.InviteBean;
import cn.com.gallelia.carfinance.module.MemberBean;
import cn.com.gallelia.carfinance.module.ShareBean;
import cn.com.gallelia.carfinance.module.ShareInviteBean;
import cn.com.gallelia.carfinance.presenter.ShareInvitePresenter;
import cn.com.gallelia.carfinance.ui.activities.CertificateActivity;
import cn.com.gallelia.carfinance.ui.fragments.base.BaseFragment;
import cn.com.gallelia.carfinance.util.CacheUtils;
import cn.com.gallelia.carfinance.util.RxBus;
import cn.com.gallelia.carfinance.util.ShareHelper;
import cn.com.gallelia.carfinance.view.ShareInviteView;

import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.Subscription;

public class FragmentPartner extends BaseFragment<ShareInvitePresenter> implements View.OnClickListener, ShareInviteView {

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
    @Bind(R.id.top_multiStateView)
    MultiStateView topMultiStateView;

    private InviteListAdapter inviteAdapter;
    private List<InviteBean> invites = new ArrayList<>();
    /**
     * The next page to request; showList moves it forward only after a non-empty reply.
     */
    private int page = 1;
    /**
     * Each request asks for 3 rows.
     */
    private int pageSize = 3;
    /**
     * Read from the cache in initViews and again on each enabled ToggleState. While it is null, no
     * requests are sent and tv_share does nothing.
     */
    private MemberBean member;
    private Subscription subscription;
    /**
     * Set by showShareInvite; until then shareInvite returns without sharing.
     */
    private ShareInviteBean shareInfo;

    @Override
    protected ShareInvitePresenter createPresenter() {
        return new ShareInvitePresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_2, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initViews() {
        member = CacheUtils.get("member", MemberBean.class);
        if (member != null) {
            // A partner flag of 1 shows the top content. Any other value shows the top error view,
            // whose tv_share button is the way to apply. With no cached member the top view is
            // left unchanged.
            if (1 == member.getIsPartner()) {
                topMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            } else {
                topMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
        }
        inviteAdapter = new InviteListAdapter(R.layout.item_invite, invites, getActivity());


        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {});
        recyclerview.setAdapter(inviteAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadInvites();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });

        subscription = RxBus.getInstance().toObservable(ToggleState.class)
                .subscribe(new Action1<ToggleState>() {
                    @Override
                    public void call(ToggleState toggleState) {
                        handleToggle(toggleState);
                    }

                    private void handleToggle(ToggleState toggleState) {
                        // Events with enabled false are ignored.
                        if (toggleState.getEnabled()) {
                            member = CacheUtils.get("member", MemberBean.class);
                            if (member != null) {
                                if (1 == member.getIsPartner()) {
                                    topMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                                } else {
                                    topMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                                }
                            }
                            refresh();
                            if (member != null) {
                                presenter.loadShareInvite(member.getMemberNo());
                            }
                        }
                    }
                });

        mMultiStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.ll_refresh).setOnClickListener(this);
        // tv_share sits in the top view's error state, which is the state shown for a non-partner.
        topMultiStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.tv_share).setOnClickListener(this);

        refresh();

        // Share info loads separately from the invite list.
        if (member != null) {
            presenter.loadShareInvite(member.getMemberNo());
        }
    }

    private void refresh() {
        page = 1;
        refreshLayout.setNoMoreData(false);
        loadInvites();
    }


    private void loadInvites() {
        if (member != null) {
            presenter.loadInvitesPage(member.getMemberNo(), page, pageSize);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_refresh:
                refresh();
                break;
            case R.id.tv_share:
                if (member != null) {
                    // Routing by statusExamine: 0 or 3 opens CertificateActivity, 2 shows a toast,
                    // 1 sends applyPartner, and any other value does nothing.
                    if (0 == member.getStatusExamine()
                            || 3 == member.getStatusExamine()) {
                        Intent intent = new Intent(getActivity(), CertificateActivity.class);
                        startActivity(intent);
                    } else if (2 == member.getStatusExamine()) {
                        showToast("会员审核中，暂不可申请成为合伙人");
                    } else if (1 == member.getStatusExamine()) {
                        presenter.applyPartner(member.getMemberNo());
                    }
                }
                break;
        }
    }

    @Override
    public void onFailure(String message) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showList(List<InviteBean> inviteBeans) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (page == 1)
            invites.clear();
        if (inviteBeans != null && !inviteBeans.isEmpty()) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            invites.addAll(inviteBeans);
            page++;
        } else if (page == 1) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }


        inviteAdapter.notifyDataSetChanged();

        // The totals come from the first record of the accumulated list, which is the first row of
        // page 1. With an empty list, the previous totals stay on screen.
        if (invites != null && !invites.isEmpty()) {
            InviteBean inviteBean = invites.get(0);
            if (inviteBean != null) {
                tvCount.setText(String.valueOf(inviteBean.getRecommendedNum()));
                tvReward.setText(String.valueOf(inviteBean.getReward()));
            }
        }
    }

    @Override
    public void showShareInvite(ShareInviteBean shareInviteBean) {
        shareInfo = shareInviteBean;
    }

    @Override
    public void onSuccess(Object object) {
        RxBus.getInstance().post(new ToggleState(true));
        topMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
    }

    @OnClick(R.id.rl_invite)
    void shareInvite() {
        if (shareInfo == null) {
            return;
        }
        ShareBean shareBean = new ShareBean();
        shareBean.setContent(shareInfo.getShareContent());
        shareBean.setTitle(shareInfo.getShareTitle());
        shareBean.setImageUrl(shareInfo.getIconUrl());
        shareBean.setUrl(shareInfo.getRedirectUrl());
        ShareHelper.share(getActivity(), shareBean);
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the view fields. The subscription is then cancelled so later ToggleState
        // events cannot reach those views.
        super.onDestroyView();
        ButterKnife.unbind(this);
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
    }
}
