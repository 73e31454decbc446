/*
 * Binds each CarListBean into a list row in the rent style. The framework calls convert per row,
 * and convert delegates to bindCarRent. That method loads the picture and shows the monthly rent,
 * a daily figure derived from it, and the badge and bottom labels. Of the three price panels in
 * the shared row layout, only the rent panel is left visible.
 */
package cn.com.gallelia.carfinance.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.api.RetrofitClient;
import cn.com.gallelia.carfinance.module.CarListBean;
import cn.com.gallelia.carfinance.util.AppUtils;
import cn.com.gallelia.carfinance.util.MoneyFormatter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MainCarRentAdapter extends BaseQuickAdapter<CarListBean, BaseViewHolder> {

    private Context context;

    public MainCarRentAdapter(int layoutResId, List<CarListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, CarListBean item) {
        bindCarRent(helper, item);
    }

    protected void bindCarRent(BaseViewHolder helper, CarListBean item) {
        ImageView ivCar = helper.getView(R.id.iv_carpic);
        Glide.with(context)
                .load(RetrofitClient.serverUrl("http://203.0.113.10/image-server/") + item.getUrl())
                .placeholder(R.mipmap.default_bg2)
                .error(R.mipmap.default_bg2)
                .into(ivCar);
        // The badge text is set even when it is empty. Both the badge frame and its text then hide
        // whenever the left label is null or empty.
        helper.setText(R.id.tv_bang, item.getLeftLabel());
        helper.setVisible(R.id.ll_bang, !TextUtils.isEmpty(item.getLeftLabel()));
        helper.setVisible(R.id.tv_bang, !TextUtils.isEmpty(item.getLeftLabel()));
        // Every bind sets all three panels explicitly, so a recycled row never keeps the panel
        // from a different item type.
        helper.setVisible(R.id.ll_buy, false);
        helper.setVisible(R.id.ll_buyrent, false);
        helper.setVisible(R.id.ll_rent, true);
        helper.setText(R.id.tv_title, item.getCarModelName());
        helper.setText(R.id.tv_month_rent, AppUtils.formatWan(item.getPaymentMonth()));
        // The unit follows the raw monthly rent: 10000 or more gives 万, less gives 元.
        helper.setText(R.id.tv_monthrent_unit, item.getPaymentMonth() >= 10000 ? "万" : "元");
        // The daily figure is MoneyFormatter.divide applied to the monthly rent and a fixed 30
        // days.
        double day = MoneyFormatter.divide(item.getPaymentMonth(), 30.0d);
        // The daily unit is chosen from the daily result, not from the monthly amount. A monthly
        // rent of 12000 can therefore show 万 beside the month and 元 beside the day when the daily
        // result is below 10000.
        helper.setText(R.id.tv_day, AppUtils.formatWan(day) + (day >= 10000 ? "万" : "元"));
        helper.setText(R.id.tv_label, item.getBelowLabel());
        // The bottom label hides when the below label is null or empty.
        helper.setVisible(R.id.tv_label, !TextUtils.isEmpty(item.getBelowLabel()));
    }
}
