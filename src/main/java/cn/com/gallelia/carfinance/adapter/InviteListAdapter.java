/*
 * Binds one invited member per InviteBean: name, days since registration, deal count and a round
 * avatar. convert delegates to bindItem, and the activity is kept for Glide and the circle
 * transform.
 */
package cn.com.gallelia.carfinance.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.api.RetrofitClient;
import cn.com.gallelia.carfinance.module.InviteBean;
import cn.com.gallelia.carfinance.widget.CircleTransform;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class InviteListAdapter extends BaseQuickAdapter<InviteBean, BaseViewHolder> {

	private Activity activity;

	public InviteListAdapter(int layoutResId, List<InviteBean> data, Activity activity) {
		super(layoutResId, data);

		this.activity = activity;
	}

	@Override
	protected void convert(BaseViewHolder helper, InviteBean item) {

		bindItem(helper, item);
	}

	protected void bindItem(BaseViewHolder helper, InviteBean item) {

		// A null or empty name shows 未知 instead.
		helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getMemberName()) ? "未知" : item.getMemberName());
		helper.setText(R.id.tv_register, "已注册 " + item.getTimeRegister() + "天");
		// With a count above zero, Html.fromHtml builds grey 成交 text with the number in blue, for
		// example 成交 3 单. A zero or negative count shows 暂无成交.
		helper.setText(R.id.tv_count, item.getCustomerNum() > 0 ? Html.fromHtml("<font color=\"#3c3c3c\">成交 </font><font color=\"#0c76b2\">" + item.getCustomerNum() + "</font><font color=\"#3c3c3c\"> 单") : "暂无成交");

		ImageView iv_pic = helper.getView(R.id.iv_pic);

		// The avatar is drawn round through the circle transform, and the default head image is
		// the one passed to error.
		Glide.with(activity)
				.load(RetrofitClient.serverUrl("http://203.0.113.1/image-server/") + item.getImg())
				.error(R.mipmap.member_default_head)
				.transform(new CircleTransform(activity))
				.into(iv_pic);
	}
}
