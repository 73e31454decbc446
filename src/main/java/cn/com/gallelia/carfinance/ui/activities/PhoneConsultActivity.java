/*
 * Lists consultation phone numbers and lets the user call one. initViews sets up the list and asks
 * PhonePresenter for the numbers once. The answer arrives in showList; on failure, onFailure
 * switches to the error view, whose retry control asks again through onClick. Tapping a row opens
 * a confirmation dialog, and confirming starts a direct call once CALL_PHONE is granted.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.adapter.PhoneAdapter;
import cn.com.gallelia.carfinance.presenter.PhonePresenter;
import cn.com.gallelia.carfinance.util.DialogHelper;
import cn.com.gallelia.carfinance.util.StatusBarUtils;
import cn.com.gallelia.carfinance.view.PhoneListView;
import cn.com.gallelia.carfinance.module.PhoneBean;
import cn.com.gallelia.carfinance.ui.activities.base.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

/**
 * 电话咨询
 */

public class PhoneConsultActivity extends BaseActivity<PhonePresenter> implements View.OnClickListener,PhoneListView {

    @Bind(R.id.rcv)
    RecyclerView recyclerview;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.multiStateView)
    MultiStateView mMultiStateView;

    private PhoneAdapter adapter;
    /**
     * Filled only by showList. The item click reads the tapped number from it by position.
     */
    private List<PhoneBean> phones = new ArrayList<>();

    @Override
    protected PhonePresenter createPresenter(){
        return new PhonePresenter(this);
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
        tvTitle.setText("电话咨询");
        adapter = new PhoneAdapter(R.layout.item_phone,phones,this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
        });
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Declared final so the dialog's listener, which runs later, can read the chosen
                // number.
                final PhoneBean phoneBean = phones.get(position);
                // The dialog title is empty, and the message carries the number to be called.
                DialogHelper.showMessageDialog(PhoneConsultActivity.this, "", "拨打电话：" + phoneBean.getPhone(), new DialogHelper.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // ACTION_CALL needs CALL_PHONE at runtime. Without it the permission is
                        // asked for and the user confirms again.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneBean.getPhone()));
                        if (ActivityCompat.checkSelfPermission(PhoneConsultActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            // Request code 1 tags this permission request when its result comes
                            // back. The call intent built above is dropped by the return below.
                            ActivityCompat.requestPermissions(PhoneConsultActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                            return;
                        }
                        startActivity(intent);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }
        });
        recyclerview.setAdapter(adapter);

        mMultiStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.ll_refresh).setOnClickListener(this);
        // Loaded once when the views are built. There is no pull-to-refresh here, only the error
        // view's retry.
        presenter.loadPhoneCounsel();
    }

    @Override
    public void showList(List<PhoneBean> phoneBeanList) {
        // Appends without clearing phones first, so each successful answer adds to the numbers
        // already listed.
        if (phoneBeanList != null && !phoneBeanList.isEmpty()){
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            phones.addAll(phoneBeanList);
        }else {
            // A null or empty answer shows the empty view, and phones is left unchanged.
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String msg) {
        // Replaces the list with the error view, which holds the retry control wired up in
        // initViews.
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_refresh:
                presenter.loadPhoneCounsel();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phoneconsult;
    }
}
