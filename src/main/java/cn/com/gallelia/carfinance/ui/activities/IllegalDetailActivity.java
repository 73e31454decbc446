/*
 * Shows one violation record in full: plate, document number, location, time, status, fine,
 * points, type, detail and payment state. initViews takes the record passed in the "data" extra
 * and asks an IllegalPresenter for the complete record by its id. The presenter answers through
 * showIllegal or onFailure. These either fill the labels and show content, or switch the
 * MultiStateView to its error state.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.presenter.IllegalPresenter;
import cn.com.gallelia.carfinance.util.StatusBarUtils;
import cn.com.gallelia.carfinance.view.IllegalView;
import cn.com.gallelia.carfinance.module.IllegalBean;
import cn.com.gallelia.carfinance.ui.activities.base.BaseActivity;

import com.kennyc.view.MultiStateView;

public class IllegalDetailActivity extends BaseActivity<IllegalPresenter> implements IllegalView {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_carno)
    TextView tvCarno;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_core)
    TextView tvCore;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_orderno)
    TextView tvOrderno;
    @Bind(R.id.multiStateView)
    MultiStateView mMultiStateView;

    /**
     * Only the incoming record's id is used; every value on screen comes from the presenter's
     * reply instead.
     */
    private IllegalBean illegalBean;

    @Bind(R.id.tv_paytype)
    TextView tvPaytype;
    @Override
    protected IllegalPresenter createPresenter() {
        return new IllegalPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTranslucent(this);
        ButterKnife.bind(this);
    }

    /**
     * Fills in the screen. It reads the "data" extra
     * and asks the presenter for the full record by its id. With no extra, no request is sent and
     * the state view is left as it is.
     */
    @Override
    protected void initViews() {
        super.initViews();
        tvTitle.setText("违章详情");
        illegalBean = (IllegalBean) getIntent().getSerializableExtra("data");
        if (illegalBean != null){
            presenter.loadIllegal(illegalBean.getIllegalId());
        }
    }

    /**
     * A null record from the presenter is handled like a failure and shows the error state.
     */
    @Override
    public void showIllegal(IllegalBean illegal) {
        if (illegal != null){
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            tvCarno.setText(illegal.getCarPlateNo());
            tvOrderno.setText(illegal.getDocumentNo());
            tvAddress.setText(illegal.getIllegalLocation());
            tvTime.setText(illegal.getIllegalTime());
            // Processing status 0, 1 and 2 map to three labels; any other value leaves the label
            // empty.
            tvState.setText(illegal.getProcessingStatus()==0?"未处理":1==illegal.getProcessingStatus()?"处理中":2==illegal.getProcessingStatus()?"已处理":"");
            // Colours follow the same codes: 0 red, 1 yellow, 2 green, and any other value falls
            // back to red.
            tvState.setTextColor(illegal.getProcessingStatus()==0?getResources().getColor(R.color.red_fa):1==illegal.getProcessingStatus()?getResources().getColor(R.color.yellow_d3):2==illegal.getProcessingStatus()?getResources().getColor(R.color.green_00):getResources().getColor(R.color.red_fa));
            // Fine and points get their unit suffixes appended, so a fine of 200 is shown as
            // "200元".
            tvMoney.setText(illegal.getIllegalFines()+"元");
            tvCore.setText(illegal.getPointsDeduction()+"分");
            tvType.setText(illegal.getIllegalType());
            tvContent.setText(illegal.getIllegalDetail());
            // Only payment status 1 counts as paid; every other value, including 0, shows the
            // unpaid label.
            tvPaytype.setText(1== illegal.getPaymentStatus()?"已缴费":"未缴费");
        }else {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    }

    /**
     * The error message is not displayed; only the state view changes.
     */
    @Override
    public void onFailure(String errMsg) {
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_illegaldetail;
    }
}
