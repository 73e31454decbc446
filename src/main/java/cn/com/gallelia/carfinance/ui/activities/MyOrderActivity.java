/*
 * Menu screen whose mode comes from the "type" intent extra. The value "custom" switches both the
 * title and the list screen that the rent row opens. Any other value, including a missing extra,
 * gives the personal variant.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.callback.ActionCallback;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.util.StatusBarUtils;
import cn.com.gallelia.carfinance.ui.activities.base.BaseActivity;

/**
 * 我的订单
 */
public class MyOrderActivity extends BaseActivity<BasePresenter> implements ActionCallback {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ll_rent)
    LinearLayout llRent;
    @Bind(R.id.ll_buy)
    LinearLayout llBuy;

    private String type;

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myorder;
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

        // Comparing with "custom".equals keeps a null extra from throwing and sends it to the
        // default branch.
        type = getIntent().getStringExtra("type");
        if ("custom".equals(type)) {
            tvTitle.setText("客户订单");
        } else {
            tvTitle.setText("我的订单");
        }
    }

    @OnClick(R.id.ll_buy)
    void buy() {
    }

    /**
     * Reads the type stored in initViews, so the title and the opened list always agree:
     * CustomOrderListActivity for "custom", MyOrderListActivity otherwise.
     */
    @OnClick(R.id.ll_rent)
    void rent() {
        if ("custom".equals(type)) {
            startActivity(new Intent(this, CustomOrderListActivity.class));
        } else {
            startActivity(new Intent(this, MyOrderListActivity.class));
        }
    }

}
