/*
 * Lets the user pick a city. initViews reads cityName and cityId from the launching intent, shows
 * the current city, loads the cached ConfigBean and builds one section per province, each holding
 * a three-column grid of its cities. Tapping the current city returns its id and name as an OK
 * result and closes the screen. ButterKnife.bind in onCreate fills the view fields. showProvinces
 * reads the config field that initViews sets just before calling it.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.adapter.CityAdapter;
import cn.com.gallelia.carfinance.callback.ActionCallback;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.util.CacheUtils;
import cn.com.gallelia.carfinance.util.StatusBarUtils;
import cn.com.gallelia.carfinance.module.ConfigBean;
import cn.com.gallelia.carfinance.ui.activities.base.BaseActivity;
import cn.com.gallelia.carfinance.widget.GridSpacingItemDecoration;

import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

public class ChooseCityActivity extends BaseActivity<BasePresenter> implements ActionCallback {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_currentCity)
    TextView tvCurrentCity;
    @Bind(R.id.ll_content)
    LinearLayout llContent;

    /**
     * Current city as passed in by the caller; currentCity() sends it back unchanged.
     */
    private String cityName;
    private String cityId;

    private ConfigBean config;

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choosecity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTranslucent(this);
        //绑定
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        super.initViews();

        cityName = getIntent().getStringExtra("cityName");
        cityId = getIntent().getStringExtra("cityId");

        tvTitle.setText("选择地区");

        // An empty or missing name shows placeholder text rather than a blank label.
        if(TextUtils.isEmpty(cityName)){
            tvCurrentCity.setText("暂无");
        }else{
            tvCurrentCity.setText(cityName);
        }

        // A missing cache entry leaves config null, and showProvinces then builds nothing, so the
        // list stays as laid out in XML.
        config = CacheUtils.get("cache_bean", ConfigBean.class);

        showProvinces();
    }

    @OnClick(R.id.tv_currentCity)
    void currentCity(){
        Intent intent = new Intent();
        intent.putExtra("id",cityId);
        intent.putExtra("name",cityName);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void showProvinces() {
        if (config!=null) {
            List<ConfigBean.Province> provinces = config.getProvinces();
            if (provinces == null || provinces.isEmpty()) {
                return;
            }

            // Clears whatever the layout put in the container before adding sections. This line is
            // reached only when at least one province exists, so an empty list keeps the XML
            // content.
            llContent.removeAllViews();

            for (int i = 0; i < provinces.size(); i++) {
                ConfigBean.Province province = provinces.get(i);

                // Inflated with no parent; addView at the end of the loop attaches it, giving one
                // section per province in list order.
                View item = View.inflate(this, R.layout.item_province, null);
                TextView tvProvince = (TextView) item.findViewById(R.id.tv_province);
                RecyclerView recyclerview = (RecyclerView) item.findViewById(R.id.recyclerview);

                tvProvince.setText(province.getName());

                // Copies the province's cities so the adapter holds its own list rather than the
                // bean's.
                List<ConfigBean.Citys> citys = new ArrayList();
                citys.addAll(province.getCitys());
                final CityAdapter adapter = new CityAdapter(R.layout.item_citys, citys, this);

                // Three columns; the decoration's last argument matches this span.
                recyclerview.setLayoutManager(new GridLayoutManager(this, 3));
                recyclerview.addItemDecoration(new GridSpacingItemDecoration(SizeUtils.dp2px(17), SizeUtils.dp2px(6), 3));
                recyclerview.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                llContent.addView(item);
            }
        }
    }

}
