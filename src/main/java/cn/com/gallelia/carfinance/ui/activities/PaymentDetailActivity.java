/*
 * Shows one order's payment summary in a list header above its paged rent records. initViews reads
 * orderNo, type and orderStatus from the intent, inflates the header, looks up its views by hand
 * and then requests page 1. Pull-to-refresh restarts at page 1, and load-more asks for pageNo.
 * PaymentDetailPresenter answers through showDetail, which merges the records into rentRecords and
 * rewrites the header from the same bean, or through onFailure, which only stops the spinners.
 * pageNo is advanced only after a page that held records.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.adapter.PaymentDetailAdapter;
import cn.com.gallelia.carfinance.app.AppConstants;
import cn.com.gallelia.carfinance.presenter.PaymentDetailPresenter;
import cn.com.gallelia.carfinance.util.StatusBarUtils;
import cn.com.gallelia.carfinance.view.PaymentDetailView;
import cn.com.gallelia.carfinance.module.PaymentDetailBean;
import cn.com.gallelia.carfinance.ui.activities.base.BaseActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class PaymentDetailActivity extends BaseActivity<PaymentDetailPresenter> implements PaymentDetailView {

    @Bind(R.id.rcv)
    RecyclerView recyclerview;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Inflated with no parent and added to the adapter as a header, so it scrolls with the
     * records. The fields below point into it and are filled by showDetail.
     */
    private View headView;

    private TextView tvCarPlateNo;
    private TextView tvOrderNo;
    private TextView tvHasPay;
    private TextView tvFirstType;
    private TextView tvFirstPay;
    private RelativeLayout rlRent;
    private TextView tvPeriod;
    private TextView tvRent;
    private RelativeLayout rlOverdue;
    private TextView tvOverdue;
    private RelativeLayout rlAccelerate;
    private TextView tvAccelerate;
    private RelativeLayout rlMaintain;
    private TextView tvMaintain;
    private LinearLayout llOwn;
    private TextView tvOwnAll;
    private TextView tvOwnRent;
    private TextView tvOwnOverdue;
    private LinearLayout llRecord;
    private TextView tvOvertimeCount;
    private TextView tvDueRentCount;
    private RelativeLayout rlDueRent;
    private RelativeLayout rlDueOvertime;

    private String orderNo;
    /**
     * Order kind from the intent, or -1 when absent. It is sent with every request, and the values
     * 0 and 1 choose the label of the first payment row.
     */
    private int type;
    /**
     * Order state from the intent, or -1 when absent. It is compared with AppConstants.OrderStatus
     * codes to choose the first payment row and to decide whether the arrears block shows.
     */
    private int orderStatus;

    private PaymentDetailAdapter adapter;
    private List<PaymentDetailBean.RentRecord> rentRecords = new ArrayList<>();

    private int pageNo = 1;

    @Override
    protected PaymentDetailPresenter createPresenter(){
        return new PaymentDetailPresenter(this);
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
        orderNo = getIntent().getStringExtra("orderNo");
        type = getIntent().getIntExtra("type",-1);
        orderStatus = getIntent().getIntExtra("orderStatus",-1);
        tvTitle.setText("缴费详情");
        headView = View.inflate(this,R.layout.headview_paymentdetail,null);

        tvCarPlateNo = (TextView) headView.findViewById(R.id.tv_carplatno);
        tvOrderNo = (TextView) headView.findViewById(R.id.tv_orderno);
        tvHasPay = (TextView) headView.findViewById(R.id.tv_haspay);
        tvFirstType = (TextView) headView.findViewById(R.id.tv_first_type);
        tvFirstPay = (TextView) headView.findViewById(R.id.tv_firstpay);
        rlRent = (RelativeLayout) headView.findViewById(R.id.rl_rent);
        tvPeriod = (TextView) headView.findViewById(R.id.tv_period);
        tvRent = (TextView) headView.findViewById(R.id.tv_rent);
        rlOverdue = (RelativeLayout) headView.findViewById(R.id.rl_overdue);
        tvOverdue = (TextView) headView.findViewById(R.id.tv_overdue);
        rlAccelerate = (RelativeLayout) headView.findViewById(R.id.rl_accelerate);
        tvAccelerate = (TextView) headView.findViewById(R.id.tv_accelerate);
        llOwn = (LinearLayout) headView.findViewById(R.id.ll_own);
        tvOwnAll = (TextView) headView.findViewById(R.id.tv_own_all);
        tvOwnRent = (TextView) headView.findViewById(R.id.tv_own_rent);
        tvOwnOverdue = (TextView) headView.findViewById(R.id.tv_own_overdue);
        llRecord = (LinearLayout) headView.findViewById(R.id.ll_record);
        tvOvertimeCount = (TextView) headView.findViewById(R.id.tv_overtimecount);
        tvDueRentCount = (TextView) headView.findViewById(R.id.tv_due_rentcount);
        rlDueRent = (RelativeLayout) headView.findViewById(R.id.rl_due_rent);
        rlDueOvertime = (RelativeLayout) headView.findViewById(R.id.rl_due_overtime);
        rlMaintain = (RelativeLayout) headView.findViewById(R.id.rl_maintain);
        tvMaintain = (TextView) headView.findViewById(R.id.tv_maintain);

        adapter = new PaymentDetailAdapter(this,R.layout.item_paymentdetail,rentRecords);
        recyclerview.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
        });
        recyclerview.setAdapter(adapter);
        adapter.addHeaderView(headView);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                requestRentRecords();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                reloadFirstPage();
            }
        });
        // The first load happens here, once the list and its header are in place.
        reloadFirstPage();
    }

    private void reloadFirstPage(){
        pageNo = 1;
        // Clears any earlier no-more-data mark, so load-more works again after a refresh.
        refreshLayout.setNoMoreData(false);
        requestRentRecords();
    }

    private void requestRentRecords(){
        presenter.loadPaymentDetails(orderNo,type,pageNo);
    }

    @Override
    public void showDetail(PaymentDetailBean paymentDetailBean) {
        if (refreshLayout != null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // Tested before pageNo moves, so an answer to a page-1 request replaces the records
        // instead of appending to them.
        if (pageNo == 1){
            rentRecords.clear();
        }
        // A null bean counts as an empty page. On page 1 the records stay cleared, and the header
        // keeps its previous text because the header block below is skipped.
        List<PaymentDetailBean.RentRecord> rentRecord = paymentDetailBean != null ? paymentDetailBean.getRentRecord() : null;
        if (rentRecord != null && !rentRecord.isEmpty()){
            rentRecords.addAll(rentRecord);
            pageNo++;
        }else {
            // An empty first page gets no footer mark. The empty record list only hides llRecord
            // further down.
            if (pageNo != 1){
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        if (paymentDetailBean != null){
            tvCarPlateNo.setText(paymentDetailBean.getCarPlateNo());
            tvOrderNo.setText(paymentDetailBean.getOrderNo());
            tvHasPay.setText("¥"+paymentDetailBean.getAllPayments());
            // Orders that are being checked, waiting for the first payment or unchecked show the
            // earnest under its own label. All other orders show the down payment, labelled by
            // type. Example: an order in use with type 1 takes the else branch and shows
            // getDownPayments.
            if (orderStatus == AppConstants.OrderStatus.CHECKING.getCode() || orderStatus == AppConstants.OrderStatus.WAIT_FIRSTPAY.getCode() || orderStatus == AppConstants.OrderStatus.UNCHECK.getCode()){
                tvFirstType.setText("订金");
                tvFirstPay.setText("¥"+paymentDetailBean.getEarnest());
            }else {
                tvFirstType.setText(0 == type ? "保证金" : 1 == type ? "首付": "");
                tvFirstPay.setText("¥"+paymentDetailBean.getDownPayments());
            }
            // The rent row's texts are set even while it is hidden, so they are already current
            // when a later answer shows it.
            rlRent.setVisibility(paymentDetailBean.getGrossRent() > 0 ? View.VISIBLE : View.GONE);
            tvPeriod.setText("租金("+paymentDetailBean.getPaid()+"期)");
            tvRent.setText("¥"+paymentDetailBean.getGrossRent());
            // The overdue fine, accelerated depreciation and maintenance rows each appear only for
            // an amount above zero. Zero or less hides the row.
            if (0<paymentDetailBean.getPayOverdueFine()){
                rlOverdue.setVisibility(View.VISIBLE);
                tvOverdue.setText("¥"+paymentDetailBean.getPayOverdueFine());
            }else {
                rlOverdue.setVisibility(View.GONE);
            }
            if(0<paymentDetailBean.getAccelerateDepreciationCost()){
                rlAccelerate.setVisibility(View.VISIBLE);
                tvAccelerate.setText("¥"+paymentDetailBean.getAccelerateDepreciationCost());
            }else {
                rlAccelerate.setVisibility(View.GONE);
            }
            if (0<paymentDetailBean.getMaintainMoney()){
                rlMaintain.setVisibility(View.VISIBLE);
                tvMaintain.setText("¥"+paymentDetailBean.getMaintainMoney());
            }else{
                rlMaintain.setVisibility(View.GONE);
            }
            // The arrears total and the two arrears detail rows are updated only when arrears are
            // above zero. Otherwise they keep what an earlier answer set, and the llOwn check
            // below hides them.
            if (0<paymentDetailBean.getArrears()){
                tvOwnAll.setText("¥" + paymentDetailBean.getArrears());
                if(0<paymentDetailBean.getRent()){
                    rlDueRent.setVisibility(View.VISIBLE);
                    tvDueRentCount.setText("租金欠款("+paymentDetailBean.getRentCount()+"期)");
                    tvOwnRent.setText("¥"+paymentDetailBean.getRent());
                }else {
                    rlDueRent.setVisibility(View.GONE);
                }
                if (0<paymentDetailBean.getNoPayOverdueFine()){
                    rlDueOvertime.setVisibility(View.VISIBLE);
                    tvOwnOverdue.setText("¥"+paymentDetailBean.getNoPayOverdueFine());
                }else {
                    rlDueOvertime.setVisibility(View.GONE);
                }
            }

            // The arrears block shows only for orders that are in use, complete or broken down and
            // that also have arrears above zero. For example, arrears of 500 on an order still
            // being checked stay hidden.
            if (orderStatus == AppConstants.OrderStatus.USING.getCode() || orderStatus == AppConstants.OrderStatus.COMPLETE.getCode() || orderStatus == AppConstants.OrderStatus.BREAK_DOWN.getCode()){
                if (0 < paymentDetailBean.getArrears()){
                    llOwn.setVisibility(View.VISIBLE);
                }else {
                    llOwn.setVisibility(View.GONE);
                }
            }else {
                llOwn.setVisibility(View.GONE);
            }

            // Looks at the merged rentRecords, not only this page, so a later empty page leaves
            // the record section visible.
            if (rentRecords == null ||rentRecords.isEmpty()){
                llRecord.setVisibility(View.GONE);
            }else{
                llRecord.setVisibility(View.VISIBLE);
                // When the overdue count is not above zero, the label is blanked rather than left
                // with text from a previous answer.
                if (0<paymentDetailBean.getOverdue()){
                    tvOvertimeCount.setText("共逾期"+paymentDetailBean.getOverdue()+"次");
                }else{
                    tvOvertimeCount.setText("");
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String msg) {
        // Only the spinners stop. The header, the records and pageNo stay as they were, so a later
        // load-more asks for the same page again.
        if (refreshLayout != null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paymentdetail;
    }
}
