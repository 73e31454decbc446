/*
 * Shows a static about screen: initViews sets a fixed title and a hard-coded version string on two
 * TextViews that ButterKnife binds in onCreate.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.util.StatusBarUtils;
import cn.com.gallelia.carfinance.ui.activities.base.BaseActivity;
import cn.com.gallelia.carfinance.callback.ActionCallback;

public class AboutUsActivity extends BaseActivity<BasePresenter> implements ActionCallback {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected BasePresenter createPresenter() {
        // A plain BasePresenter is created; nothing on this screen calls it.
        return new BasePresenter<>(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aboutus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTranslucent(this);
        // initViews dereferences tvTitle and tvVersion, which are set only by this bind.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        tvTitle.setText("关于");
        // The version shown is this literal text, not a value read from the installed package.
        tvVersion.setText("版本号： 1.1.1025");
    }
}
