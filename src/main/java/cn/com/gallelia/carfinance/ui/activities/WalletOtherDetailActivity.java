/*
 * Shows a two-tab screen for a wallet bean passed in the intent extra "data". Each tab is a
 * FragmentWalletOther built from that same bean with a different number (2 or 3) and paged by a
 * ViewPager, with a MagicIndicator title strip above it. initViews reads the bean, then
 * setupViewPager fills the fragment list and sets the adapter, and only after that
 * setupMagicIndicator builds the titles and binds the strip to the pager. The fragments list and
 * titles list are matched by index, so title 0 labels the fragment made with 2 and title 1 the one
 * made with 3. The page-change callbacks this class registers have empty bodies.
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
import cn.com.gallelia.carfinance.presenter.UnusedPresenter;
import cn.com.gallelia.carfinance.util.StatusBarUtils;
import cn.com.gallelia.carfinance.view.PlaceholderCarView;
import cn.com.gallelia.carfinance.module.WalletHomeBean;
import cn.com.gallelia.carfinance.ui.activities.base.BaseActivity;
import cn.com.gallelia.carfinance.ui.fragments.FragmentWalletOther;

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

public class WalletOtherDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener, PlaceholderCarView {

    /**
     * These three fields are filled by the ViewBinder from the layout ids and set back to null by
     * its unbind.
     */
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;



    /**
     * Holds the bean read from the intent; getSerializableExtra returns null when the "data" extra
     * is missing, and that null is handed on to both fragments.
     */
    private WalletHomeBean walletHome;

    @Override
    protected UnusedPresenter createPresenter() {
        return new UnusedPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_walletotherdetail;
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
        tvTitle.setText("钱包-其他");

        walletHome = (WalletHomeBean) getIntent().getSerializableExtra("data");

        setupViewPager();
        setupMagicIndicator();
    }
    /**
     * The position of each fragment in this list is the page index the adapter and the title strip
     * use.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private void setupViewPager() {
        // Clearing first means a repeated call rebuilds the two pages instead of adding a third
        // and fourth.
        fragments.clear();
        fragments.add(FragmentWalletOther.newInstance(walletHome, 2));
        fragments.add(FragmentWalletOther.newInstance(walletHome, 3));

        // With only two pages, a limit of 2 keeps both fragments attached, so switching tabs does
        // not rebuild either one.
        mViewPager.setOffscreenPageLimit(2);
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, null);
        mViewPager.setAdapter(adapter);
        // Registers this activity for page events; its three listener methods do nothing with
        // them.
        mViewPager.setOnPageChangeListener(this);
    }
    private List<String> titles = new ArrayList<>();
    private void setupMagicIndicator() {
        titles.add("维修款结余");
        titles.add("预留加速折旧费");
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the full width of the strip instead of letting it
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The strip's tab count comes from titles, so it must stay equal to the number of
                // fragments (two here) for each title to map to a page.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.gray_88));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.blue_00));
                colorTransitionPagerTitleView.setText(titles.get(position));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager to the same index, for example the
                        // second title selects the fragment made with 3.
                        mViewPager.setCurrentItem(position);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.blue_00));
                // Wrap-content mode makes the underline as wide as the title text rather than the
                // whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // The helper forwards the pager's scroll and selection events to the strip, so the colours
        // and the underline follow a swipe as well as a tap.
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
