/*
 * Lists dialog options. A selected bean gets blue text and its right-hand icon shown, and any
 * other bean gets dark text with the icon hidden.
 */
package cn.com.gallelia.carfinance.adapter;

import android.content.Context;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.module.DialogListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DialogListAdapter extends BaseQuickAdapter<DialogListBean,BaseViewHolder>{

    private Context context;

    public DialogListAdapter(Context context, int layoutResId, List<DialogListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DialogListBean item) {
        bindDialogItem(helper,item);
    }

    protected void bindDialogItem(BaseViewHolder holder, final DialogListBean bean){
        holder.setText(R.id.tv_item,bean.getContent());
        holder.setTextColor(R.id.tv_item,bean.isSelect()? context.getResources().getColor(R.color.blue_00): context.getResources().getColor(R.color.black_3c));
        holder.setVisible(R.id.iv_right,bean.isSelect());
    }
}
