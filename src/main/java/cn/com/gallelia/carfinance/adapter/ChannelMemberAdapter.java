/*
 * Lists channel members. Each row shows an avatar that Glide loads from an image base address
 * joined with the member's picture path, the member's name, and a registration line. The deal
 * count is rendered from HTML font tags so that parts of one TextView take different colors.
 */
package cn.com.gallelia.carfinance.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.api.RetrofitClient;
import cn.com.gallelia.carfinance.module.ChannelMemberBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChannelMemberAdapter extends BaseQuickAdapter<ChannelMemberBean,BaseViewHolder>{

    private Context context;
    /**
     * The same referrer text is appended to every row's registration line.
     */
    private final String referrer;

    public ChannelMemberAdapter(Context context,int layoutResId, List<ChannelMemberBean> data,String referrer) {
        super(layoutResId, data);
        this.context = context;
        this.referrer=referrer;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChannelMemberBean item) {
        bindMember(helper,item);
    }

    protected void bindMember(BaseViewHolder holder, final ChannelMemberBean bean){
        ImageView iv_pic = holder.getView(R.id.iv_pic);
        // The default head image shows while loading and also when the load fails.
        Glide.with(context).load(RetrofitClient.serverUrl("http://203.0.113.10/image-server/")+bean.getMemberUrL()).placeholder(R.mipmap.member_default_head)
                .error(R.mipmap.member_default_head).into(iv_pic);

        holder.setText(R.id.tv_name,bean.getMemberName());
        holder.setText(R.id.tv_register,"已注册"+bean.getMemberRegisterDay()+"天，推荐自"+referrer);

        TextView tv_count = holder.getView(R.id.tv_count);

        // A positive count shows three colored parts with the number in the middle; zero or a
        // negative count shows a single "no deals yet" text.
        if (bean.getTransactionNumber()>0){
            tv_count.setText(Html.fromHtml("<font color=\"#3c3c3c\">成交</font><font color=\"#003589\">"+bean.getTransactionNumber()+"</font><font color=\"#3c3c3c\">单</font>"));
        }else {
            tv_count.setText(Html.fromHtml("<font color=\"#3c3c3c\">暂无成交</font>"));
        }
    }



}
