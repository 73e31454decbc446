/*
 * Binds a list of strings one per row, writing each into the car-number text view;
 * StorageListAdapter builds one of these for the grid nested inside each city row.
 */
package cn.com.gallelia.carfinance.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import cn.com.gallelia.carfinance.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StorageItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Activity mActivity;

    public StorageItemAdapter(int layoutResId, @Nullable List<String> data, Activity mActivity) {
        super(layoutResId, data);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindCarNo(helper, item);
    }

    protected void bindCarNo(BaseViewHolder helper, final String carNo) {
        helper.setText(R.id.tv_carno, carNo);
    }


}
