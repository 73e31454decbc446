/*
 * Shows the member's orders as five swipeable tabs, one FragmentMyOrder per order filter, with a
 * tab strip above the pager. initViews sets the title, then builds the pages and then the tab
 * strip. The strip is tied to the pager, so swiping moves the highlight and tapping a title moves
 * the pager. Fragments and titles are two parallel lists whose positions must match, since tab i
 * selects page i.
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
import cn.com.gallelia.carfinance.app.AppConstants;
import cn.com.gallelia.carfinance.presenter.EmptyPresenter;
import cn.com.gallelia.carfinance.util.StatusBarUtils;
import cn.com.gallelia.carfinance.view.PlaceholderView;
import cn.com.gallelia.carfinance.ui.activities.base.BaseActivity;
import cn.com.gallelia.carfinance.ui.fragments.FragmentMyOrder;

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

public class MyOrderListActivity extends BaseActivity implements PlaceholderView, ViewPager.OnPageChangeListener {

    @Bind(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    /**
     * Filled in OrderFilter order by initViewPager; titles below uses the same order so the labels
     * line up with the pages.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    protected EmptyPresenter createPresenter() {
        return new EmptyPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customorderlist;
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

        tvTitle.setText("我的订单");

        initViewPager();
        initIndicator();
    }

    private void initViewPager() {
        // Cleared first so a second call rebuilds the five pages instead of appending another
        // five.
        fragments.clear();
        fragments.add(FragmentMyOrder.newInstance(AppConstants.OrderFilter.ALL.getCode()));
        fragments.add(FragmentMyOrder.newInstance(AppConstants.OrderFilter.COMMIT.getCode()));
        fragments.add(FragmentMyOrder.newInstance(AppConstants.OrderFilter.WAITCAR.getCode()));
        fragments.add(FragmentMyOrder.newInstance(AppConstants.OrderFilter.USING.getCode()));
        fragments.add(FragmentMyOrder.newInstance(AppConstants.OrderFilter.COMPLETE.getCode()));
        // Keeps up to two pages on each side of the current one alive, so moving between
        // neighbouring tabs does not recreate their fragments; from the middle tab of five, every
        // page is retained.
        mViewPager.setOffscreenPageLimit(2);
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, null);
        mViewPager.setAdapter(adapter);
        mViewPager.setOnPageChangeListener(this);
    }

    /**
     * Appends the five filter labels in the same order as the fragments, then builds a
     * CommonNavigator whose adapter makes one colour-changing title per label plus a single line
     * indicator.
     */
    private void initIndicator() {

        titles.add(AppConstants.OrderFilter.ALL.getLabel());
        titles.add(AppConstants.OrderFilter.COMMIT.getLabel());
        titles.add(AppConstants.OrderFilter.WAITCAR.getLabel());
        titles.add(AppConstants.OrderFilter.USING.getLabel());
        titles.add(AppConstants.OrderFilter.COMPLETE.getLabel());

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the strip's full width instead of letting it
        // scroll, which suits a fixed set of five.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                // Unselected titles use gray_88 and the selected one uses blue_00, the same colour
                // as the underline.
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.gray_88));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.blue_00));
                colorTransitionPagerTitleView.setText(titles.get(position));
                // position is captured per title, so each title selects its own page.
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(position);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setColors(getResources().getColor(R.color.blue_00));
                // The underline is sized to the selected title's text rather than to the whole
                // tab.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, keeping the highlight
        // in step with swipes.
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
