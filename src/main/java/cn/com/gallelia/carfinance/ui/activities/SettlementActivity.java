/*
 * Shows the settlement statement for one order. initViews reads the order number, type and caller
 * tag from the launching Intent, sets up four vertical lists and asks the presenter for the
 * statement. The presenter replies through showSettlement, which refills the four lists from the
 * bean, hides each fee section that has no items, and chooses what the bottom bar shows. bottom
 * reads the same bean and caller tag, so its action always matches the label that showSettlement
 * set, and it does nothing until a statement has arrived.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.adapter.SettlementAdapter;
import cn.com.gallelia.carfinance.presenter.SettlementPresenter;
import cn.com.gallelia.carfinance.util.StatusBarUtils;
import cn.com.gallelia.carfinance.view.SettlementView;
import cn.com.gallelia.carfinance.module.SettlementBean;
import cn.com.gallelia.carfinance.ui.activities.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SettlementActivity extends BaseActivity<SettlementPresenter> implements SettlementView {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_ordertype)
    TextView tvOrdertype;
    @Bind(R.id.tv_orderno)
    TextView tvOrderno;
    @Bind(R.id.tv_returntype)
    TextView tvReturntype;
    @Bind(R.id.tv_shouldpay)
    TextView tvShouldpay;
    @Bind(R.id.tv_haspay)
    TextView tvHaspay;
    @Bind(R.id.tv_allamount)
    TextView tvAllamount;
    @Bind(R.id.tv_all_formula)
    TextView tvAllFormula;
    @Bind(R.id.ll_haspay)
    LinearLayout llHaspay;
    @Bind(R.id.rcv_carinfo)
    RecyclerView rcvCarinfo;
    @Bind(R.id.rcv_shouldpay)
    RecyclerView rcvShouldpay;
    @Bind(R.id.tv_illegaltotal)
    TextView tvIllegaltotal;
    @Bind(R.id.rcv_illegal)
    RecyclerView rcvIllegal;
    @Bind(R.id.rcv_haspay)
    RecyclerView rcvHaspay;
    @Bind(R.id.ll_shouldpay)
    LinearLayout llShouldpay;
    @Bind(R.id.ll_illegal)
    LinearLayout llIllegal;
    @Bind(R.id.tv_bottom_btn)
    TextView tvBottomBtn;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;

    private String orderNo;
    private String fromSource;
    private int orderType;//0:长租  1:租售
    private int orderStatus;
    /**
     * Passed to the presenter. It stays 0 unless orderType is 0 or 1.
     */
    private int statementType;
    /**
     * Each list is handed to its adapter once, in initViews. showSettlement clears and refills it
     * in place rather than replacing it, so the adapter keeps seeing the same object.
     */
    private List<SettlementBean.SettlementItemBean> carInfoList = new ArrayList<>();
    private List<SettlementBean.SettlementItemBean> shouldPayList = new ArrayList<>();
    private List<SettlementBean.SettlementItemBean> illegalList = new ArrayList<>();
    private List<SettlementBean.SettlementItemBean> hasPayList = new ArrayList<>();
    private SettlementAdapter carInfoAdapter, shouldPayAdapter, illegalAdapter, hasPayAdapter;
    /**
     * Null until showSettlement stores the first result. bottom checks this before acting.
     */
    private SettlementBean settlementBean;

    @Override
    protected SettlementPresenter createPresenter() {
        // The presenter gets this activity as its SettlementView and reports results back through
        // showSettlement.
        return new SettlementPresenter(this);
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
        tvTitle.setText("结算单");
        // A missing int extra defaults to -1, which matches neither order type.
        orderNo = getIntent().getStringExtra("orderNo");
        orderType = getIntent().getIntExtra("type", -1);
        orderStatus = getIntent().getIntExtra("orderStatus", -1);
        fromSource = getIntent().getStringExtra("from");
        //车辆信息
        carInfoAdapter = new SettlementAdapter(R.layout.item_settlement, carInfoList, this);
        // All four lists share the item layout and a vertical LinearLayoutManager. The empty
        // ItemDecoration adds no spacing or divider.
        rcvCarinfo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcvCarinfo.addItemDecoration(new RecyclerView.ItemDecoration() {});
        rcvCarinfo.setAdapter(carInfoAdapter);
        //应付费用
        shouldPayAdapter = new SettlementAdapter(R.layout.item_settlement, shouldPayList, this);
        rcvShouldpay.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcvShouldpay.addItemDecoration(new RecyclerView.ItemDecoration() {});
        rcvShouldpay.setAdapter(shouldPayAdapter);
        //罚款费用
        illegalAdapter = new SettlementAdapter(R.layout.item_settlement, illegalList, this);
        rcvIllegal.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcvIllegal.addItemDecoration(new RecyclerView.ItemDecoration() {});
        rcvIllegal.setAdapter(illegalAdapter);
        //已付费用
        hasPayAdapter = new SettlementAdapter(R.layout.item_settlement, hasPayList, this);
        rcvHaspay.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcvHaspay.addItemDecoration(new RecyclerView.ItemDecoration() {});
        rcvHaspay.setAdapter(hasPayAdapter);
        // 根据orderType 确定 statementType
        if (orderType == 0) {
            // Worked mapping: orderType 0 sends statementType 2, and orderType 1 sends 1. Any
            // other value, including the -1 default, leaves statementType at 0.
            statementType = 2;
        } else if (orderType == 1) {
            statementType = 1;
        }
        //加载结算单
        presenter.loadSettlement(orderNo, statementType);
    }

    /**
     * 结算单显示
     */
    @Override
    public void showSettlement(SettlementBean settlementBean) {
        // Kept so that bottom can act on this statement later.
        this.settlementBean = settlementBean;
        // The label comes from the Intent's orderType, not from the bean. A value of -1 gives
        // empty text.
        tvOrdertype.setText(orderType == 0 ? "长租订单" : (orderType == 1 ? "租售订单" : ""));
        tvOrderno.setText(settlementBean.getOrderNo());
        // sourceType 1 or 2 shows the early-return label, and 3 shows the normal-end label. Any
        // other value leaves the field blank.
        tvReturntype.setText(1 == settlementBean.getSourceType() ||
                2 == settlementBean.getSourceType() ? "提前还车" : (3 == settlementBean.getSourceType() ? "正常结束" : ""));
        //车辆信息
        carInfoList.clear();
        // A null list is left out, as the visibility blocks below allow for it.
        if (settlementBean.getCarInfoList() != null) carInfoList.addAll(settlementBean.getCarInfoList());
        // The adapter is notified after clear and addAll because its backing list was changed in
        // place.
        carInfoAdapter.notifyDataSetChanged();
        //应付费用
        shouldPayList.clear();
        if (settlementBean.getShouldPayList() != null) shouldPayList.addAll(settlementBean.getShouldPayList());
        shouldPayAdapter.notifyDataSetChanged();
        //罚款费用
        illegalList.clear();
        if (settlementBean.getIllegalList() != null) illegalList.addAll(settlementBean.getIllegalList());
        illegalAdapter.notifyDataSetChanged();
        //已付费用
        hasPayList.clear();
        if (settlementBean.getPayList() != null) hasPayList.addAll(settlementBean.getPayList());
        hasPayAdapter.notifyDataSetChanged();
        //应付 不为空则展示
        if (settlementBean.getShouldPayList() != null && !settlementBean.getShouldPayList().isEmpty()) {
            // The section total is written only when the section is shown. A hidden section keeps
            // whatever text it had before.
            llShouldpay.setVisibility(View.VISIBLE);
            tvShouldpay.setText(settlementBean.getTotalPayableAmount());
        } else {
            llShouldpay.setVisibility(View.GONE);
        }
        //罚款 不为空则展示
        if (settlementBean.getIllegalList() != null && !settlementBean.getIllegalList().isEmpty()) {
            llIllegal.setVisibility(View.VISIBLE);
            tvIllegaltotal.setText(settlementBean.getIllegalSumAmount());
        } else {
            llIllegal.setVisibility(View.GONE);
        }
        //已付费用 不为空则展示
        if (settlementBean.getPayList() != null && !settlementBean.getPayList().isEmpty()) {
            llHaspay.setVisibility(View.VISIBLE);
            tvHaspay.setText(settlementBean.getAlreadPayment());
        } else {
            llHaspay.setVisibility(View.GONE);
        }
        //实付合计
        tvAllamount.setText(settlementBean.getStatementAmount());
        //实付合计公式
        tvAllFormula.setText(settlementBean.getStatementAmountFormula());
        // The bottom bar appears only when from is "my". Then isPay 1 shows the pay button, 2
        // shows the refund-waiting label, and any other value hides the bar. Putting the literal
        // first means a null from extra simply takes the else branch.
        if ("my".equals(fromSource)) {
            if (1 == settlementBean.getIsPay()) {
                llBottom.setVisibility(View.VISIBLE);
                tvBottomBtn.setText("去支付");
            } else if (2 == settlementBean.getIsPay()) {
                llBottom.setVisibility(View.VISIBLE);
                tvBottomBtn.setText("等待退款");
            } else {
                llBottom.setVisibility(View.GONE);
            }
        } else {
            llBottom.setVisibility(View.GONE);
        }
    }

    /**
     * 底部操作
     */
    @OnClick(R.id.tv_bottom_btn)
    void bottom() {
        // A tap that arrives before showSettlement has run has no statement to act on, so it is
        // ignored.
        if (settlementBean == null) {
            return;
        }
        // These branches repeat the conditions in showSettlement, so the action matches the label
        // on the button.
        if ("my".equals(fromSource)) {
            if (1 == settlementBean.getIsPay()) {//去支付
                // The order type passed on comes from the bean's getType, not from the Intent's
                // type extra.
                Intent intent = new Intent(this, ChoosePayActivity.class);
                intent.putExtra("orderNo", settlementBean.getOrderNo());
                intent.putExtra("orderType", settlementBean.getType());
                startActivity(intent);
                // Finishing here removes this screen from the back stack, so returning from the
                // payment screen does not land on this statement again.
                finish();
            } else if (2 == settlementBean.getIsPay()) {//等待退款
                // In the refund-waiting state, the tap only shows a toast telling the user to get
                // the refund offline.
                showToast("您好,请线下进行退款");
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // Supplies the layout that the base activity inflates.
        return R.layout.activity_settlement;
    }
}
