/*
 * Shows the signed-in member's customer orders as swipeable tabs, with one list fragment per order
 * filter. initViews reads the cached member, builds the pages and then builds the tab strip. Both
 * steps branch on the same member type, so tab i and page i always share a filter. Member type 2
 * gets five tabs, type 3 gets two, and any other type gets none. Tapping a tab switches the pager,
 * and swiping the pager moves the tab indicator through the helper binding.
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
import cn.com.gallelia.carfinance.app.AppConstants;
import cn.com.gallelia.carfinance.adapter.FragmentTabAdapter;
import cn.com.gallelia.carfinance.presenter.ViewOnlyPresenter;
import cn.com.gallelia.carfinance.util.CacheUtils;
import cn.com.gallelia.carfinance.util.StatusBarUtils;
import cn.com.gallelia.carfinance.view.PlaceholderLoadView;
import cn.com.gallelia.carfinance.module.MemberBean;
import cn.com.gallelia.carfinance.ui.activities.base.BaseActivity;
import cn.com.gallelia.carfinance.ui.fragments.FragmentCustomOrder;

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

/**
 * 客户订单列表
 */
public class CustomOrderListActivity extends BaseActivity implements ViewPager.OnPageChangeListener, PlaceholderLoadView {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Read from the cache under the "member" key in initViews; its member type decides which tabs
     * exist.
     */
    private MemberBean memberBean;
    /**
     * Pages and their tab labels, kept in matching order so position i in one list matches
     * position i in the other.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    protected ViewOnlyPresenter createPresenter() {
        return new ViewOnlyPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTranslucent(this);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customorderlist;
    }

    @Override
    protected void initViews() {
        super.initViews();
        tvTitle.setText("客户订单");
        memberBean = CacheUtils.get("member", MemberBean.class);

        // setupViewPager must run before setupMagicIndicator, which binds the indicator to the
        // pager once the pager has its adapter.
        setupViewPager();
        setupMagicIndicator();
    }

    private void setupViewPager(){
        // Cleared so that a repeated call does not append a second set of pages.
        fragments.clear();
        // Type 2 gets all five filters in the order ALL, COMMIT, WAITCAR, USING, COMPLETE; type 3
        // gets only WAITCAR and USING.
        if (2 == memberBean.getMemberType()){
            fragments.add(FragmentCustomOrder.newInstance(AppConstants.OrderFilter.ALL.getCode()));
            fragments.add(FragmentCustomOrder.newInstance(AppConstants.OrderFilter.COMMIT.getCode()));
            fragments.add(FragmentCustomOrder.newInstance(AppConstants.OrderFilter.WAITCAR.getCode()));
            fragments.add(FragmentCustomOrder.newInstance(AppConstants.OrderFilter.USING.getCode()));
            fragments.add(FragmentCustomOrder.newInstance(AppConstants.OrderFilter.COMPLETE.getCode()));
        }else if (3 == memberBean.getMemberType()){
            fragments.add(FragmentCustomOrder.newInstance(AppConstants.OrderFilter.WAITCAR.getCode()));
            fragments.add(FragmentCustomOrder.newInstance(AppConstants.OrderFilter.USING.getCode()));
        }
        // Keeps up to two pages on either side of the current one alive, so moving one or two tabs
        // away does not recreate those fragments.
        mViewPager.setOffscreenPageLimit(2);
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, null);
        mViewPager.setAdapter(adapter);
        // Registers this activity for page events; its three callbacks are empty.
        mViewPager.setOnPageChangeListener(this);
    }

    private void setupMagicIndicator(){
        // Same branches and order as setupViewPager, so each label lines up with its page.
        if (2 == memberBean.getMemberType()){
            titles.add(AppConstants.OrderFilter.ALL.getLabel());
            titles.add(AppConstants.OrderFilter.COMMIT.getLabel());
            titles.add(AppConstants.OrderFilter.WAITCAR.getLabel());
            titles.add(AppConstants.OrderFilter.USING.getLabel());
            titles.add(AppConstants.OrderFilter.COMPLETE.getLabel());
        }else if (3 == memberBean.getMemberType()){
            titles.add(AppConstants.OrderFilter.WAITCAR.getLabel());
            titles.add(AppConstants.OrderFilter.USING.getLabel());
        }
        //设置导航
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode makes the titles share the strip's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from titles, so an unknown member type gives an empty strip.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title fades between gray_88 and blue_00 as its page is left or selected.
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.gray_88));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.blue_00));
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is captured for each title, so a tap jumps the pager straight to
                        // that title's page.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.blue_00));
                // The underline spans the width of the title text rather than the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so the underline
        // follows swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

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
