/*
 * Binds one violation record per IllegalBean into a row: plate, time, violation type, fine,
 * deducted points, and a processing state whose text and colour follow its code. convert delegates
 * to bindItem, which reads colours through the stored context.
 */
package cn.com.gallelia.carfinance.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.module.IllegalBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IllegalAdapter extends BaseQuickAdapter<IllegalBean, BaseViewHolder> {

	private Context context;

	public IllegalAdapter(Context context, int layoutResId, List<IllegalBean> data) {
		super(layoutResId, data);

		this.context = context;
	}

	@Override
	protected void convert(BaseViewHolder helper, IllegalBean item) {

		bindItem(helper, item);
	}

	protected void bindItem(BaseViewHolder helper, IllegalBean item) {

		helper.setText(R.id.tv_carno, item.getCarPlateNo());
		helper.setText(R.id.tv_time, item.getIllegalTime());
		// tv_address receives the violation type, not a place.
		helper.setText(R.id.tv_address, item.getIllegalType());

		// These use-type codes are numbered differently from the order beans' type, where 0 is
		// long rent. A code outside 1 to 3 leaves the label and badge colour unchanged.
		TextView tv_type = helper.getView(R.id.iv_type);
		//使用类型 1-租售 2-长租 3-直购
		if (1 == item.getUseCarType()) {
			helper.setText(R.id.tv_ordertype, "租售");
			tv_type.setBackgroundResource(R.color.yellow_d3);
		} else if (2 == item.getUseCarType()) {
			helper.setText(R.id.tv_ordertype, "长租");
			tv_type.setBackgroundResource(R.color.red_fa);
		} else if (3 == item.getUseCarType()) {
			helper.setText(R.id.tv_ordertype, "直购");
			tv_type.setBackgroundResource(R.color.blue_00);
		}

		// The fine is shown as is after a yuan sign, and the points with the 分 suffix.
		helper.setText(R.id.tv_money, "￥" + item.getIllegalFines());
		helper.setText(R.id.tv_core, item.getPointsDeduction() + "分");

		// Codes 0 to 2 map to untreated, in progress and done; any other code gets empty text.
		helper.setText(R.id.tv_state, item.getProcessingStatus() == 0 ? "未处理" : 1 == item.getProcessingStatus() ? "处理中" : 2 == item.getProcessingStatus() ? "已处理" : "");

		// The colour mirrors the text (red, yellow, green), and an unknown code falls back to red.
		helper.setTextColor(R.id.tv_state, item.getProcessingStatus() == 0 ? context.getResources().getColor(R.color.red_fa) :
				1 == item.getProcessingStatus() ? context.getResources().getColor(R.color.yellow_d3) :
						2 == item.getProcessingStatus() ? context.getResources().getColor(R.color.green_00) :
								context.getResources().getColor(R.color.red_fa));
	}
}
