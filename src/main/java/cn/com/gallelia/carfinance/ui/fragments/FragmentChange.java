/*
 * Shows a paged list of wallet records for the cached member, filtered by the infoType and type
 * arguments set through newInstance. initViews wires the adapter, the pull-to-refresh and
 * load-more listeners and the error page's retry, and then requests page 1. loadPage asks
 * WalletInfoPresenter for a page, and the answer comes back through showList or onFailure. pageNo
 * is the shared state: refresh resets it, each non-empty page advances it, and showList reads it
 * to decide whether to replace the list and what an empty answer means.
 */
package cn.com.gallelia.carfinance.ui.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.adapter.FragmentChangeAdapter;
import cn.com.gallelia.carfinance.module.MemberBean;
import cn.com.gallelia.carfinance.module.WalletInfoBean;
import cn.com.gallelia.carfinance.presenter.WalletInfoPresenter;
import cn.com.gallelia.carfinance.ui.fragments.base.BaseFragment;
import cn.com.gallelia.carfinance.util.CacheUtils;
import cn.com.gallelia.carfinance.view.WalletInfoListView;

import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class FragmentChange extends BaseFragment<WalletInfoPresenter> implements View.OnClickListener, WalletInfoListView {
    @Bind(R.id.rcv)
    RecyclerView recyclerview;
    @Bind(R.id.multiStateView)
    MultiStateView mMultiStateView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The adapter is given this same list; showList edits it in place and then notifies, so the
     * list instance must never be replaced.
     */
    private List<WalletInfoBean> walletList = new ArrayList<>();
    private MemberBean member;

    /**
     * The next page to request, where 1 is the first.
     */
    private int pageNo =1;//分页

    private FragmentChangeAdapter adapter;
    private int infoType;
    private int type;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change, null);
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        // The keys match newInstance; a fragment built any other way has no such arguments.
        infoType = bundle.getInt("infoType");
        type = bundle.getInt("type");
        return view;
    }

    @Override
    protected WalletInfoPresenter createPresenter() {
        return new WalletInfoPresenter(this);
    }

    /**
     * Packs both filter values into the arguments that onCreateView reads back.
     */
    public static FragmentChange newInstance(int infoType, int type) {
        FragmentChange f = new FragmentChange();
        Bundle bundle = new Bundle();
        bundle.putInt("infoType", infoType);
        bundle.putInt("type", type);
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected void initViews() {

        // A missing cached member leaves loadPage a no-op, so nothing loads and the refresh
        // indicators are never finished.
        member = CacheUtils.get("member", MemberBean.class);
        adapter = new FragmentChangeAdapter(R.layout.item_change, walletList,getActivity());
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {});
        recyclerview.setAdapter(adapter);

        // onLoadMore() is load more and keeps the current pageNo; onRefresh() is pull to refresh and resets to page
        // 1.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadPage();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refresh();
            }
        });

        // 错误状态页中的刷新按钮
        mMultiStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.ll_refresh).setOnClickListener(this);
        // The first load happens on initViews, without user action.
        refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_refresh:
                refresh();
                break;
        }
    }

    private void refresh() {
        pageNo = 1;
        // Clears the no-more-data state a past empty page may have set, so load more works again
        // after a refresh.
        refreshLayout.setNoMoreData(false);
        loadPage();
    }

    private void loadPage() {
        if (member != null) {
            // Arguments go in this order: member number, page, type, infoType.
            presenter.loadWalletInfos(member.getMemberNo(), pageNo,type, infoType);
        }
    }

    @Override
    public void showList(List<WalletInfoBean> walletInfos) {
        if (refreshLayout != null) {
            // Both are finished because either a refresh or a load more may have sent the request.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }

        // A page-1 answer replaces the list rather than adding to it.
        if (pageNo == 1) {
            walletList.clear();
        }
        if (walletInfos == null || walletInfos.isEmpty()) {
            if (pageNo == 1) {
                mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);//没数据
            } else {
                // An empty later page keeps the rows already shown and closes load more; pageNo is
                // not advanced.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            walletList.addAll(walletInfos);
            // Example: a refresh asks for page 1 and 10 rows arrive, so the list holds 10 and
            // pageNo becomes 2. Load more then asks for page 2, and an empty answer there ends
            // paging until the next refresh.
            pageNo++;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String msg) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }
}
