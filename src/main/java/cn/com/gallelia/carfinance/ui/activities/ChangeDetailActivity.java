/*
 * Detail screen for one of three ledgers, chosen by the "type" extra (1, 2 or 3), split into three
 * tabs: all, income and expense. initViews sets the title from type, builds three FragmentChange
 * pages that all share that type, and then builds a MagicIndicator. Its tab titles switch the
 * pager on click, and ViewPagerHelper keeps the indicator in step with swipes. The pager gets its
 * adapter before the indicator is bound to it.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.adapter.FragmentTabAdapter;
import cn.com.gallelia.carfinance.presenter.ReservedPresenter;
import cn.com.gallelia.carfinance.ui.activities.base.BaseActivity;
import cn.com.gallelia.carfinance.ui.fragments.FragmentChange;
import cn.com.gallelia.carfinance.util.StatusBarUtils;
import cn.com.gallelia.carfinance.view.PlaceholderBaseView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ChangeDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener, PlaceholderBaseView {

    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    @Bind(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @Bind(R.id.tv_title)
    TextView tvTitle;


    /**
     * Page order must match titles by index: position 0 is all, 1 is income, 2 is expense.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    //1零钱明细
    //2维修款明细
    //3预留加速折旧费明细
    private int type;

    @Override
    protected ReservedPresenter createPresenter() {
        return new ReservedPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTranslucent(this);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        type = getIntent().getIntExtra("type", -1);
        if (1 == type) {
            tvTitle.setText("零钱明细");
        }else if (2 == type){
            tvTitle.setText("维修款明细");
        }else if (3 == type){
            tvTitle.setText("预留加速折旧费明细");
        }

        initViewPager();
        initMagicIndicator();
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        // Clearing first keeps a second call from adding a duplicate set of pages.
        fragments.clear();
        // The first arguments go 0, 2, 1. So the income tab at index 1 gets 2, and the expense tab
        // at index 2 gets 1. Keep this pairing when reordering tabs or titles.
        fragments.add(FragmentChange.newInstance(0 ,type));
        fragments.add(FragmentChange.newInstance(2 ,type));
        fragments.add(FragmentChange.newInstance(1 ,type));
        // A limit of 2 keeps all three pages alive whichever one is selected, so switching tabs
        // does not rebuild a page.
        mViewPager.setOffscreenPageLimit(2);
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, null);
        mViewPager.setAdapter(adapter);
        // The activity's page-change callbacks are empty. Indicator syncing comes from
        // ViewPagerHelper.bind instead.
        mViewPager.setOnPageChangeListener(this);
    }

    /**
     * 初始化 MagicIndicator
     */
    private void initMagicIndicator(){
        titles.add("全部");
        titles.add("收入");
        titles.add("支出");
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles across the full width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.gray_88));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.blue_00));
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.blue_00));
                // Wrap-content mode sizes the underline to the title text rather than the whole
                // tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection events to the indicator, so swiping
        // moves the underline and title colours.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_changedetail;
    }

    /**
     * Required by OnPageChangeListener. These callbacks have no effect.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
