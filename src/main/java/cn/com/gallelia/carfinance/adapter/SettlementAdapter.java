/*
 * Binds SettlementBean.SettlementItemBean entries as name-and-value rows. The framework calls
 * convert per row, and bindSettlement copies the item's name and value into two text views.
 */
package cn.com.gallelia.carfinance.adapter;

import android.app.Activity;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.module.SettlementBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SettlementAdapter extends BaseQuickAdapter<SettlementBean.SettlementItemBean, BaseViewHolder> {
    private Activity activity;

    public SettlementAdapter(int layoutResId, List<SettlementBean.SettlementItemBean> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, SettlementBean.SettlementItemBean item) {
        bindSettlement(helper, item);
    }

    /**
     * Both texts are overwritten on every bind, so a recycled row shows only the current item's
     * pair.
     */
    protected void bindSettlement(BaseViewHolder helper, SettlementBean.SettlementItemBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_value, item.getValue());
    }

}
