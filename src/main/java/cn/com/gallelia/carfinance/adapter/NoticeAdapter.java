/*
 * Binds MsgBean messages into notice rows. Each row shows the push time, title and content, and an
 * unread marker whose visibility depends on the read status.
 */
package cn.com.gallelia.carfinance.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.module.MsgBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NoticeAdapter extends BaseQuickAdapter<MsgBean, BaseViewHolder> {

    private Context context;

    public NoticeAdapter(Context context, int layoutResId, List<MsgBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgBean item) {
        bindNotice(helper, item);
    }

    protected void bindNotice(BaseViewHolder helper, MsgBean item) {
        helper.setText(R.id.tv_time, item.getPushTime());
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());
        ImageView ivUnread = helper.getView(R.id.iv_unread);
        // A read status of 0 shows the unread marker; any other value hides it.
        if (0 == item.getReadStatus()) {
            ivUnread.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the marker's space in the layout, so the row text does not shift
            // between read and unread messages.
            ivUnread.setVisibility(View.INVISIBLE);
        }
    }
}
