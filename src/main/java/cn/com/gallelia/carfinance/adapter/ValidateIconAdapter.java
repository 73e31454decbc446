/*
 * Displays each icon record as an image plus a caption, taking the image from iconResId and the
 * text from txt. No taps are handled and the records are never changed here, so a change shows
 * only once the list is updated and the adapter is notified from outside.
 */
package cn.com.gallelia.carfinance.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.module.ValidateIconBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ValidateIconAdapter extends BaseQuickAdapter<ValidateIconBean, BaseViewHolder> {

    private Context mContext;
    private List<ValidateIconBean> iconList;

    public ValidateIconAdapter(int layoutResId, @Nullable List<ValidateIconBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
        this.iconList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ValidateIconBean item) {
        bindIcon(helper, item);
    }

    protected void bindIcon(BaseViewHolder helper, ValidateIconBean bean) {
        helper.setImageResource(R.id.iv_icon, bean.iconResId)
                .setText(R.id.tv_txt, bean.txt);
    }

}
