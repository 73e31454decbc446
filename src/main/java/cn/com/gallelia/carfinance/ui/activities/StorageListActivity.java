/*
 * Shows the stock list for the store whose id arrives in the launch intent under "id". initViews
 * wires the adapter to a shared list, hooks the error view's refresh control and asks the
 * presenter to load. The presenter answers through showList or onFailure, which switch the
 * multi-state view between content, empty and error. Clicking refresh repeats the same load with
 * the stored id.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.adapter.StorageListAdapter;
import cn.com.gallelia.carfinance.presenter.StoragePresenter;
import cn.com.gallelia.carfinance.view.StorageListView;
import cn.com.gallelia.carfinance.module.StorageBean;
import cn.com.gallelia.carfinance.ui.activities.base.BaseActivity;

import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

public class StorageListActivity extends BaseActivity<StoragePresenter> implements View.OnClickListener,StorageListView{
    private StorageListAdapter adapter;
    @Bind(R.id.rcv)
    RecyclerView recyclerview;
    @Bind(R.id.multiStateView)
    MultiStateView mMultiStateView;
    //请求库存用的ID
    private String storeId;
    /**
     * The adapter holds this same list object, so showList changes it in place rather than
     * replacing it. Assigning a new list here would leave the adapter showing old rows.
     */
    private List<StorageBean> storageList = new ArrayList<StorageBean>();

    @Override
    protected StoragePresenter createPresenter() {
        return new StoragePresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("库存");
        storeId = getIntent().getStringExtra("id");
        adapter=new StorageListAdapter(R.layout.item_storagelist,storageList,this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {});
        recyclerview.setAdapter(adapter);
        //网络失败刷新
        mMultiStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.ll_refresh).setOnClickListener(this);
        presenter.loadStorage(storeId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_carstorage;
    }

    @Override
    public void showList(List<StorageBean> list) {
        // The list is cleared before the check, so a null or empty reply also removes rows left
        // from an earlier load.
        storageList.clear();
        if (list == null || list.isEmpty()) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        } else {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            storageList.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String msg) {
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_refresh:
                // This reuses the id read in initViews. If the intent had no "id" extra,
                // getStringExtra gave null and null is passed again here.
                presenter.loadStorage(storeId);
                break;
        }
    }
}
