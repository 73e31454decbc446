/*
 * Lets the user add supplementary images to an order. The order number and type come from the
 * launching intent, the presenter loads the required items into a RecyclerView through
 * AddinfoAdapter, and the commit button validates the adapter's data before submitting it. Image
 * results arrive through onActivityResult and go to the shared ImagePicker instance. Success shows
 * a toast and closes the screen; showMessage reports a failed submission.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.adapter.AddinfoAdapter;
import cn.com.gallelia.carfinance.presenter.OrderInfoPresenter;
import cn.com.gallelia.carfinance.util.StatusBarUtils;
import cn.com.gallelia.carfinance.util.ImagePicker;
import cn.com.gallelia.carfinance.view.AddInfoView;
import cn.com.gallelia.carfinance.module.AddInfoBean;
import cn.com.gallelia.carfinance.ui.activities.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class AddInformationActivity extends BaseActivity<OrderInfoPresenter> implements AddInfoView {
    private String tag = AddInformationActivity.class.getSimpleName();

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_orderno)
    TextView tvOrderno;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.tv_commit)
    TextView tvCommit;

    private AddinfoAdapter adapter;
    private ImagePicker imagePicker;
    /**
     * Set to 2 for a long-rent order (type 0) and 1 for a rent-to-sell order (type 1); it stays 0
     * for any other type.
     */
    private int orderKind;
    /**
     * Shared by reference with the adapter, so showList refills it in place instead of replacing
     * it.
     */
    private List<AddInfoBean> infoList = new ArrayList<>();
    private String orderNo;
    private int orderType;

    @Override
    protected OrderInfoPresenter createPresenter() {
        return new OrderInfoPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addinformation;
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
        tvTitle.setText("补充资料");
        orderNo = getIntent().getStringExtra("orderNo");
        // Defaults to -1 when the extra is absent, which matches neither branch below and leaves
        // the order label unset and orderKind at 0.
        orderType = getIntent().getIntExtra("type", -1);

        imagePicker = ImagePicker.getInstance();
        if (orderType == 0) {
            tvOrderno.setText("长租订单[" + orderNo + "]");
            orderKind = 2;
        } else if (1 == orderType) {
            tvOrderno.setText("租售订单[" + orderNo + "]");
            orderKind = 1;
        }
        // The adapter gets the same ImagePicker instance that onActivityResult forwards to.
        adapter = new AddinfoAdapter(R.layout.item_addinformation, infoList, this, imagePicker);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
        });
        recyclerview.setAdapter(adapter);

        // Loads with the mapped kind, not the raw type; for example, type 0 loads with kind 2.
        presenter.loadAddInfo(orderNo, orderKind);

    }

    @Override
    public void showList(List<AddInfoBean> beans) {
        infoList.clear();
        infoList.addAll(beans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(Object object) {
        showToast("提交成功");
        finish();
    }

    @Override
    public void onFailure(String errorMsg) {

    }

    @Override
    public void showMessage(String msg) {
        // The presenter's message is ignored; every call shows the fixed "submission failed,
        // please complete the information" toast.
        showToast("提交失败，请完善资料");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (imagePicker != null) {
            // Every result is forwarded, whatever its request code.
            imagePicker.onActivityResult(requestCode, resultCode, data);
        }
    }


    @OnClick(R.id.tv_commit)
    void commit() {
        // A non-empty warning from the adapter blocks submission and is shown unchanged.
        String warningMsg = adapter.getWarning();
        if (!TextUtils.isEmpty(warningMsg)) {
            showToast(warningMsg);
            return;
        }
        String uploadJson = adapter.buildUploadData();
        // An empty upload string means no image was chosen, so nothing is sent.
        if (TextUtils.isEmpty(uploadJson)) {
            showToast("未上传图片");
            return;
        }


        Log.e(tag, "commit ==>" + uploadJson);
        // Only orderNo and the JSON are sent; orderKind is not part of the submission.
        presenter.submitSupplement(orderNo, uploadJson);

    }
}
