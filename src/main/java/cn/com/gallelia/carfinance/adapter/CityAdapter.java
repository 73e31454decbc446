/*
 * City picker list: tapping a city name hands its code under "id" and its name under "name" back
 * as the activity's result with RESULT_OK, then closes the activity.
 */
package cn.com.gallelia.carfinance.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.module.ConfigBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CityAdapter extends BaseQuickAdapter<ConfigBean.Citys,BaseViewHolder>{

    private Activity activity;

    public CityAdapter(int layoutResId, List<ConfigBean.Citys> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfigBean.Citys item) {
        bindCity(helper,item);
    }

    protected void bindCity(BaseViewHolder holder, final ConfigBean.Citys city){

        holder.setText(R.id.tv_cityname,city.getCityName());
        // The listener is set on every bind and captures this bind's city, so a recycled row
        // reports the city it now shows.
        holder.setOnClickListener(R.id.tv_cityname, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("id",city.getCityCode());
                intent.putExtra("name",city.getCityName());

                // The result is set before finish so that the caller receives it when the activity
                // closes.
                activity.setResult(Activity.RESULT_OK,intent);

                activity.finish();
            }
        });

    }
}
