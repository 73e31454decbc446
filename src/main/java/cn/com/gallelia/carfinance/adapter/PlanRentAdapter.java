/*
 * Shows PlanlistBean long-rent plans, reading the long-rent fields instead of the rent-sale ones.
 * Each row gets the deposit, the long-rent tenancy and the monthly payment. Each money amount goes
 * through formatWan and has its unit picked from the raw value.
 */
package cn.com.gallelia.carfinance.adapter;

import android.app.Activity;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.module.PlanlistBean;
import cn.com.gallelia.carfinance.util.AppUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PlanRentAdapter extends BaseQuickAdapter<PlanlistBean, BaseViewHolder> {

    private Activity activity;

    public PlanRentAdapter(int layoutResId, List<PlanlistBean> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanlistBean item) {
        bindPlanRent(helper, item);
    }

    protected void bindPlanRent(BaseViewHolder helper, final PlanlistBean planlistBean) {
        // The first-payment view shows the deposit field, not the down payment.
        helper.setText(R.id.tv_firstpay, AppUtils.formatWan(planlistBean.getPaymentDeposit()));
        // The unit is picked from the raw deposit: 10000 or more gives 万, and anything less gives
        // 元.
        helper.setText(R.id.tv_money_unit, planlistBean.getPaymentDeposit() >= 10000 ? "万" : "元");
        // The empty-string concatenation sends the tenancy as text, so setText does not treat the
        // number as a string resource id.
        helper.setText(R.id.tv_period,   planlistBean.getLongRentTenancy() + "");
        helper.setText(R.id.tv_monthpay, AppUtils.formatWan(  planlistBean.getLongRentPaymentMonth()));
        helper.setText(R.id.tv_month_unit,planlistBean.getLongRentPaymentMonth() >= 10000 ? "万" : "元");
    }
}
