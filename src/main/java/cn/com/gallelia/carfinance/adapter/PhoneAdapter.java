/*
 * Binds PhoneBean entries into contact rows. Each row shows an icon chosen by the entry's code,
 * the type name and the phone number.
 */
package cn.com.gallelia.carfinance.adapter;

import android.app.Activity;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.module.PhoneBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PhoneAdapter extends BaseQuickAdapter<PhoneBean, BaseViewHolder> {

    private Activity activity;

    public PhoneAdapter(int layoutResId, List<PhoneBean> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, PhoneBean item) {
        bindPhone(helper, item);
    }

    protected void bindPhone(BaseViewHolder helper, final PhoneBean phoneBean) {
        // Codes 1, 2 and 3 each select their own icon. Any other code, including 0 or an
        // unexpected value, falls through to the phone_risk icon.
        helper.setImageResource(R.id.iv_img, 1 == phoneBean.getCode() ? R.mipmap.phone_insurance : (2 == phoneBean.getCode() ? R.mipmap.phone_continue : (3 == phoneBean.getCode() ? R.mipmap.phone_company : R.mipmap.phone_risk)));
        helper.setText(R.id.tv_name, phoneBean.getTypeName());
        helper.setText(R.id.tv_phone, phoneBean.getPhone());
    }
}
