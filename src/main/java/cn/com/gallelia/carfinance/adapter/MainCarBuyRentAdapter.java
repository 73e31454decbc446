/*
 * Binds each CarListBean into a list row in the buy-then-rent style. The list framework calls
 * convert once per row it shows, and convert hands off to bindCarBuyRent. That method loads the
 * car picture and fills in the title, down payment, monthly payment and the two labels. The row
 * layout holds three price panels, and this adapter shows only the buy-rent one.
 */
package cn.com.gallelia.carfinance.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.api.RetrofitClient;
import cn.com.gallelia.carfinance.module.CarListBean;
import cn.com.gallelia.carfinance.util.AppUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MainCarBuyRentAdapter extends BaseQuickAdapter<CarListBean, BaseViewHolder> {
    private Context context;

    public MainCarBuyRentAdapter(int layoutResId, List<CarListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarListBean item) {
        bindCarBuyRent(helper, item);
    }

    protected void bindCarBuyRent(BaseViewHolder helper, CarListBean item) {
        ImageView ivCar = helper.getView(R.id.iv_carpic);
        // The image address is the server base from RetrofitClient.serverUrl joined with the
        // item's relative path. The same fallback picture shows while loading and when loading
        // fails.
        Glide.with(context)
                .load(RetrofitClient.serverUrl("http://203.0.113.10/image-server/") + item.getUrl())
                .placeholder(R.mipmap.default_bg2)
                .error(R.mipmap.default_bg2)
                .into(ivCar);
        helper.setText(R.id.tv_bang, item.getLeftLabel());
        // The badge container and its text both hide when the left label is null or empty, so an
        // empty badge frame never shows.
        helper.setVisible(R.id.ll_bang, !TextUtils.isEmpty(item.getLeftLabel()));
        helper.setVisible(R.id.tv_bang, !TextUtils.isEmpty(item.getLeftLabel()));
        // All three panels get their visibility set on every bind, because a recycled row may
        // still show the panel from an earlier item.
        helper.setVisible(R.id.ll_buy, false);
        helper.setVisible(R.id.ll_buyrent, true);
        helper.setVisible(R.id.ll_rent, false);
        helper.setText(R.id.tv_title, item.getCarModelName());
        helper.setText(R.id.tv_down, AppUtils.formatWan(item.getPaymentDown()));
        // The unit is picked from the raw down payment, not from the formatted text: 35000 shows 万
        // (ten thousand) and 9999 shows 元.
        helper.setText(R.id.tv_money_unit, item.getPaymentDown() >= 10000 ? "万" : "元");
        // The monthly payment puts number and unit into one text view, using the same 10000
        // cut-off as the down payment.
        helper.setText(R.id.tv_month, AppUtils.formatWan(item.getPaymentMonth()) + (item.getPaymentMonth() >= 10000 ? "万" : "元"));
        helper.setText(R.id.tv_label_buyrent, item.getBelowLabel());
        helper.setVisible(R.id.tv_label_buyrent, !TextUtils.isEmpty(item.getBelowLabel()));
    }
}
