/*
 * Lists color choices. A selected bean gets blue text and the selected shape background, and any
 * other bean gets dark text on a gray background. The adapter only reads isSelect, so whoever
 * changes the selection must update the beans and refresh the list.
 */
package cn.com.gallelia.carfinance.adapter;

import android.content.Context;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.module.ColorPlanBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ColorPlanAdapter extends BaseQuickAdapter<ColorPlanBean,BaseViewHolder>{

    private Context context;

    public ColorPlanAdapter(Context context, int layoutResId, List<ColorPlanBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ColorPlanBean item) {
        bindColorPlan(helper,item);
    }

    protected void bindColorPlan(BaseViewHolder holder, final ColorPlanBean bean){
        holder.setText(R.id.tv_name,bean.getColorName());
        holder.setTextColor(R.id.tv_name,bean.isSelect()? context.getResources().getColor(R.color.blue_00): context.getResources().getColor(R.color.black_3c));
        holder.setBackgroundRes(R.id.tv_name,bean.isSelect()? R.drawable.shape_select_color:R.drawable.shape_gray_bg4);

    }
}
