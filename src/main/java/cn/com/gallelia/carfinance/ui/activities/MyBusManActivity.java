/*
 * Shows the salesman whose id arrives in the "id" intent extra. initViews asks the
 * SalesmanPresenter to load it, and results reach this activity through the SalesManView callbacks
 * showSalesMan and onFailure. A non-null bean fills the detail views and switches the
 * MultiStateView to content; a null bean or a failure switches it to empty. The bean is kept in
 * salesMan, which the call and copy handlers check first, so they do nothing until a load has
 * succeeded. Calling goes through a confirmation dialog and a CALL_PHONE permission check.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.api.RetrofitClient;
import cn.com.gallelia.carfinance.module.MemberBean;
import cn.com.gallelia.carfinance.module.SalesManBean;
import cn.com.gallelia.carfinance.presenter.SalesmanPresenter;
import cn.com.gallelia.carfinance.ui.activities.base.BaseActivity;
import cn.com.gallelia.carfinance.util.CacheUtils;
import cn.com.gallelia.carfinance.util.DialogHelper;
import cn.com.gallelia.carfinance.util.StatusBarUtils;
import cn.com.gallelia.carfinance.view.SalesManView;

import com.bumptech.glide.Glide;
import com.kennyc.view.MultiStateView;

public class MyBusManActivity extends BaseActivity<SalesmanPresenter> implements SalesManView {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_pic)
    ImageView ivPic;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_shop)
    TextView tvShop;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_wechat)
    TextView tvWechat;
    @Bind(R.id.tv_email)
    TextView tvEmail;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.multiStateView)
    MultiStateView multiStateView;
    /**
     * Null until showSalesMan receives a non-null bean; every handler below tests it before use.
     */
    private SalesManBean salesMan;
    private String salesManId;
    //复制
    ClipboardManager clipboardManager;
    ClipData clipData;
    //会员
    private MemberBean member;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mybusman;
    }

    @Override
    protected SalesmanPresenter createPresenter() {
        return new SalesmanPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //使状态栏透明
        StatusBarUtils.setTranslucent(this);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Null when the extra is absent; it is passed to the presenter unchanged.
        salesManId = getIntent().getStringExtra("id");
        tvTitle.setText("我的业务员");
        member = CacheUtils.get("member", MemberBean.class);
        presenter.loadSalesman(salesManId);
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
    }

    @Override
    public void showSalesMan(SalesManBean salesManBean) {
        this.salesMan = salesManBean;
        if (salesMan != null) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            // The picture URL is the serverUrl result plus the salesman's avatar path; a failed
            // load shows default_bg.
            Glide.with(this).load(RetrofitClient.serverUrl("http://203.0.113.10/image-server/") + salesManBean.getImgAvatar()).error(R.mipmap.default_bg).into(ivPic);
            // Each empty or null field shows 未知 instead; for example, a bean with no email puts 未知
            // in tvEmail.
            tvName.setText(TextUtils.isEmpty(salesManBean.getRealName()) ? "未知" : salesManBean.getRealName());
            tvShop.setText(TextUtils.isEmpty(salesManBean.getStoreName()) ? "未知" : salesManBean.getStoreName());
            tvPhone.setText(TextUtils.isEmpty(salesManBean.getPhone()) ? "未知" : salesManBean.getPhone());
            tvWechat.setText(TextUtils.isEmpty(salesManBean.getMicroSignal()) ? "未知" : salesManBean.getMicroSignal());
            tvEmail.setText(TextUtils.isEmpty(salesManBean.getEmail()) ? "未知" : salesManBean.getEmail());
            tvAddress.setText(TextUtils.isEmpty(salesManBean.getAddrDetail()) ? "未知" : salesManBean.getAddrDetail());
        } else {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }
    }

    @Override
    public void onFailure(String msg) {
        // A failure shows the same empty state as a null result, while salesMan keeps any earlier
        // value.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
    }

    @OnClick(R.id.tv_makephone)
    void tvMakephone() {
        // No dialog appears when the phone is null or empty, since there is no number to dial.
        if (salesMan != null && !TextUtils.isEmpty(salesMan.getPhone())) {
            // The dialog has an empty title and shows the number in its message; only onConfirm
            // acts, and onCancel does nothing.
            DialogHelper.showMessageDialog(this, "", "拨打电话：" + salesMan.getPhone(),
                    new DialogHelper.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // ACTION_CALL places the call directly instead of opening the dialer,
                            // which is why it needs CALL_PHONE.
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + salesMan.getPhone()));
                            // The call is only made when CALL_PHONE is already granted; otherwise
                            // the permission is asked for and the user confirms again.
                            if (ActivityCompat.checkSelfPermission(MyBusManActivity.this, Manifest.permission.CALL_PHONE) !=
                                    PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(MyBusManActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                                return;
                            }
                            startActivity(intent);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }
    }

    /**
     * A tap before the salesman has loaded copies nothing.
     */
    @OnClick(R.id.tv_copy0)
    void tvCopy0() {
        if (salesMan == null) return;
        // Copies the raw WeChat id from the bean, not the 未知 label shown for empty values.
        clipData = ClipData.newPlainText("text", salesMan.getMicroSignal());
        clipboardManager.setPrimaryClip(clipData);
        showToast("已复制到剪贴板");
    }

    @OnClick(R.id.tv_copy1)
    void tvCopy1() {
        if (salesMan == null) return;
        // Copies the raw email, not the 未知 label shown when it is empty.
        clipData = ClipData.newPlainText("text", salesMan.getEmail());
        clipboardManager.setPrimaryClip(clipData);
        showToast("已复制到剪贴板");
    }

    @OnClick(R.id.tv_copy2)
    void tvCopy2() {
        if (salesMan == null) return;
        // Copies the raw address detail, not the 未知 label shown when it is empty.
        clipData = ClipData.newPlainText("text", salesMan.getAddrDetail());
        clipboardManager.setPrimaryClip(clipData);
        showToast("已复制到剪贴板");
    }

}
