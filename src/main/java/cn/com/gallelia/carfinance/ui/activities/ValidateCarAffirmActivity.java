/*
 * Confirmation step of a car inspection. It reads the inspection passed in as a Parcelable, prints
 * a summary of it and asks the presenter for the order's details. On submit it stamps the
 * inspection with the lessee, the inspector and the time before sending it. The order reply
 * arrives in showCheckCarOrder and is kept for submit; the submit reply arrives in onSuccess or
 * onFailure.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.module.CheckCarOrderBean;
import cn.com.gallelia.carfinance.module.ExternalInspectionBean;
import cn.com.gallelia.carfinance.module.MemberBean;
import cn.com.gallelia.carfinance.presenter.CheckCarOrderPresenter;
import cn.com.gallelia.carfinance.ui.activities.base.BaseActivity;
import cn.com.gallelia.carfinance.util.CacheUtils;
import cn.com.gallelia.carfinance.util.StatusBarUtils;
import cn.com.gallelia.carfinance.view.CheckCarOrderView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 验车确认: shows the order's inspection form and the inspection from the earlier screens, submits
 * it, and returns status "s" to ValidateCarDatasActivity once it is saved.
 */
public class ValidateCarAffirmActivity extends BaseActivity<CheckCarOrderPresenter> implements CheckCarOrderView {

    private TextView tvOrder;
    private ExternalInspectionBean inspectionBean;
    private CheckCarOrderBean checkCarOrder;

    @Override
    protected CheckCarOrderPresenter createPresenter() {
        return new CheckCarOrderPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_validate_car_affirm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTranslucent(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The "datas" extra must be present, because everything below dereferences inspectionBean
        // at once.
        inspectionBean = getIntent().getParcelableExtra("datas");
        int checkBizType = inspectionBean.getCheckBizType();
        // checkBizType 1 or 3 gives the pick-up title; 2 or any other value gives the return
        // title.
        setTitle(checkBizType == 1 || checkBizType == 3 ? "取车验车确认" : "还车验车确认");
        tvOrder = (TextView) findViewById(R.id.tv_check_order);

        StringBuilder text = new StringBuilder();
        text.append("车辆公里数：").append(inspectionBean.getMileage()).append(" km\n");
        text.append("油量：").append(inspectionBean.getOil()).append("/").append(inspectionBean.getTotalOil()).append("\n");
        text.append("外观检查：").append(inspectionBean.getExternalInspection().size()).append("面\n");
        // An empty list prints 无; otherwise the items are joined with 、, so a list of A and B
        // prints A、B.
        text.append("内部检查：").append(inspectionBean.getInternalInspection().isEmpty() ? "无" : TextUtils.join("、", inspectionBean.getInternalInspection())).append("\n");
        text.append("验车凭证：").append(inspectionBean.getOilImg().size()).append("张\n");
        // Contract number followed by its image count in full-width brackets; for example, a
        // contract with two images ends in （2张）.
        text.append("合同编号：").append(inspectionBean.getContractNo()).append("（").append(inspectionBean.getContractImg().size()).append("张）\n");
        text.append("备注：").append(inspectionBean.getRemark());
        ((TextView) findViewById(R.id.tv_inspection)).setText(text);

        findViewById(R.id.bt_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        presenter.loadCheckCarOrder(inspectionBean.getOrderNo(), checkBizType);
    }

    /**
     * The lessee is the order's member; the current user is the member doing the inspection.
     */
    private void submit() {
        // If submit is tapped before the order reply arrives, checkCarOrder is still null and
        // memberNo keeps whatever the passed-in inspection carried.
        if (checkCarOrder != null) {
            inspectionBean.setMemberNo(checkCarOrder.getMemberNo());
        }
        // The inspector is the logged-in member cached under "member"; with no cached member,
        // currentUserNo is left as it came.
        MemberBean member = CacheUtils.get("member", MemberBean.class);
        if (member != null) {
            inspectionBean.setCurrentUserNo(member.getMemberNo());
        }
        // Time stamped at submit in yyyy-MM-dd HH:mm:ss, on the 24-hour clock.
        inspectionBean.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        presenter.submitExternalInspection(inspectionBean);
    }

    @Override
    public void showCheckCarOrder(CheckCarOrderBean bean) {
        // Kept so that submit can copy the order's memberNo into the inspection.
        checkCarOrder = bean;
        tvOrder.setText("订单号：" + bean.getOrderNo() + "\n车牌号：" + bean.getCarPlateNo() + "\n车型：" + bean.getCarModelName()
                + "\n承租人：" + bean.getRealname() + "  " + bean.getPhone());
    }

    @Override
    public void onSuccess(Object result) {
        showToast("提交成功");
        // The caller reads status "s" from the result Intent together with RESULT_OK.
        Intent data = new Intent();
        data.putExtra("status", "s");
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onFailure(String msg) {
        showToast(msg);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }
}
