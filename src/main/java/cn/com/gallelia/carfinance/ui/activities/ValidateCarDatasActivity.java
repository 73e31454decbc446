/*
 * Collects the car inspection for a pickup or a return: mileage, fuel level from a seek bar, a
 * remark, inspection photos, and contract photos with a contract number. initViews reads an
 * ExternalInspectionBean from the "datas" extra and sets the title, then wires the remark counter,
 * the seek bar, the two photo grids and the mileage input filter. next() validates the form,
 * copies it into that bean and starts ValidateCarAffirmActivity for a result. Picked photos and
 * the confirmation result both return through onActivityResult. When confirmation reports status
 * "s", that result is passed back up and this screen closes.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.adapter.ValidateMugAdapter;
import cn.com.gallelia.carfinance.callback.ActionCallback;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.util.ImagePicker;
import cn.com.gallelia.carfinance.util.StatusBarUtils;
import cn.com.gallelia.carfinance.module.ExternalInspectionBean;
import cn.com.gallelia.carfinance.module.ValidateMugBean;
import cn.com.gallelia.carfinance.ui.activities.base.BaseActivity;
import cn.com.gallelia.carfinance.widget.FullyGridLayoutManager;
import cn.com.gallelia.carfinance.widget.GridSpacingItemDecoration;
import cn.com.gallelia.carfinance.widget.IBubbleSeekBar;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 取、还车验车信息
 */
