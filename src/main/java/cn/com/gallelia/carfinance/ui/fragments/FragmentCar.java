/*
 * Shows three car offerings as swipeable tabs, tying a MagicIndicator title strip to a ViewPager.
 * initViews fills the page list and then the title list, so index i of titles names page i of
 * fragments. Swiping the pager moves the indicator through ViewPagerHelper, and tapping a title
 * moves the pager, which keeps the two in step. selectTab lets outside code switch tabs and is
 * ignored while the views are unbound.
 */
package cn.com.gallelia.carfinance.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.adapter.FragmentTabAdapter;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.ui.fragments.base.BaseFragment;
import cn.com.gallelia.carfinance.callback.ActionCallback;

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

public class FragmentCar extends BaseFragment<BasePresenter> implements ActionCallback {
    @Bind(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Both lists are filled in initPager and initIndicator and must keep the same order and
     * length, three entries each.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_1, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected BasePresenter createPresenter() {
        // The fragment passes itself as the presenter's view, as an ActionCallback.
        return new BasePresenter<>(this);
    }

    @Override
    protected void initViews() {
        initPager();
        initIndicator();
    }

    private void initPager() {

        // Cleared first so a repeated initViews() does not add the three pages twice.
        fragments.clear();
        fragments.add(new FragmentMainCarBuy());
        fragments.add(new FragmentMainCarRentBuy());
        fragments.add(new FragmentMainCarRent());

        // With three pages, no page is ever more than two away from the current one, so a limit of
        // 3 keeps all of them alive while swiping.
        mViewPager.setOffscreenPageLimit(3);
        // Uses the child fragment manager, so the pages are owned by this fragment and come back
        // into the new pager when its view is made again.
        FragmentTabAdapter mAdapter = new FragmentTabAdapter(getChildFragmentManager(), fragments, null);
        mViewPager.setAdapter(mAdapter);

    }

    public void selectTab(int index){
        // mViewPager is null before binding and after onDestroyView unbinds it; a call at those
        // times is dropped.
        if(mViewPager!=null){
            mViewPager.setCurrentItem(index);
        }
    }

    private void initIndicator() {
        // Cleared first so a repeated initViews() does not add the three titles twice; index 0, 1,
        // 2 map to the pages added in initPager.
        titles.clear();
        titles.add("直购");
        titles.add("租售");
        titles.add("长租");
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode is turned on for the fixed set of three titles.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 3 after initIndicator has run.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView pagerTitleView = new ColorTransitionPagerTitleView(context);
                pagerTitleView.setNormalColor(getResources().getColor(R.color.black_3c));
                pagerTitleView.setSelectedColor(getResources().getColor(R.color.blue_00));
                pagerTitleView.setText(titles.get(index));
                pagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setColors(getResources().getColor(R.color.blue_00));
                // MODE_MATCH_EDGE is the line's width mode.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        // Lets pager scrolls drive the indicator, so the line and title colours follow swipes as
        // well as taps.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
