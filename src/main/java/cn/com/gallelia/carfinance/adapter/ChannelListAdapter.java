/*
 * Lists channels, one row per ChannelBean, showing store name, address and two counts.
 */
package cn.com.gallelia.carfinance.adapter;

import android.content.Context;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.module.ChannelBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChannelListAdapter extends BaseQuickAdapter<ChannelBean,BaseViewHolder>{

    private Context context;

    public ChannelListAdapter(Context context,int layoutResId, List<ChannelBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChannelBean item) {
        bindChannel(helper,item);
    }

    /**
     * All four texts are set on every bind, so nothing carries over from a recycled row.
     */
    protected void bindChannel(BaseViewHolder holder, final ChannelBean bean){
        holder.setText(R.id.tv_name,bean.getStoreName());
        holder.setText(R.id.tv_address,bean.getAddrDetail());

        holder.setText(R.id.tv_talk,bean.getTokerNumber());
        holder.setText(R.id.tv_deal,bean.getTransactionNumber());
    }



}
