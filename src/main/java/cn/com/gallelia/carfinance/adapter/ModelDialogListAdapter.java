/*
 * Shows DialogListBean entries as selectable chips. Each row displays the item's content, and its
 * isSelect flag switches both the background shape and the text color between the selected and
 * normal styles.
 */
package cn.com.gallelia.carfinance.adapter;

import android.content.Context;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.module.DialogListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ModelDialogListAdapter extends BaseQuickAdapter<DialogListBean, BaseViewHolder> {
    private Context context;

    public ModelDialogListAdapter(Context context, int layoutResId, List<DialogListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DialogListBean item) {
        bindModelDialog(helper, item);
    }

    protected void bindModelDialog(BaseViewHolder helper, DialogListBean item) {
        helper.setText(R.id.tv_name, item.getContent());
        // Both the background and the color are set on every bind, so a recycled chip never keeps
        // the selected look of an earlier item.
        helper.setBackgroundRes(R.id.tv_name, item.isSelect() ?R.drawable.shape_model_bg_sel : R.drawable.shape_model_bg);
        // The colors are resolved through the context's Resources at each bind, which is why the
        // adapter keeps the context passed to its constructor.
        helper.setTextColor(R.id.tv_name, item.isSelect() ? context.getResources().getColor(R.color.blue_00) :context.getResources().getColor(R.color.black_3c) );
    }
}
