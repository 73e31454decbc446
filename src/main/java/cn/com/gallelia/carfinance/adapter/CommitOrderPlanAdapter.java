/*
 * Lists finance plans in one of two layouts fixed by mode at construction. Mode 0 shows deposit,
 * term and monthly payment from the long-rent fields. Mode 1 adds a type label and shows down
 * payment, term and monthly payment from the rent-to-sale fields. Any other mode sets no
 * description text. In every mode, isSelect picks the background and text colors.
 */
package cn.com.gallelia.carfinance.adapter;

import android.content.Context;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.util.AppUtils;
import cn.com.gallelia.carfinance.module.PlanlistBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CommitOrderPlanAdapter extends BaseQuickAdapter<PlanlistBean,BaseViewHolder>{

    private Context context;
    private final int mode;

    public CommitOrderPlanAdapter(Context context, int mode, int layoutResId, List<PlanlistBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanlistBean item) {
        bindPlan(helper,item);
    }

    protected void bindPlan(BaseViewHolder holder, final PlanlistBean bean){
        if (0==mode){
            double paymentDeposit = bean.getPaymentDeposit();
            // AppUtils.formatWan formats the amount; amounts of 10000 or more get the 万 suffix and
            // smaller ones 元. Example: 15000 ends in 万, 8000 in 元.
            holder.setText(R.id.tv_des0,"保证金 "+AppUtils.formatWan(paymentDeposit)+(paymentDeposit>=10000?"万":"元")+"  |  "+bean.getLongRentTenancy()+"期");
            holder.setText(R.id.tv_des1,"月供 "+bean.getLongRentPaymentMonth()+"元");
        }else if(1==mode){
            // Type 1 and type 2 map to two labels; any other type gives an empty label.
            holder.setText(R.id.tv_type,1==bean.getType()?"网约车":2==bean.getType()?"非网约车":"");
            double paymentDown = bean.getPaymentDown();
            holder.setText(R.id.tv_des0,"首付 "+AppUtils.formatWan(paymentDown)+(paymentDown>=10000?"万":"元")+"  |  "+bean.getRentSaleTenancy()+"期");
            holder.setText(R.id.tv_des1,"月供 "+bean.getRentSalePaymentMonth()+"元");
        }

        holder.setBackgroundRes(R.id.ll_content,bean.isSelect()? R.drawable.shape_select_color:R.drawable.shape_gray_bg4);

        // tv_type is visible only in mode 1, yet its background is still set in every mode.
        holder.setVisible(R.id.tv_type,1==mode);
        holder.setBackgroundRes(R.id.tv_type,bean.isSelect()? R.drawable.shape_blue_bg:R.drawable.shape_gray_bg5);
        holder.setTextColor(R.id.tv_des0,bean.isSelect()? context.getResources().getColor(R.color.blue_00): context.getResources().getColor(R.color.black_3c));
        holder.setTextColor(R.id.tv_des1,bean.isSelect()? context.getResources().getColor(R.color.blue_00): context.getResources().getColor(R.color.black_3c));


    }
}
