/*
 * Shows PlanlistBean rent-sale plans. Each row gets a vehicle-use type label, the down payment,
 * the rent-sale tenancy and the monthly rent-sale payment. Both money amounts are shown through
 * formatWan, each with a unit chosen by a 10000 cut-off.
 */
package cn.com.gallelia.carfinance.adapter;

import android.app.Activity;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.module.PlanlistBean;
import cn.com.gallelia.carfinance.util.AppUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PlanAdapter extends BaseQuickAdapter<PlanlistBean, BaseViewHolder> {

    private Activity activity;

    public PlanAdapter(int layoutResId, List<PlanlistBean> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanlistBean item) {
        bindPlan(helper, item);
    }

    protected void bindPlan(BaseViewHolder helper, final PlanlistBean planlistBean) {
        // Type 1 reads 网约车 (ride-hailing car) and type 2 reads 非网约车 (not a ride-hailing car). Any
        // other type sets empty text, which clears a label left in a recycled row.
        helper.setText(R.id.tv_type, 1 == planlistBean.getType() ? "网约车" : (2 == planlistBean.getType() ? "非网约车" : ""));
        helper.setText(R.id.tv_paymentdown, AppUtils.formatWan(planlistBean.getPaymentDown()));
        // The unit comes from the raw down payment: 20000 gives 万 and 6000 gives 元.
        helper.setText(R.id.tv_money_unit, planlistBean.getPaymentDown() >= 10000 ? "万" : "元");
        // Appending an empty string passes the tenancy to setText as text. A bare int would be
        // taken by BaseViewHolder.setText as a string resource id.
        helper.setText(R.id.tv_saletenancy, planlistBean.getRentSaleTenancy() + "");
        helper.setText(R.id.tv_monthrent, AppUtils.formatWan(  planlistBean.getRentSalePaymentMonth()));
        // The monthly unit uses the same cut-off on the raw monthly amount: 10000 or more gives 万.
        helper.setText(R.id.tv_month_unit,planlistBean.getRentSalePaymentMonth() >= 10000 ? "万" : "元");
    }
}
