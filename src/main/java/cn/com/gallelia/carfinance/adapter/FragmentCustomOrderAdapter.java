/*
 * Binds one order row per MyOrderListBean, with a button row that depends on the mode passed in.
 * Mode 2 offers confirm, cancel, dunning or resubmit actions, mode 3 offers hand-over and return
 * inspections, and any other mode skips the buttons entirely. convert hands every row to bindItem.
 * bindItem first fills the shared fields (car picture, order type, dates, amounts, status label)
 * and then sets the visibility, text and colours of ll_btns, tv_btn0, tv_btn1 and tv_divide. The
 * branches set these explicitly because row views are reused, so a value left unset would keep
 * what an earlier order put there.
 */
package cn.com.gallelia.carfinance.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.api.RetrofitClient;
import cn.com.gallelia.carfinance.app.AppConstants;
import cn.com.gallelia.carfinance.app.AppConstants.OrderStatus;
import cn.com.gallelia.carfinance.module.MyOrderListBean;
import cn.com.gallelia.carfinance.util.AppUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FragmentCustomOrderAdapter extends BaseQuickAdapter<MyOrderListBean, BaseViewHolder> {

	/**
	 * Host activity, used as the Glide context and to read the button colours from resources.
	 */
	private Activity activity;
	/**
	 * Fixed at construction; only the values 2 and 3 select a button layout in bindItem.
	 */
	private final int mode;

	public FragmentCustomOrderAdapter(int mode, int layoutResId, List<MyOrderListBean> data, Activity activity) {
		super(layoutResId, data);

		this.activity = activity;
		this.mode = mode;
	}

	@Override
	protected void convert(BaseViewHolder helper, MyOrderListBean item) {

		bindItem(helper, item);
	}

	/**
	 * Runs on every bind, including recycled rows, so any view state it sets must be set again for
	 * each item.
	 */
	protected void bindItem(BaseViewHolder helper, MyOrderListBean item) {

		ImageView iv_carpic = helper.getView(R.id.iv_carpic);

		// The bean's picture path is appended to the server prefix, and default_bg2 is shown when
		// loading fails.
		Glide.with(activity).load(RetrofitClient.serverUrl("http://203.0.113.1/image-server/") + item.getUrl()).error(R.mipmap.default_bg2).into(iv_carpic);

		//状态 0-长租 1-租售
		helper.setText(R.id.tv_ordertype, item.getType() == 0 ? "长租" : 1 == item.getType() ? "租售" : "");

		// Type 0 labels the upfront sum as a deposit (保证金) and type 1 as a down payment (首付); any
		// other type gets empty text.
		helper.setText(R.id.tv_first_type, item.getType() == 0 ? "保证金" : 1 == item.getType() ? "首付" : "");

		TextView iv_type = helper.getView(R.id.iv_type);
		// Only type 0 gets the red badge; type 1 and any unknown type fall through to yellow.
		iv_type.setBackgroundResource(item.getType() == 0 ? R.color.red_fa : R.color.yellow_d3);

		// Orders in these nine states show their submission date; every other state, USING among
		// them, shows the lease span from car handover to order finish date.
		if (item.getOrderStatus() == AppConstants.OrderStatus.PREPAIR.getCode() ||
				item.getOrderStatus() == AppConstants.OrderStatus.WAIT_CONFIRM.getCode() ||
				item.getOrderStatus() == AppConstants.OrderStatus.WAIT_DEPOSIT.getCode() ||
				item.getOrderStatus() == AppConstants.OrderStatus.CHECKING.getCode() ||
				item.getOrderStatus() == AppConstants.OrderStatus.WAIT_FIRSTPAY.getCode() ||
				item.getOrderStatus() == AppConstants.OrderStatus.WAIT_GIVECAR.getCode() ||
				item.getOrderStatus() == AppConstants.OrderStatus.UNCHECK.getCode() ||
				item.getOrderStatus() == AppConstants.OrderStatus.BACKOUT_APPLYING.getCode() ||
				item.getOrderStatus() == AppConstants.OrderStatus.BACKOUT.getCode()) {
			helper.setText(R.id.tv_ordertime, "提单  " + item.getOrderCreateDate());
		} else {
			helper.setText(R.id.tv_ordertime, "租期  " + item.getCarHandoverTime() + " 至 " + item.getOrderFinishDate());
		}

		helper.setText(R.id.tv_carname, item.getCarModelName());
		// tv_carno shows the customer's name and phone separated by a space; the plate goes to
		// tv_carno2.
		helper.setText(R.id.tv_carno, item.getCustomerName() + " " + item.getCustomerPhone());
		helper.setText(R.id.tv_carno2, item.getCarPlateNo());

		// The unit follows the raw amount, not the formatted text: 25000 gets 万 and 9999 gets 元.
		helper.setText(R.id.tv_firstpay, AppUtils.formatWan(item.getMoney()) + (item.getMoney() >= 10000 ? "万" : "元"));
		helper.setText(R.id.tv_allperiod, item.getTenancy() + "期");
		helper.setText(R.id.tv_monthpay, "月租" + AppUtils.formatWan(item.getPaymentMonth()) + (item.getPaymentMonth() >= 10000 ? "万" : "元"));

		//审核中
		if (OrderStatus.CHECKING.getCode() == item.getOrderStatus()) {
			// Only the checking state distinguishes pending extra documents; every other status
			// takes its label from OrderStatus.getLabelByCode.
			if (1 == item.getExtCencorDocs()) {//待补资料
				helper.setText(R.id.tv_orderstatus, "审核中 待补资料");
			} else {
				helper.setText(R.id.tv_orderstatus, "审核中");
			}
		} else {
			helper.setText(R.id.tv_orderstatus, OrderStatus.getLabelByCode(item.getOrderStatus()));
		}

		TextView tv_btn0 = helper.getView(R.id.tv_btn0);
		TextView tv_btn1 = helper.getView(R.id.tv_btn1);

		if (2 == mode) {

			// Relies on the numeric order of status codes: WAIT_GIVECAR and every higher code,
			// UNCHECK included, take this branch, while lower codes go to the confirm/cancel
			// branch below.
			if (item.getOrderStatus() >= OrderStatus.WAIT_GIVECAR.getCode()) {

				// Arrears produce a dunning button only for states below UNCHECK; an UNCHECK order
				// in arrears falls to the resubmit case instead.
				if (1 == item.getIsArrearage() && item.getOrderStatus() < OrderStatus.UNCHECK.getCode()) {//欠款时显示催款

					helper.setVisible(R.id.ll_btns, true);
					helper.setVisible(R.id.tv_btn0, false);
					helper.setVisible(R.id.tv_btn1, true);
					helper.setVisible(R.id.tv_divide, true);

					helper.setText(R.id.tv_btn1, "催款");
					tv_btn1.setTextColor(activity.getResources().getColor(R.color.white));
					tv_btn1.setBackgroundResource(R.drawable.shape_red_btn);
				} else {

					// UNCHECK shows both buttons, resubmit (重新提单) filled blue and end order (结束订单)
					// outlined; any other state from WAIT_GIVECAR up without this case hides the
					// whole button row.
					if (item.getOrderStatus() == OrderStatus.UNCHECK.getCode()) {

						helper.setVisible(R.id.ll_btns, true);
						helper.setVisible(R.id.tv_btn0, true);
						helper.setVisible(R.id.tv_btn1, true);
						helper.setVisible(R.id.tv_divide, true);

						tv_btn0.setTextColor(activity.getResources().getColor(R.color.white));
						tv_btn0.setBackgroundResource(R.drawable.shape_blue_btn);

						tv_btn1.setTextColor(activity.getResources().getColor(R.color.blue_00));
						tv_btn1.setBackgroundResource(R.drawable.shape_blue_circle);

						tv_btn0.setText("重新提单");
						tv_btn1.setText("结束订单");
					} else {

						helper.setVisible(R.id.ll_btns, false);
						helper.setVisible(R.id.tv_btn0, false);
						helper.setVisible(R.id.tv_btn1, false);
						helper.setVisible(R.id.tv_divide, false);
					}
				}
			} else {

				// Below WAIT_GIVECAR the cancel button (撤单) is always shown; only WAIT_CONFIRM
				// also shows 确认, and for other states tv_btn0 gets the 变更车型 text but stays hidden.
				if (item.getOrderStatus() == OrderStatus.WAIT_CONFIRM.getCode()) {
					helper.setText(R.id.tv_btn0, "确认");
					helper.setText(R.id.tv_btn1, "撤单");

					helper.setVisible(R.id.tv_btn0, true);
				} else {
					helper.setText(R.id.tv_btn0, "变更车型");
					helper.setText(R.id.tv_btn1, "撤单");

					helper.setVisible(R.id.tv_btn0, false);
				}

				helper.setVisible(R.id.ll_btns, true);
				helper.setVisible(R.id.tv_btn1, true);
				helper.setVisible(R.id.tv_divide, true);

				// Colours are set again here because the dunning branch may have painted tv_btn1
				// white on red when this row view held another order.
				tv_btn0.setTextColor(activity.getResources().getColor(R.color.white));
				tv_btn0.setBackgroundResource(R.drawable.shape_blue_btn);

				tv_btn1.setTextColor(activity.getResources().getColor(R.color.blue_00));
				tv_btn1.setBackgroundResource(R.drawable.shape_blue_circle);
			}
		} else if (3 == mode) {

			// In mode 3 only WAIT_GIVECAR and USING show a button; other states hide the container,
			// also on a recycled row.
			if (item.getOrderStatus() == OrderStatus.WAIT_GIVECAR.getCode()) {

				helper.setVisible(R.id.ll_btns, true);
				helper.setVisible(R.id.tv_btn0, false);
				helper.setVisible(R.id.tv_btn1, true);
				helper.setVisible(R.id.tv_divide, true);

				helper.setText(R.id.tv_btn1, "交车验车");

				tv_btn1.setTextColor(activity.getResources().getColor(R.color.white));
				tv_btn1.setBackgroundResource(R.drawable.shape_blue_btn);
			} else if (item.getOrderStatus() == OrderStatus.USING.getCode()) {

				helper.setVisible(R.id.ll_btns, true);
				helper.setVisible(R.id.tv_btn0, false);
				helper.setVisible(R.id.tv_btn1, true);
				helper.setVisible(R.id.tv_divide, true);

				helper.setText(R.id.tv_btn1, "还车验车");

				tv_btn1.setTextColor(activity.getResources().getColor(R.color.white));
				tv_btn1.setBackgroundResource(R.drawable.shape_blue_btn);
			} else {
				helper.setVisible(R.id.ll_btns, false);
			}
		}

		// Both buttons are given a new OnItemChildClickListener on every bind, in every mode and
		// whether shown or not.
		helper.setOnClickListener(R.id.tv_btn0, new OnItemChildClickListener());
		helper.setOnClickListener(R.id.tv_btn1, new OnItemChildClickListener());
	}
}
