/*
 * Lists car parameters, one row per CarDetail.ParamList, with its name and value in two text
 * views.
 */
package cn.com.gallelia.carfinance.adapter;

import android.app.Activity;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.module.CarDetail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CarConfigAdapter extends BaseQuickAdapter<CarDetail.ParamList,BaseViewHolder>{

    private Activity activity;

    public CarConfigAdapter(int layoutResId, List<CarDetail.ParamList> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarDetail.ParamList item) {
        bindConfig(helper,item);
    }

    /**
     * Both texts are written on every bind, so a recycled row never shows an earlier parameter's
     * name or value.
     */
    protected void bindConfig(BaseViewHolder holder, CarDetail.ParamList bean){
        holder.setText(R.id.tv_configname,bean.getCparamName());
        holder.setText(R.id.tv_configvalue,bean.getCparamValue());
    }


}
