/*
 * Shows the completion page after an order is sent. initViews sets the title and picks one of two
 * info messages from the "reCreate" intent extra. That extra is true when the order was a
 * re-submission and defaults to false when it is absent.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.ui.activities.base.BaseActivity;
import cn.com.gallelia.carfinance.util.StatusBarUtils;
import cn.com.gallelia.carfinance.callback.ActionCallback;

public class CommitOrderResultActivity extends BaseActivity<BasePresenter>
        implements ActionCallback {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_info)
    TextView tv_info;

    /**
     * Kept from the intent so the message choice is recorded for this activity.
     */
    private boolean reCreate;

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commitorderresult;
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

        // A missing extra counts as a first submission, so the plain submitted message is shown.
        reCreate = getIntent().getBooleanExtra("reCreate", false);
        tvTitle.setText("提单完成");
        if (reCreate) {
            tv_info.setText("客户订单资料已重新提交");
        } else {
            tv_info.setText("您的资料已提交");
        }
    }

}
