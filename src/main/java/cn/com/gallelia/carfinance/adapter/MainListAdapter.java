/*
 * Renders home-list entries of two kinds, chosen by pageDisplay. A value of "1" makes the row an
 * advertisement picture with rounded corners. A value of "2" makes it a product card built from
 * the nested AdvertToCarModelVo. On a product card, proType picks one of three price panels: buy,
 * rent-then-buy or rent. Each panel fills its own text views from the same nested object. Every
 * visible element is toggled on each bind, because rows are recycled between items of different
 * kinds.
 */
package cn.com.gallelia.carfinance.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.api.RetrofitClient;
import cn.com.gallelia.carfinance.module.MainCarListBean;
import cn.com.gallelia.carfinance.util.AppUtils;
import cn.com.gallelia.carfinance.util.MoneyFormatter;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MainListAdapter extends BaseQuickAdapter<MainCarListBean, BaseViewHolder> {

    private Context context;

    public MainListAdapter(int layoutResId, List<MainCarListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MainCarListBean item) {
        bindMainItem(helper, item);
    }

    protected void bindMainItem(BaseViewHolder helper, MainCarListBean item) {
        // String comparison is written as "1".equals(...), so a null pageDisplay skips this branch
        // instead of throwing.
        if ("1".equals( item.getPageDisplay())) {
            helper.setVisible(R.id.ll_product, false);
            helper.setVisible(R.id.iv_ad, true);
            // The ad branch hides the product block and shows only the ad image.
            ImageView adImage = helper.getView(R.id.iv_ad);
            // Load the ad as a bitmap and show it with rounded corners
            Glide.with(context)
                    .load(RetrofitClient.serverUrl("http://203.0.113.10/image-server/") + item.getAdvertPicUrl())
                    .asBitmap()
                    .placeholder(R.mipmap.default_bg)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new BitmapImageViewTarget(adImage){
                        // Glide calls this when the bitmap is ready. The super call shows the
                        // plain bitmap, and the next lines replace it with a rounded drawable over
                        // the same bitmap.
                        @Override
                        protected void setResource(Bitmap resource) {
                            super.setResource(resource);
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            // SizeUtils.dp2px turns the 8dp corner radius into pixels, so the
                            // rounding looks the same on screens of any density.
                            circularBitmapDrawable.setCornerRadius(SizeUtils.dp2px(8.0F));
                            adImage.setImageDrawable(circularBitmapDrawable);
                        }
                    });

            if ("1".equals(item.getJumpType())) {
            } else if ("2".equals(item.getJumpType())) {
            } else if ("3".equals(item.getJumpType())) {
                if ("1".equals(item.getCarModelType())) {
                } else if ("2".equals(item.getCarModelType())) {
                }
            }
        } else if ("2".equals(item.getPageDisplay())) {
            // The product branch reverses the ad branch: the product block shows and the ad image
            // hides.
            helper.setVisible(R.id.ll_product, true);
            helper.setVisible(R.id.iv_ad, false);
            MainCarListBean.AdvertToCarModelVo moduleBean = item.getAdvertToCarModelVo();
            // With no nested car-model object, the product block stays visible but keeps whatever
            // texts and image the recycled row last held.
            if (moduleBean != null) {
                ImageView ivCar = helper.getView(R.id.iv_carpic);
                Glide.with(context)
                        .load(RetrofitClient.serverUrl("http://203.0.113.10/image-server/") + moduleBean.getCarModelUrl())
                        .error(R.mipmap.default_bg)
                        .into(ivCar);
                // String.valueOf turns the choice count into text before setText.
                helper.setText(R.id.tv_selectnum, String.valueOf(moduleBean.getChoiceNum()));
                helper.setText(R.id.tv_title, moduleBean.getCarModelName());

                // proType 1 is the buy panel, 2 the rent-then-buy panel and 3 the rent panel. Each
                // case shows its own panel, hides the other two and sets the matching type icon.
                if (1 == moduleBean.getProType()) {
                    helper.setImageResource(R.id.iv_type, R.mipmap.homelist_buy);
                    helper.setVisible(R.id.ll_buy, true);
                    helper.setVisible(R.id.ll_rentbuy, false);
                    helper.setVisible(R.id.ll_rent, false);
                    // Market and guide prices each go through MoneyFormatter.divide by 10000, so
                    // they are displayed in 万 units. The 万 suffix is added as literal text below.
                    double marketPrice = MoneyFormatter.divide(moduleBean.getMarketPrice(), 10000.0);
                    double guidePrice = MoneyFormatter.divide(moduleBean.getVendorGuidePrice(), 10000.0);
                    // MoneyFormatter.difference is given the guide price first and the market
                    // price second. Its result is the figure shown after 降 (drop) in the
                    // guide-price line.
                    double difference = MoneyFormatter.difference(guidePrice, marketPrice);
                    helper.setText(R.id.tv_maketprice, String.valueOf(marketPrice));
                    // String concatenation prints the double values with Java's default
                    // double-to-text conversion, with no rounding applied here.
                    helper.setText(R.id.tv_guideprice, "指导价：" + guidePrice + "万  降" + difference + "万");
                } else if (2 == moduleBean.getProType()) {
                    helper.setImageResource(R.id.iv_type, R.mipmap.homelist_rentbuy);
                    helper.setVisible(R.id.ll_buy, false);
                    helper.setVisible(R.id.ll_rentbuy, true);
                    helper.setVisible(R.id.ll_rent, false);
                    // The down payment goes through formatWan, and its unit follows the raw 10000
                    // cut-off: 50000 gives 万 and 8000 gives 元.
                    helper.setText(R.id.tv_down, AppUtils.formatWan(moduleBean.getPaymentDown()));
                    helper.setText(R.id.tv_money_unit, moduleBean.getPaymentDown() >= 10000 ? "万" : "元");
                    // The monthly payment is printed raw with a fixed 元, without formatWan or the
                    // 10000 cut-off used for the down payment.
                    helper.setText(R.id.tv_month, moduleBean.getPaymentMonth() + "元");
                    helper.setText(R.id.tv_rentbuylabel, moduleBean.getBelowLabel());
                    // The rent-then-buy label hides when the below label is null or empty.
                    helper.setVisible(R.id.tv_rentbuylabel, !TextUtils.isEmpty(moduleBean.getBelowLabel()));

                } else if (3 == moduleBean.getProType()) {
                    helper.setImageResource(R.id.iv_type, R.mipmap.homelist_rent);
                    helper.setVisible(R.id.ll_buy, false);
                    helper.setVisible(R.id.ll_rentbuy, false);
                    helper.setVisible(R.id.ll_rent, true);
                    // In the rent panel the monthly figure is shown as plain text of the raw
                    // value.
                    helper.setText(R.id.tv_month_rent, String.valueOf(moduleBean.getPaymentMonth()));
                    // The daily rent is MoneyFormatter.divide of the monthly payment by a fixed 30
                    // days.
                    double dayRent = MoneyFormatter.divide(moduleBean.getPaymentMonth(), 30.0);
                    // The divide result is printed directly, always followed by 元.
                    helper.setText(R.id.tv_day, dayRent + "元");
                    helper.setText(R.id.tv_label, moduleBean.getBelowLabel());
                    // The rent label hides when the below label is null or empty.
                    helper.setVisible(R.id.tv_label, !TextUtils.isEmpty(moduleBean.getBelowLabel()));

                }
            }

        }
    }


}
