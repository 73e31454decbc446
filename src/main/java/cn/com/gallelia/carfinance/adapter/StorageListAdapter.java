/*
 * Binds each storage record as a city row: a header with the city name and car count, and a nested
 * three-column grid of car numbers backed by a new StorageItemAdapter made on each bind. Tapping a
 * row's header toggles that grid between visible and gone. The itemAdapter field holds only the
 * adapter from the most recent bind.
 */
package cn.com.gallelia.carfinance.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.module.StorageBean;
import cn.com.gallelia.carfinance.widget.GridSpacingItemDecoration;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StorageListAdapter extends BaseQuickAdapter<StorageBean, BaseViewHolder> {

    private Activity mActivity;
    private StorageItemAdapter itemAdapter;


    public StorageListAdapter(int layoutResId, @Nullable List<StorageBean> data, Activity mActivity) {
        super(layoutResId, data);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, StorageBean item) {
        bindStorage(helper, item);
    }

    protected void bindStorage(BaseViewHolder helper, final StorageBean bean) {
        helper.setText(R.id.tv_name, bean.cityName);
        // The count is shown in brackets followed by 台, so a sum of 5 gives "(5台)".
        helper.setText(R.id.tv_num, "(" + bean.sum + "台)");
        final RecyclerView recyclerView = helper.getView(R.id.recyclerview);
        // A fresh grid adapter is built on every bind over that record's carNos, so a recycled row
        // shows the new record's cars instead of the previous record's.
        itemAdapter = new StorageItemAdapter(R.layout.item_storageitem, bean.carNos, mActivity);
        // The layout manager is also replaced on each bind; its three columns must match the span
        // count 3 given to the spacing decoration below.
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        // A decoration is added only at the first bind, so a recycled view keeps one spacing.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(SizeUtils.dp2px(17), SizeUtils.dp2px(20), 3));
        }
        recyclerView.setAdapter(itemAdapter);
        itemAdapter.notifyDataSetChanged();
        LinearLayout llHead = helper.getView(R.id.ll_head);

        llHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each header hides or shows its own row's grid.
                recyclerView.setVisibility(recyclerView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
    }
}
