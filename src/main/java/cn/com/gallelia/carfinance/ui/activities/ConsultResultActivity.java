package cn.com.gallelia.carfinance.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.callback.ActionCallback;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.util.StatusBarUtils;
import cn.com.gallelia.carfinance.module.ConsultBean;
import cn.com.gallelia.carfinance.ui.activities.base.BaseActivity;

/**
 * 立即咨询结果页面
 */
public class ConsultResultActivity extends BaseActivity<BasePresenter> implements ActionCallback {

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.tv_phone)
    TextView tvPhone;

    @Bind(R.id.tv_confirm)
    TextView tvConfirm;

    private ConsultBean consultBean;

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTranslucent(this);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consultresult;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Runs after super.initViews(), so the views bound in onCreate are ready. The store
        // phone is read once from the "data" extra; a missing extra leaves the phone text as laid
        // out.
        consultBean = (ConsultBean) getIntent().getSerializableExtra("data");
        tvTitle.setText("立即咨询");
        if (null != consultBean){
            tvPhone.setText(consultBean.getStorePhone());
        }
    }

    @OnClick(R.id.tv_phone)
    void tvPhone(){
        // The tap handler reads consultBean directly and has no null check like the one in
        // initViews().
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + consultBean.getStorePhone()));
        // ACTION_CALL dials straight away and needs CALL_PHONE. Without that grant the permission
        // is asked for and the user taps again.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
            return;
        }
        startActivity(intent);
    }

    @OnClick(R.id.tv_confirm)
    void confirm(){
        // Only closes this result page.
        finish();
    }
}
