/*
 * Shows one store's details in a list header and, below it, a paged list of the store's entries
 * for the store id passed as the "id" intent extra. initViews builds the header from its own
 * layout, attaches the adapter, wires up refresh, load-more and the retry button, and then loads
 * page one. The presenter answers through showDetail or onFailure. Each reply both rewrites the
 * header and supplies one page of entries, and the page counter moves forward only on a non-empty
 * page. Tapping an entry opens ChannelClientListActivity for that entry's member.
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
import cn.com.gallelia.carfinance.adapter.ChannelListAdapter2;
import cn.com.gallelia.carfinance.presenter.ChannelDetailPresenter;
import cn.com.gallelia.carfinance.util.CacheUtils;
import cn.com.gallelia.carfinance.util.StatusBarUtils;
import cn.com.gallelia.carfinance.view.ChannelDetailView;
import cn.com.gallelia.carfinance.module.ChannelDetailBean;
import cn.com.gallelia.carfinance.module.MemberBean;
import cn.com.gallelia.carfinance.ui.activities.base.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ChannelDetailActivity extends BaseActivity<ChannelDetailPresenter> implements View.OnClickListener, ChannelDetailView,
        BaseQuickAdapter.OnRecyclerViewItemClickListener{

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.rcv)
    RecyclerView recyclerview;

    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Bind(R.id.multiStateView)
    MultiStateView mMultiStateView;

    private String storeId;
    /**
     * Inflated in initViews with no parent. The TextViews below are looked up inside it once and
     * rewritten on every reply.
     */
    private View headerView;
    private TextView storeNameView;
    private TextView addressView;
    private TextView contactView;
    private TextView phoneView;
    private TextView timeView;
    private TextView salesmanCountView;
    private TextView tokerCountView;
    private TextView orderCountView;

    @Override
    protected ChannelDetailPresenter createPresenter(){
        return new ChannelDetailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_channeldetail;
    }

    /**
     * Read from the cache under "member". Its only use here is to gate loading, so without it
     * nothing is requested.
     */
    private MemberBean member;

    private ChannelListAdapter2 adapter;
    private List<ChannelDetailBean.StoreDetailList> stores = new ArrayList<>();

    @Override
    protected void initViews() {
        super.initViews();
        storeId = getIntent().getStringExtra("id");
        member = CacheUtils.get("member",MemberBean.class);
        tvTitle.setText("我的渠道");

        headerView = View.inflate(this,R.layout.head_channeldetail,null);
        storeNameView = (TextView) headerView.findViewById(R.id.tv_storename);
        addressView = (TextView) headerView.findViewById(R.id.tv_address);
        contactView = (TextView) headerView.findViewById(R.id.tv_contact);
        phoneView = (TextView) headerView.findViewById(R.id.tv_phone);
        timeView = (TextView) headerView.findViewById(R.id.tv_time);
        salesmanCountView = (TextView) headerView.findViewById(R.id.tv_allsaleman);
        tokerCountView = (TextView) headerView.findViewById(R.id.tv_alltoker);
        orderCountView = (TextView) headerView.findViewById(R.id.tv_allorder);

        adapter = new ChannelListAdapter2(this,R.layout.item_channel,stores);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Overriding nothing, this decoration adds no spacing between rows.
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
        });
        adapter.setOnRecyclerViewItemClickListener(this);
        recyclerview.setAdapter(adapter);
        // The header sits above the store entries. Clearing stores on a refresh leaves it in
        // place, because only the entry list is cleared.
        adapter.addHeaderView(headerView);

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

        // The retry button inside the error view also restarts at page one.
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
     * Next page to request. showDetail moves it forward by one for each non-empty entry list, so
     * after the first page it goes from 1 to 2.
     */
    private int page = 1;

    private void resetAndLoad(){
        page = 1;
        // Re-enables load-more in case an earlier empty page marked the list as finished.
        refreshLayout.setNoMoreData(false);
        loadData();
    }

    private void loadData(){
        // Sends storeId and the current page; the reply arrives later through showDetail.
        if(member != null)
            presenter.loadChannelDetail(storeId,page);
    }

    @Override
    public void showDetail(ChannelDetailBean bean) {
        if(refreshLayout != null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // A null bean leaves the header showing its previous values.
        if(bean != null){
            storeNameView.setText(bean.getStoreName());
            addressView.setText("门店地址："+bean.getAddrDetail());
            contactView.setText("联  系  人："+bean.getContactName());
            phoneView.setText("联系电话："+bean.getContactPhone());
            timeView.setText("入住时间："+bean.getTimeCreateStr());
            // The empty-string prefix turns each count into text before it reaches setText.
            salesmanCountView.setText(""+bean.getSumSalesman());
            tokerCountView.setText(""+bean.getSumTuokeCount());
            orderCountView.setText(""+bean.getSumOrderCount());
        }
        // Page one replaces the entries; later pages are appended to them.
        if(page == 1){
            stores.clear();
        }
        // A null bean or a null or empty store list counts as no data: the empty state on page one,
        // otherwise load-more is marked as finished.
        if(bean != null && bean.getStoreDetailList() != null && !bean.getStoreDetailList().isEmpty()){
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            stores.addAll(bean.getStoreDetailList());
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
        ChannelDetailBean.StoreDetailList item = stores.get(i);
        Intent intent = new Intent(this,ChannelClientListActivity.class);
        intent.putExtra("id",item.getMemberNo());
        intent.putExtra("name",item.getNickname());
        startActivity(intent);
    }
}
