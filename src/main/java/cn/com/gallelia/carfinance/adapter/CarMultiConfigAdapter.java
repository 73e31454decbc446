/*
 * Shows car parameters grouped into sections. The base section adapter decides, for each
 * ParamMultiBean, whether convertHead or convert runs. Headers display their head text, and
 * ordinary entries display one ParamList's name and value.
 */
package cn.com.gallelia.carfinance.adapter;

import android.app.Activity;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.module.CarDetail;
import cn.com.gallelia.carfinance.module.ParamMultiBean;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CarMultiConfigAdapter extends BaseSectionQuickAdapter< ParamMultiBean<CarDetail.ParamList>,BaseViewHolder> {

    private Activity activity;

    public CarMultiConfigAdapter(Activity activity, int layoutResId, int sectionHeadResId, List<ParamMultiBean<CarDetail.ParamList>> data) {
        super(layoutResId, sectionHeadResId, data);
        this.activity = activity;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ParamMultiBean<CarDetail.ParamList> item) {
        bindHead(helper,item);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ParamMultiBean<CarDetail.ParamList> item) {
        bindItem(helper,item);
    }
    protected void bindHead(BaseViewHolder holder, ParamMultiBean<CarDetail.ParamList> bean){
        holder.setText(R.id.tv_headname,bean.getHead());
    }

    /**
     * Exactly one of the two divider views is visible. A row whose data is marked bottom shows
     * tv_rough and hides tv_thin; any other row does the reverse. Both are set on every bind, so a
     * recycled row never keeps a stale divider.
     */
    protected void bindItem(BaseViewHolder holder, ParamMultiBean<CarDetail.ParamList> bean){
        holder.setText(R.id.tv_configname,bean.getData().getCparamName());
        holder.setText(R.id.tv_configvalue,bean.getData().getCparamValue());
        holder.setVisible(R.id.tv_thin,!bean.getData().isBottom());
        holder.setVisible(R.id.tv_rough,bean.getData().isBottom());
    }
}
