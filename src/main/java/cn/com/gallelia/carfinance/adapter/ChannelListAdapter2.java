/*
 * Lists the people of one channel, one row per StoreDetailList, showing a name with its type in
 * parentheses, a phone number and two counts.
 */
package cn.com.gallelia.carfinance.adapter;

import android.content.Context;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.module.ChannelDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChannelListAdapter2 extends BaseQuickAdapter<ChannelDetailBean.StoreDetailList,BaseViewHolder>{

    private Context context;

    public ChannelListAdapter2(Context context, int layoutResId, List<ChannelDetailBean.StoreDetailList> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChannelDetailBean.StoreDetailList item) {
        bindChannelDetail(helper,item);
    }

    protected void bindChannelDetail(BaseViewHolder holder, final ChannelDetailBean.StoreDetailList bean){
        // Example: nickname X with type name Y shows "X (Y)".
        holder.setText(R.id.tv_name,bean.getNickname()+" ("+bean.getSalesmanTypeName()+")");
        holder.setText(R.id.tv_address,bean.getPhone());
        // Appending "" turns each count into a String, so setText receives text. Example: a count
        // of 5 shows "5".
        holder.setText(R.id.tv_talk,bean.getTuokeCount()+"");
        holder.setText(R.id.tv_deal,bean.getSumOrderCount()+"");
    }

}