public class ValidateCarDatasActivity extends BaseActivity<BasePresenter> implements ActionCallback {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_mileage)
    EditText etMileage;
    @Bind(R.id.et_mark)
    EditText etMark;
    @Bind(R.id.tv_oil)
    TextView tvOil;
    @Bind(R.id.tv_confine)
    TextView tvConfine;
    @Bind(R.id.i_seekbar)
    IBubbleSeekBar seekBar;

    @Bind(R.id.rv_validate_mug)
    RecyclerView rv_validate_mug;


    @Bind(R.id.et_contract)
    EditText etContract;
    @Bind(R.id.rv_contract)
    RecyclerView rvContract;
    @Bind(R.id.ll_contract)
    LinearLayout llContract;
    @Bind(R.id.rl_contract)
    RelativeLayout rlContract;
    
    /**
     * Colours for the remark counter: gray while the remark is at most 200 characters, red once it
     * passes 200.
     */
    private static final int colorGray = Color.parseColor("#FF888888");
    private static final int colorRed = Color.parseColor("#ed3d3d");

    /**
     * Both grids use the same adapter class and item layout. Each one starts from its own call to
     * ValidateMugBean.getValidateMugDatas(): this one with a max count of 2 for inspection photos,
     * contractMugAdapter with 3 for contract photos.
     */
    ValidateMugAdapter validateMugAdapter;
    ValidateMugAdapter contractMugAdapter;

    /**
     * Set when a grid cell is tapped; until then onActivityResult has no picker to forward results
     * to.
     */
    private ImagePicker photoPicker;

    /**
     * Used as the request code when opening the confirmation screen, and again as the result code
     * passed back to this screen's caller.
     */
    public final int requestAffirmCode = 0x1022;
    /**
     * Read from the "datas" extra in initViews; next() writes the entered form values into this
     * object before passing it on.
     */
    private ExternalInspectionBean inspectionBean;

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_validate_cardatas;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate, so ButterKnife looks up the views in the layout that the
        // base class has set by then.
        StatusBarUtils.setTranslucent(this);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        super.initViews();

        inspectionBean = getIntent().getParcelableExtra("datas");

        if (inspectionBean != null) {
            // Business types 1 and 3 get the pickup title; any other value gets the return title.
            // Both branches show the contract section.
            if (inspectionBean.getCheckBizType() == 1 || inspectionBean.getCheckBizType() == 3) {
                //取车前验车
                rlContract.setVisibility(View.VISIBLE);
                llContract.setVisibility(View.VISIBLE);
                tvTitle.setText("取车验车单数据");
            } else {
                //还车验车
                rlContract.setVisibility(View.VISIBLE);
                llContract.setVisibility(View.VISIBLE);
                tvTitle.setText("还车验车单数据");
            }
        }

        // These run after the intent bean is read. They only attach listeners and adapters to the
        // bound views.
        initMarkWatcher();
        initSeekBar();
        initMugAdapters();

        //设置小数位数控制
        etMileage.addTextChangedListener(new TextWatcher() {

            // Allows one digit after the decimal point in the mileage.
            int decimalDigits = 1;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // 小数位数超出限制时截断多余的位数
                if (s.toString().contains(".")) {
                    // Example "12.34": length 5, the point is at index 2, and 5-1-2 = 2 > 1, so
                    // the text is cut to index 2+1+1 = 4, giving "12.3". setText fires this
                    // watcher again with "12.3", which passes. The cursor moves to the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > decimalDigits) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + decimalDigits + 1);
                        etMileage.setText(s);
                        etMileage.setSelection(s.length());
                    }
                }

                // 如果第一个字符是."转化成0."
                if (s.toString().trim().startsWith(".")) {
                    // A leading point is completed with a zero: ".5" becomes "0.5", and the cursor
                    // goes after "0.".
                    s = "0" + s;
                    etMileage.setText(s);
                    etMileage.setSelection(2);
                }

                // 以0开头且第二位不是小数点时只保留0
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    // A leading zero is kept only when it is followed by a point: "05" is reset to
                    // "0", while "0.5" is left alone. The return skips nothing further, since this
                    // is the last check.
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etMileage.setText(s.subSequence(0, 1));
                        etMileage.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Both grids show three columns with 8dp spacing. Tapping a cell opens the photo picker, and a
     * successful pick appends the local path to the grid that was tapped.
     */
    private void initMugAdapters() {
        //验车照
        validateMugAdapter = new ValidateMugAdapter(R.layout.item_validatemug, ValidateMugBean.getValidateMugDatas(), this);
        rv_validate_mug.setLayoutManager(new FullyGridLayoutManager(this, 3));
        rv_validate_mug.addItemDecoration(new GridSpacingItemDecoration(
                SizeUtils.dp2px(8),
                SizeUtils.dp2px(8), 5));
        validateMugAdapter.setMaxCount(2);
        rv_validate_mug.setAdapter(validateMugAdapter);
        validateMugAdapter.setClickListener(new ValidateMugAdapter.ClickListener() {
            @Override
            public void onClick(ValidateMugBean bean) {
                // Stored in the field so that onActivityResult can hand the picker result back to
                // it.
                photoPicker = ImagePicker.getInstance();
                photoPicker.pickPhoto(ValidateCarDatasActivity.this, new ImagePicker.PhotoPickCallback() {
                    @Override
                    public void onSuccess(String localPath) {
                        // The path is added to the inspection grid only; next() later collects it
                        // from that adapter's beans.
                        validateMugAdapter.addImage(localPath);
                    }

                    @Override
                    public void onFailure(String error) {
                        // A failed pick leaves the grid unchanged and shows the picker's error
                        // text.
                        showToast(error);
                    }
                });
            }
        });

        //合同
        contractMugAdapter = new ValidateMugAdapter(R.layout.item_validatemug, ValidateMugBean.getValidateMugDatas(), this);
        rvContract.setLayoutManager(new FullyGridLayoutManager(this, 3));
        rvContract.addItemDecoration(new GridSpacingItemDecoration(
                SizeUtils.dp2px(8),
                SizeUtils.dp2px(8), 5));
        contractMugAdapter.setMaxCount(3);
        rvContract.setAdapter(contractMugAdapter);
        contractMugAdapter.setClickListener(new ValidateMugAdapter.ClickListener() {
            @Override
            public void onClick(ValidateMugBean bean) {
                photoPicker = ImagePicker.getInstance();
                photoPicker.pickPhoto(ValidateCarDatasActivity.this, new ImagePicker.PhotoPickCallback() {
                    @Override
                    public void onSuccess(String localPath) {
                        // The path is added to the contract grid, which next() reads separately
                        // from the inspection photos.
                        contractMugAdapter.addImage(localPath);
                    }

                    @Override
                    public void onFailure(String error) {
                        showToast(error);
                    }
                });
            }
        });
    }

    private void initSeekBar() {
        seekBar.setOnProgressChangedListener(new IBubbleSeekBar.OnProgressChangedListener() {

            @Override
            public void onProgressChanged(IBubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                // The float progress is shown as text. next() reads this label back as the oil
                // value, so the label text is what gets submitted.
                tvOil.setText(String.valueOf(progressFloat));
            }

            @Override
            public void onActionUp(IBubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

            }

            @Override
            public void onFinally(IBubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }
        });
    }

    private void initMarkWatcher() {
        etMark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the live count against 200; for example, 205 characters shows "205/200" in
                // red. Input is not cut off, and next() does not check the length.
                tvConfine.setText(String.format("%1$d/200", s.length()));
                if (s.length() > 200) {
                    tvConfine.setTextColor(colorRed);
                } else {
                    tvConfine.setTextColor(colorGray);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.bt_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.bt_next)
    public void next() {
        // Checks run in order: mileage must be non-empty, then at least two inspection images.
        // Each failing check shows a toast and stops. Contract photos and the contract number are
        // not required.
        String mileage = etMileage.getText().toString();
        String remark = etMark.getText().toString();
        String oil = tvOil.getText().toString();
        List<ValidateMugBean> beans = validateMugAdapter.getBeans();
        if (EmptyUtils.isEmpty(mileage)) {
            showToast("请输入车辆公里数");
            return;
        } else {
            List<String> imgUrls = new ArrayList<>();
            for (ValidateMugBean bean : beans) {
                // Only beans with a nonzero tag are counted as images; entries with tag 0 are
                // skipped.
                if (bean.tag != 0) {
                    imgUrls.add(bean.imgUrl);
                }
            }

            if (imgUrls.size() < 2) {
                showToast("必须上传两张验车凭证照片");
                return;
            }

            //合同相关
            String contractNo = etContract.getText().toString().trim();
            List<ValidateMugBean> contractBeans = contractMugAdapter.getBeans();
            List<String> contracts = new ArrayList<>();
            for (ValidateMugBean bean : contractBeans) {
                if (bean.tag != 0) {
                    contracts.add(bean.imgUrl);
                }
            }
            // The contract images are collected the same way, with tag 0 skipped, and stored along
            // with the trimmed contract number.
            inspectionBean.setContractImg(contracts);
            inspectionBean.setContractNo(contractNo);

            inspectionBean.setMileage(mileage);
            inspectionBean.setOil(oil);
            inspectionBean.setRemark(remark);
            inspectionBean.setOilImg(imgUrls);
            // The total oil value is always set to the fixed string "16", whatever the seek bar
            // shows.
            inspectionBean.setTotalOil("16");
            //进入下一个界面
            Intent intent = new Intent(this, ValidateCarAffirmActivity.class);
            intent.putExtra("datas", inspectionBean);
            // The result comes back in onActivityResult under requestAffirmCode.
            startActivityForResult(intent, requestAffirmCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from the confirmation screen that has data and a "status" extra equal to
        // "s" closes this screen. That data is forwarded to the caller.
        if (requestCode == requestAffirmCode && data != null && "s".equals(data.getStringExtra("status"))) {
            setResult(requestAffirmCode, data);
            finish();
            return;
        }
        if (photoPicker != null) {
            // Every other result, including a non-success return from confirmation, goes to the
            // photo picker, provided one has been created.
            photoPicker.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy clears the bound view fields so they no longer hold
        // views of the destroyed screen.
        ButterKnife.unbind(this);
    }
}
