/*
 * Binds the customer's own order list. Each MyOrderListBean fills one row with the car picture,
 * order type, dates, amounts and status label, plus a single action button, tv_commit. The
 * button's text, colours and visibility come from the raw status code. convert delegates every row
 * to bindItem. In every listed case the switch sets tv_commit and tv_divide to the same
 * visibility, so the divider appears only with the button.
 */
package cn.com.gallelia.carfinance.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.api.RetrofitClient;
import cn.com.gallelia.carfinance.app.AppConstants.OrderStatus;
import cn.com.gallelia.carfinance.module.MyOrderListBean;
import cn.com.gallelia.carfinance.util.AppUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FragmentMyOrderAdapter extends BaseQuickAdapter<MyOrderListBean, BaseViewHolder> {

	/**
	 * Used as the Glide context and to read the button colours.
	 */
	private Activity activity;

	public FragmentMyOrderAdapter(int layoutResId, List<MyOrderListBean> data, Activity activity) {
		super(layoutResId, data);

		this.activity = activity;
	}

	@Override
	protected void convert(BaseViewHolder helper, MyOrderListBean item) {

		bindItem(helper, item);
	}

	protected void bindItem(BaseViewHolder helper, MyOrderListBean item) {

		ImageView iv_carpic = helper.getView(R.id.iv_carpic);

		// The picture path is appended to the server prefix; default_bg2 replaces a failed load,
		// and no placeholder is set while loading.
		Glide.with(activity).load(RetrofitClient.serverUrl("http://203.0.113.1/image-server/") + item.getUrl()).error(R.mipmap.default_bg2).into(iv_carpic);

		//状态 0-长租 1-租售
		helper.setText(R.id.tv_ordertype, item.getType() == 0 ? "长租" : 1 == item.getType() ? "租售" : "");

		helper.setText(R.id.tv_first_type, item.getType() == 0 ? "保证金" : 1 == item.getType() ? "首付" : "");

		TextView iv_type = helper.getView(R.id.iv_type);
		iv_type.setBackgroundResource(item.getType() == 0 ? R.color.red_fa : R.color.yellow_d3);

		// These nine states show the submission date; the rest show the lease span from car
		// handover to order finish.
		if (item.getOrderStatus() == OrderStatus.PREPAIR.getCode() ||
				item.getOrderStatus() == OrderStatus.WAIT_CONFIRM.getCode() ||
				item.getOrderStatus() == OrderStatus.WAIT_DEPOSIT.getCode() ||
				item.getOrderStatus() == OrderStatus.CHECKING.getCode() ||
				item.getOrderStatus() == OrderStatus.WAIT_FIRSTPAY.getCode() ||
				item.getOrderStatus() == OrderStatus.WAIT_GIVECAR.getCode() ||
				item.getOrderStatus() == OrderStatus.UNCHECK.getCode() ||
				item.getOrderStatus() == OrderStatus.BACKOUT_APPLYING.getCode() ||
				item.getOrderStatus() == OrderStatus.BACKOUT.getCode()) {
			helper.setText(R.id.tv_ordertime, "提单  " + item.getOrderCreateDate());
		} else {
			helper.setText(R.id.tv_ordertime, "租期  " + item.getCarHandoverTime() + " 至 " + item.getOrderFinishDate());
		}

		helper.setText(R.id.tv_carname, item.getCarModelName());
		// Only the plate number goes into tv_carno; this list shows no customer details.
		helper.setText(R.id.tv_carno, item.getCarPlateNo());

		// The unit is chosen from the raw amount: 10000 gets 万 and 9999.99 gets 元.
		helper.setText(R.id.tv_firstpay, AppUtils.formatWan(item.getMoney()) + (item.getMoney() >= 10000 ? "万" : "元"));
		helper.setText(R.id.tv_allperiod, item.getTenancy() + "期");
		helper.setText(R.id.tv_monthpay, "月租" + AppUtils.formatWan(item.getPaymentMonth()) + (item.getPaymentMonth() >= 10000 ? "万" : "元"));

		//审核中
		if (OrderStatus.CHECKING.getCode() == item.getOrderStatus()) {
			if (1 == item.getExtCencorDocs()) {//待补资料
				helper.setText(R.id.tv_orderstatus, "审核中 待补资料");
			} else {
				helper.setText(R.id.tv_orderstatus, "审核中");
			}
		} else {
			// Every status except checking takes its text from OrderStatus.getLabelByCode.
			helper.setText(R.id.tv_orderstatus, OrderStatus.getLabelByCode(item.getOrderStatus()));
		}

		TextView tv_commit = helper.getView(R.id.tv_commit);
		// The cases use raw codes rather than OrderStatus; a code that no case lists leaves
		// tv_commit's text, colours and visibility as they were.
		switch (item.getOrderStatus()) {
			case 0://草稿订单
				helper.setVisible(R.id.tv_commit, true);
				helper.setVisible(R.id.tv_divide, true);
				tv_commit.setText("草稿");

				tv_commit.setTextColor(activity.getResources().getColor(R.color.blue_00));
				tv_commit.setBackgroundResource(R.drawable.shape_blue_circle);

				break;
			// Codes 0 and 1 use the outlined blue style; 2, 4, 6 and 9 use the filled blue style
			// with white text.
			case 1:
				helper.setVisible(R.id.tv_commit, true);
				helper.setVisible(R.id.tv_divide, true);

				tv_commit.setText("取消订单");

				tv_commit.setTextColor(activity.getResources().getColor(R.color.blue_00));
				tv_commit.setBackgroundResource(R.drawable.shape_blue_circle);

				break;
			case 2:

				helper.setVisible(R.id.tv_commit, true);
				helper.setVisible(R.id.tv_divide, true);

				tv_commit.setText("付订金");

				tv_commit.setTextColor(activity.getResources().getColor(R.color.white));
				tv_commit.setBackgroundResource(R.drawable.shape_blue_btn);

				break;
			case 3:
				// Text and colours are set before the check, so they are ready whenever the button
				// shows; it is visible only when extra documents are requested.
				tv_commit.setText("补充资料");

				tv_commit.setTextColor(activity.getResources().getColor(R.color.white));
				tv_commit.setBackgroundResource(R.drawable.shape_blue_btn);

				if (1 == item.getExtCencorDocs()) {//待补资料
					helper.setVisible(R.id.tv_commit, true);
					helper.setVisible(R.id.tv_divide, true);
				} else {
					helper.setVisible(R.id.tv_commit, false);
					helper.setVisible(R.id.tv_divide, false);
				}

				break;
			case 4:
				helper.setVisible(R.id.tv_commit, true);
				helper.setVisible(R.id.tv_divide, true);

				tv_commit.setText("付首付款");

				tv_commit.setTextColor(activity.getResources().getColor(R.color.white));
				tv_commit.setBackgroundResource(R.drawable.shape_blue_btn);

				break;
			case 5:
				helper.setVisible(R.id.tv_commit, false);
				helper.setVisible(R.id.tv_divide, false);
				break;
			case 6:

				tv_commit.setText("付租金");

				tv_commit.setTextColor(activity.getResources().getColor(R.color.white));
				tv_commit.setBackgroundResource(R.drawable.shape_blue_btn);

				// The rent button shows when the order is in arrears (any nonzero isArrearage), or
				// when it is not in arrears and isPay is 1; isArrearage 0 with isPay 0 hides it.
				if (0 == item.getIsArrearage()) {
					if (1 == item.getIsPay()) {
						helper.setVisible(R.id.tv_commit, true);
						helper.setVisible(R.id.tv_divide, true);
					} else {
						helper.setVisible(R.id.tv_commit, false);
						helper.setVisible(R.id.tv_divide, false);
					}
				} else {
					helper.setVisible(R.id.tv_commit, true);
					helper.setVisible(R.id.tv_divide, true);
				}

				break;
			// Codes 5, 7, 8, 98 and 99 never offer an action.
			case 7:
				helper.setVisible(R.id.tv_commit, false);
				helper.setVisible(R.id.tv_divide, false);
				break;
			case 8:
				helper.setVisible(R.id.tv_commit, false);
				helper.setVisible(R.id.tv_divide, false);
				break;
			case 9:
				helper.setVisible(R.id.tv_commit, true);
				helper.setVisible(R.id.tv_divide, true);

				tv_commit.setText("重新提单");

				tv_commit.setTextColor(activity.getResources().getColor(R.color.white));
				tv_commit.setBackgroundResource(R.drawable.shape_blue_btn);
				break;
			case 98:
				helper.setVisible(R.id.tv_commit, false);
				helper.setVisible(R.id.tv_divide, false);
				break;
			case 99:
				helper.setVisible(R.id.tv_commit, false);
				helper.setVisible(R.id.tv_divide, false);
				break;
		}

		// The listener is attached on every bind, even when tv_commit is hidden.
		helper.setOnClickListener(R.id.tv_commit, new OnItemChildClickListener());
	}
}
