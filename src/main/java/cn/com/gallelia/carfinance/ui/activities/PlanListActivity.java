/*
 * Shows a list of instalment plans fetched by PlanListPresenter and returns the tapped plan to the
 * caller. initViews reads the plan id and type from the launching intent, builds two adapters over
 * one shared list, attaches the one that matches the type and starts the first load. The presenter
 * answers through showList or onFailure, which switch the MultiStateView between content, empty
 * and error. The error view's refresh button repeats the same load. A tap puts the chosen
 * PlanlistBean under "data" in the result and closes the screen.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.adapter.PlanAdapter;
import cn.com.gallelia.carfinance.adapter.PlanRentAdapter;
import cn.com.gallelia.carfinance.presenter.PlanListPresenter;
import cn.com.gallelia.carfinance.util.StatusBarUtils;
import cn.com.gallelia.carfinance.view.PlanListView;
import cn.com.gallelia.carfinance.module.PlanlistBean;
import cn.com.gallelia.carfinance.ui.activities.base.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 方案列表
 */
public class PlanListActivity extends BaseActivity<PlanListPresenter> implements View.OnClickListener,PlanListView {

    @Bind(R.id.rcv)
    RecyclerView recyclerview;
    @Bind(R.id.multiStateView)
    MultiStateView mMultiStateView;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    /**
     * Backing list shared by both adapters; showList refills it in place, so the adapters see new
     * rows without being rebuilt.
     */
    private List<PlanlistBean> planList = new ArrayList<>();
    private PlanAdapter planAdapter;
    private PlanRentAdapter planRentAdapter;
    private String planId;

    private int planType;



    @Override
    protected PlanListPresenter createPresenter() {
        return new PlanListPresenter(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTranslucent(this);
        ButterKnife.bind(this);
        tvTitle.setText("分期方案");
    }

    @Override
    protected void initViews() {
        super.initViews();

        planId = getIntent().getStringExtra("id");
        // The type is 0 when the extra is absent, which matches neither branch below, so no
        // adapter is attached.
        planType = getIntent().getIntExtra("type",0);

        planAdapter = new PlanAdapter(R.layout.item_planlist,planList,this);
        planRentAdapter =  new PlanRentAdapter(R.layout.item_planlist_rent,planList,this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {

        });


        planAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // position indexes planList directly, which holds because the adapter displays
                // that same list.
                PlanlistBean planlistBean = planList.get(position);
                Intent intent = new Intent();
                intent.putExtra("data",planlistBean);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        planRentAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                PlanlistBean planlistBean = planList.get(position);
                Intent intent = new Intent();
                intent.putExtra("data",planlistBean);
                setResult(RESULT_OK,intent);
                finish();
            }
        });

        // Type 2 shows rows with item_planlist and type 3 with item_planlist_rent. Both listeners
        // are set, but only the attached adapter delivers clicks.
        if(2 == planType){
            recyclerview.setAdapter(planAdapter);
        }else if (3 == planType){
            recyclerview.setAdapter(planRentAdapter);
        }

        //失败的布局
        View vFail = mMultiStateView.getView(MultiStateView.VIEW_STATE_ERROR);
        // ll_refresh sits inside the error layout, so the retry button is reached through the
        // MultiStateView rather than through the activity's own bound views.
        vFail.findViewById(R.id.ll_refresh).setOnClickListener(this);

        presenter.loadPlans(planId,planType);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_refresh:
                presenter.loadPlans(planId,planType);
                break;
        }
    }


    @Override
    public void showList(List<PlanlistBean> planlistBeen) {
        // The list is cleared first, so a null or empty reply also drops rows left from an earlier
        // load.
        planList.clear();
        if(null == planlistBeen || planlistBeen.isEmpty()){
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }else {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            planList.addAll(planlistBeen);
        }
        // Both adapters are notified because they wrap the same list and only one of them is
        // attached.
        planAdapter.notifyDataSetChanged();
        planRentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String msg) {
        // Only the view state changes here; planList keeps its rows and the message is not shown.
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_planlist;
    }
}
