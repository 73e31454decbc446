/*
 * Lists the shops in one city page by page, and in select mode hands a tapped shop back to the
 * caller. initViews reads the type, city id and city name from the Intent, wires the list,
 * pull-to-refresh and load-more, and starts the first load. reload resets pageNo to 1, and
 * loadShops asks the presenter for the current page using the app-wide latitude and longitude. The
 * presenter replies through showList or onFailure. pageNo is the shared state: showList advances
 * it after each non-empty page, and choosing a new city through ChooseCityActivity restarts at
 * page 1.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.adapter.ShopAdapter;
import cn.com.gallelia.carfinance.app.MyApplication;
import cn.com.gallelia.carfinance.presenter.ShopPresenter;
import cn.com.gallelia.carfinance.util.StatusBarUtils;
import cn.com.gallelia.carfinance.view.ShopListView;
import cn.com.gallelia.carfinance.module.ShopBean;
import cn.com.gallelia.carfinance.ui.activities.base.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ShopListActivity extends BaseActivity<ShopPresenter> implements View.OnClickListener,ShopListView {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_area)
    TextView tvArea;
    @Bind(R.id.tv_count)
    TextView tvCount;
    @Bind(R.id.rcv)
    RecyclerView recyclerview;
    @Bind(R.id.multiStateView)
    MultiStateView mMultiStateView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    /**
     * "select" turns on result mode, in which tapping a shop or going back returns RESULT_OK to
     * the caller.
     */
    private String type;
    private ShopAdapter shopAdapter;
    private List<ShopBean> shops = new ArrayList<>();
    private String cityId,cityName;
    /**
     * The next page to request. It starts at 1 and is moved forward only by showList.
     */
    private int pageNo = 1;

    @Override
    protected ShopPresenter createPresenter() {
        return new ShopPresenter(this);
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
        type = getIntent().getStringExtra("type");
        cityId = getIntent().getStringExtra("cityId");
        cityName = getIntent().getStringExtra("cityName");
        tvTitle.setText("门店列表");
        tvArea.setText(cityName);

        // Toolbar navigation goes through onBackPressed, so select mode still sets its result.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        shopAdapter = new ShopAdapter(R.layout.item_shop, shops, this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {});
        shopAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Outside select mode, item taps do nothing.
                if ("select".equals(type)) {
                    ShopBean shopBean = shops.get(position);
                    Intent intent = new Intent();
                    // The tapped shop goes back under the "data" extra, taken from the same list
                    // the adapter displays.
                    intent.putExtra("data", shopBean);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        recyclerview.setAdapter(shopAdapter);
        // Load-more requests pageNo as it stands, which showList has already advanced. Refresh
        // resets it to 1 first.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadShops();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                reload();
            }
        });
        // The retry control inside the error view is routed to onClick, which restarts from page
        // 1.
        mMultiStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.ll_refresh).setOnClickListener(this);
        reload();
    }

    @Override
    public void onBackPressed() {
        // In select mode, backing out still returns RESULT_OK, but with no "data" extra. The
        // caller has to tell a cancel apart by the missing extra.
        if ("select".equals(type)) {
            setResult(RESULT_OK, new Intent());
        }
        finish();
    }

    private void reload() {
        // Resetting pageNo here is also what tells showList to clear the old shops when the first
        // page arrives.
        pageNo = 1;
        loadShops();
    }

    /**
     * The coordinates are read at each call, so every page uses the location as it is at that
     * moment.
     */
    private void loadShops() {
        //加载门店信息
        presenter.loadShops(cityId, MyApplication.latitude, MyApplication.longitude, pageNo);
    }

    @OnClick(R.id.ll_area)
    void llArea() {
        Intent intent = new Intent(this, ChooseCityActivity.class);
        intent.putExtra("cityName",cityName);
        intent.putExtra("cityId",cityId);
        // The request code 1001 must match the check in onActivityResult.
        startActivityForResult(intent, 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The city picker returns the new city in the "id" and "name" extras. The list then
        // restarts from page 1 for that city.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            cityId = data.getStringExtra("id");
            cityName = data.getStringExtra("name");
            tvArea.setText(cityName);
            reload();
        }
    }

    @Override
    public void showList(List<ShopBean> shopBeen) {
        // Both the refresh and load-more indicators are stopped, because either one may have
        // started this request.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // Example: the first load has pageNo 1 and gets 10 shops, so the list is cleared, filled,
        // and pageNo becomes 2. The next load-more asks for page 2. If that page is empty, pageNo
        // stays at 2 and the footer reports no more data.
        if (pageNo == 1) {
            shops.clear();
        }
        if (shopBeen != null && !shopBeen.isEmpty()) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            shops.addAll(shopBeen);
            pageNo++;
        } else {
            // An empty first page shows the empty state. An empty later page keeps the shops
            // already shown.
            if (pageNo == 1) {
                mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        shopAdapter.notifyDataSetChanged();
        // The count is the total number of shops loaded so far, across all pages.
        tvCount.setText(""+shops.size());
    }

    @Override
    public void onFailure(String message) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // The error state replaces the list even when earlier pages are loaded. pageNo is left
        // unchanged, so a later load-more asks for the same page again.
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
    }

    @Override
    public void onClick(View v) {
        // Only the error view's retry control is handled. Any other view passed in is ignored.
        if (v.getId() == R.id.ll_refresh) {
            reload();
        }
    }

    @Override
    protected int getLayoutId() {
        // Supplies the layout that the base activity inflates.
        return R.layout.activity_shoplist;
    }
}
