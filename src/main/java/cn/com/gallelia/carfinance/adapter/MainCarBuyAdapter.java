/*
 * Binds each CarListBean into a shared car card set up for purchase. The purchase block is shown
 * and the other sections hidden, then the model name, market price and guide price line are
 * filled. convert delegates to bindItem, and the context serves Glide.
 */
package cn.com.gallelia.carfinance.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.api.RetrofitClient;
import cn.com.gallelia.carfinance.module.CarListBean;
import cn.com.gallelia.carfinance.util.MoneyFormatter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MainCarBuyAdapter extends BaseQuickAdapter<CarListBean, BaseViewHolder> {

	private Context context;

	public MainCarBuyAdapter(int layoutResId, List<CarListBean> data, Context mContext) {
		super(layoutResId, data);

		this.context = mContext;
	}

	@Override
	protected void convert(BaseViewHolder helper, CarListBean item) {

		bindItem(helper, item);
	}

	protected void bindItem(BaseViewHolder helper, CarListBean item) {

		ImageView iv_carpic = helper.getView(R.id.iv_carpic);

		// The same default picture is passed to both placeholder and error, and the image path is
		// appended to a fixed server prefix as is.
		Glide.with(context).load(RetrofitClient.serverUrl("http://203.0.113.1/image-server/") + item.getUrl()).placeholder(R.mipmap.default_bg2).error(R.mipmap.default_bg2).into(iv_carpic);

		// The item layout holds several alternative sections; each bind hides all but ll_buy, so a
		// reused card shows only the purchase view.
		helper.setVisible(R.id.ll_bang, false);
		helper.setVisible(R.id.tv_bang, false);

		helper.setVisible(R.id.ll_buy, true);

		helper.setVisible(R.id.ll_buyrent, false);
		helper.setVisible(R.id.ll_rent, false);

		helper.setText(R.id.tv_title, item.getCarModelName());

		//价格换算为万元
		double m_price = MoneyFormatter.divide(item.getMarketPrice(), 10000);
		double g_price = MoneyFormatter.divide(item.getVendorGuidePrice(), 10000);
		// The discount is computed from the already converted values, so it is in the same 万 unit
		// as they are.
		double discount = MoneyFormatter.subtract(g_price, m_price);
		// String.valueOf prints the double as Java renders it, so a whole 15 shows as 15.0, and no
		// 万 suffix is added to this field.
		helper.setText(R.id.tv_maketprice, String.valueOf(m_price));
		helper.setText(R.id.tv_guideprice, "指导价：" + g_price + "万    降" + discount + "万");
	}
}
