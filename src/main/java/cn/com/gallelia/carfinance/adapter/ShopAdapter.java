/*
 * Binds each shop record to a list row: name, address, formatted distance, a "near" label and a
 * navigation button. Tapping the button opens a single-choice dialog, and the picked index decides
 * which map helper is launched with the shop's latitude and longitude, using the activity stored
 * at construction.
 */
package cn.com.gallelia.carfinance.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.module.ShopBean;
import cn.com.gallelia.carfinance.util.AppUtils;
import cn.com.gallelia.carfinance.util.MapNavigator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyItemDialogListener;

import java.util.List;

public class ShopAdapter extends BaseQuickAdapter<ShopBean, BaseViewHolder> {

    private Activity mActivity;

    public ShopAdapter(int layoutResId, @Nullable List<ShopBean> data,Activity activity) {
        super(layoutResId, data);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBean item) {
        bindShop(helper,item);
    }

    protected void bindShop(BaseViewHolder helper, final ShopBean bean) {
        // The "near" label depends only on position, so it shows on whichever shop is bound at
        // position 0, even after the data is reordered.
        helper.setText(R.id.tv_shopname,bean.getStoreName())
                .setText(R.id.tv_address,bean.getAddrDetail())
                .setText(R.id.tv_distance, AppUtils.formatDistance(bean.getDistance()))
                .setVisible(R.id.tv_near,helper.getPosition() == 0)
                .setOnClickListener(R.id.ll_navi, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        StyledDialog.buildMdSingleChoose("请选择地图",0,new String[]{"百度地图","高德地图"} ,new MyItemDialogListener() {
                            @Override
                            public void onItemClick(CharSequence charSequence, int i) {
                                // Index 0 opens Baidu navigation and 1 opens Amap, matching the
                                // order of the options array; any other index does nothing, so
                                // reordering the array means reordering these branches too.
                                if (i == 0) { //百度地图
                                    MapNavigator.navigateBaidu(mActivity,bean.getLatitude(),bean.getLongitude());
                                } else if (1 == i) { //高德地图
                                    MapNavigator.navigateAmap(mActivity,bean.getLatitude(),bean.getLongitude());
                                }
                            }
                        }).show();
                    }
                });


    }

}
