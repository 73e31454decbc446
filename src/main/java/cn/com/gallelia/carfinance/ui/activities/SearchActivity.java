/*
 * Runs a keyword search across three result tabs held in a ViewPager under a MagicIndicator tab
 * strip. Text edits are debounced through searchHandler, while Enter and the search icon search at
 * once. Every path ends in search, which stores the trimmed keyword and calls refresh on each tab
 * fragment; the fragments can read that keyword back through getKeyword. The fragment order in
 * initViewPager must match both the title order in initIndicator and the casts in search.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.adapter.FragmentTabAdapter;
import cn.com.gallelia.carfinance.callback.ActionCallback;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.ui.activities.base.BaseActivity;
import cn.com.gallelia.carfinance.ui.fragments.FragmentSearchBuy;
import cn.com.gallelia.carfinance.ui.fragments.FragmentSearchRent;
import cn.com.gallelia.carfinance.ui.fragments.FragmentSearchRentBuy;
import cn.com.gallelia.carfinance.util.StatusBarUtils;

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
 * @Description: 全局搜索
 */
public class SearchActivity extends BaseActivity<BasePresenter> implements TextWatcher ,View.OnKeyListener, ActionCallback {

    @Bind(R.id.iv_search)
    ImageView ivSearch;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Tab titles in page order; the navigator adapter reads its count and its labels from this
     * list.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * The last trimmed text passed to search, stored even when it is empty; it is null until the
     * first search.
     */
    private String keyword;//搜索关键字

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>(this);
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

        initViewPager();
        initIndicator();

        etSearch.addTextChangedListener(this);
        etSearch.setOnKeyListener(this);
    }
    /**
     * 初始化ViewPager
     */
    private void initViewPager() {

        // Cleared so that the three fragments always sit at indexes 0, 1 and 2, which search casts
        // to fixed types.
        fragments.clear();
        fragments.add(new FragmentSearchBuy());//直购
        fragments.add(new FragmentSearchRentBuy());//租售
        fragments.add(new FragmentSearchRent());//长租

        // A limit of 3 keeps the other pages alive instead of destroying off-screen ones, so each
        // fragment keeps its view while refresh is called on it.
        mViewPager.setOffscreenPageLimit(3);
        FragmentTabAdapter mAdapter = new FragmentTabAdapter(getSupportFragmentManager(),
                fragments, null);
        mViewPager.setAdapter(mAdapter);
    }

    /**
     * 初始化指示器
     */
    private void initIndicator() {

        //设置指示器标题
        titles.add("直购");
        titles.add("租售");
        titles.add("长租");
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.black_3c));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.blue_00));
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title pages to the tab at the same index, so the title order
                        // and the fragment order must agree.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.blue_00));
                indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Links the indicator and the pager so that swipes move the highlighted title and the
        // line.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    /**
     * Message 0 is the delayed search posted from afterTextChanged; other message codes are
     * ignored.
     */
    private Handler searchHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 0){
                search();
            }
        }
    };

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit cancels the pending search and schedules a new one 1000 ms later, so search
        // runs only after a second without typing. For example, edits at 0, 400 and 900 ms give
        // one search at about 1900 ms. Clearing the field also leads to search, which then shows
        // the prompt toast.
        searchHandler.removeCallbacksAndMessages(null);
        searchHandler.sendEmptyMessageDelayed(0,1000);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-up of Enter triggers a search, so one press searches once instead of on
        // both key-down and key-up.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                search();
        }
        // Returning false leaves the key event unconsumed, so the EditText still handles it.
        return false;
    }

    @OnClick(R.id.iv_search)
    void ivSearch() {
        search();
    }

    @OnClick(R.id.tv_cancel)
    void tvCancel() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // A search still waiting for the pause in typing goes with the screen.
        searchHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void search(){

        keyword = etSearch.getText().toString().trim();
        // Whitespace-only input trims to empty and gets the prompt toast. Otherwise each tab
        // fragment is refreshed by index, so the casts depend on the order set in initViewPager.
        if(!TextUtils.isEmpty(keyword)){
            ((FragmentSearchBuy)fragments.get(0)).refresh();
            ((FragmentSearchRentBuy)fragments.get(1)).refresh();
            ((FragmentSearchRent)fragments.get(2)).refresh();
        }else{
            showToast("请输入搜索内容");
        }
    }

    /**
     * Returns the keyword from the latest search call, which may be empty, or null before any
     * search has run.
     */
    public String getKeyword() {
        return keyword;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }
}
