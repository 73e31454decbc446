/*
 * Shows a car's configuration grouped by parameter group. The car id from the intent's "id" extra
 * goes to the presenter, whose result reaches showList as groups that are flattened into one list
 * of header and item rows for CarMultiConfigAdapter. A MultiStateView switches between content,
 * empty and error states, and the error view's refresh button reloads with the same car id.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.adapter.CarMultiConfigAdapter;
import cn.com.gallelia.carfinance.presenter.CarParamPresenter;
import cn.com.gallelia.carfinance.util.StatusBarUtils;
import cn.com.gallelia.carfinance.view.ParamListView;
import cn.com.gallelia.carfinance.module.CarDetail;
import cn.com.gallelia.carfinance.module.ParamListBean;
import cn.com.gallelia.carfinance.module.ParamMultiBean;
import cn.com.gallelia.carfinance.ui.activities.base.BaseActivity;

import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

public class CarConfigActivity extends BaseActivity<CarParamPresenter> implements View.OnClickListener, ParamListView {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rcv)
    RecyclerView recyclerview;

    private CarMultiConfigAdapter adapter;
    /**
     * Flat row list shared by reference with the adapter; each group contributes a header row
     * (true, no item) followed by one row per parameter (false, with the item).
     */
    private List<ParamMultiBean<CarDetail.ParamList>> paramList = new ArrayList<>();
    private String carId;
    @Bind(R.id.multiStateView)
    MultiStateView mMultiStateView;

    @Override
    protected CarParamPresenter createPresenter() {
        return new CarParamPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_carconfig;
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
        carId = getIntent().getStringExtra("id");
        tvTitle.setText("车辆配置");
        adapter = new CarMultiConfigAdapter(this, R.layout.item_carconfig2, R.layout.item_carconfig_detail, paramList);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
        });
        recyclerview.setAdapter(adapter);
        // 错误状态页的刷新按钮
        mMultiStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.ll_refresh).setOnClickListener(this);

        // The same carId is reused by the refresh button in onClick.
        presenter.loadCarParams(carId);
    }

    @Override
    public void showList(List<ParamListBean> beans) {
        // Cleared first, so a reload replaces the rows instead of appending to them.
        paramList.clear();
        // An empty or null list shows the empty state; no rows are added.
        if (beans == null || beans.isEmpty()) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        } else {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            for (ParamListBean bean : beans) {
                // The header row is added even for a group with no parameters.
                paramList.add(new ParamMultiBean<CarDetail.ParamList>(true, bean.getGroupName(), null));
                if (bean != null && bean.getParamList() != null && !bean.getParamList().isEmpty()) {
                    for (int i = 0; i < bean.getParamList().size(); i++) {
                        CarDetail.ParamList p = bean.getParamList().get(i);
                        // Marks only the last parameter of each group as bottom; for example,
                        // group A with p0 and p1 yields rows header A, p0 (bottom false), p1
                        // (bottom true).
                        p.setBottom(i == bean.getParamList().size() - 1);
                        paramList.add(new ParamMultiBean<CarDetail.ParamList>(false, bean.getGroupName(), p));
                    }
                }
            }
        }

        // Notified in every branch, so the empty state also drops any stale rows.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String errorMsg) {
        // Any load failure switches to the error state, whose refresh button calls loadCarParams again.
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_refresh) {
            // Reloads with the carId read in initViews; the result arrives again through showList
            // or onFailure.
            presenter.loadCarParams(carId);
        }
    }
}
