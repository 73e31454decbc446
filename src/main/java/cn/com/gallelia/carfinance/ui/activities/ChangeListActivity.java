/*
 * Paged list of wallet entries for the cached member, filtered by the "type" and "infoType"
 * extras. initViews sets the title from type, attaches an adapter over walletList, and wires
 * pull-to-refresh, load-more and the error page's retry button before loading the first page.
 * refresh restarts from page 1. loadData asks the presenter for the current page, which comes back
 * through showList or onFailure. showList replaces or appends rows and advances page after each
 * non-empty result.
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
import cn.com.gallelia.carfinance.adapter.FragmentChangeAdapter;
import cn.com.gallelia.carfinance.module.MemberBean;
import cn.com.gallelia.carfinance.module.WalletInfoBean;
import cn.com.gallelia.carfinance.presenter.WalletInfoPresenter;
import cn.com.gallelia.carfinance.ui.activities.base.BaseActivity;
import cn.com.gallelia.carfinance.util.CacheUtils;
import cn.com.gallelia.carfinance.util.StatusBarUtils;
import cn.com.gallelia.carfinance.view.WalletInfoListView;

import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ChangeListActivity extends BaseActivity<WalletInfoPresenter> implements View.OnClickListener, WalletInfoListView {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rcv)
    RecyclerView recyclerview;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.multiStateView)
    MultiStateView mMultiStateView;

    /**
     * Shared with the adapter and changed in place, so notifyDataSetChanged is enough to redraw
     * the list.
     */
    private List<WalletInfoBean> walletList = new ArrayList<>();
    private FragmentChangeAdapter adapter;
    private MemberBean member;
    /**
     * Holds the next page to request. It moves forward only when a page returns rows.
     */
    private int page = 1;
    /**
     * 4：累计收益,5：累计提现,6：暂未到账
     */
    private int type;
    /**
     * Sent to the presenter together with type. It is -1 when the extra is missing.
     */
    private int infoType;


    @Override
    protected WalletInfoPresenter createPresenter() {
        return new WalletInfoPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        infoType = getIntent().getIntExtra("infoType", -1);
        type = getIntent().getIntExtra("type", -1);
        if (type == 4) {
            tvTitle.setText("累计收益");
        } else if (type == 5) {
            tvTitle.setText("累计提现");
        } else if (type == 6) {
            tvTitle.setText("暂未到账");
        }

        member = CacheUtils.get("member", MemberBean.class);
        adapter = new FragmentChangeAdapter(R.layout.item_change, walletList, this);

        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // This decoration overrides nothing, so it adds no spacing or dividers.
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
        });
        recyclerview.setAdapter(adapter);

        // Load-more asks for the current value of page. Refresh resets it to 1 first.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });

        // 错误页的重新加载按钮
        mMultiStateView.getView(MultiStateView.VIEW_STATE_ERROR)
                .findViewById(R.id.ll_refresh)
                .setOnClickListener(this);

        // First load, after every listener is in place.
        refresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_changelist;
    }

    @Override
    public void onClick(View view) {
        // Only the error page's retry button is wired to this listener.
        switch (view.getId()) {
            case R.id.ll_refresh:
                refresh();
                break;
            default:
                break;
        }

    }

    private void refresh() {
        page = 1;
        // Re-enables load-more after an earlier empty page called finishLoadMoreWithNoMoreData.
        refreshLayout.setNoMoreData(false);
        loadData();
    }

    private void loadData() {
        // Without a cached member no request is sent.
        if (member != null) {
            presenter.loadWalletInfos(member.getMemberNo(), page, type, infoType);
        }
    }

    @Override
    public void showList(List<WalletInfoBean> list) {
        // Both indicators are stopped because showList cannot tell whether a refresh or a
        // load-more started the request.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }

        // Example: after pages 1 and 2 have loaded, page is 3. A pull-to-refresh sets page to 1,
        // this clears the old rows, and a non-empty result replaces them and sets page to 2.
        if (page == 1) {
            walletList.clear();
        }

        if (list == null || list.isEmpty()) {
            // An empty first page shows the empty state. An empty later page only marks that there is no
            // more data, keeping the rows already loaded.
            if (page == 1) {
                mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            walletList.addAll(list);
            page++;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Only stops the indicators. page is unchanged, so the next load-more asks for the same page
     * again.
     */
    @Override
    public void onFailure(String message) {
        if (refreshLayout != null) {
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
