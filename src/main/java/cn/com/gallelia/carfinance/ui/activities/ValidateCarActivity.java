/*
 * Runs the exterior check screen for taking or returning a car: five photo pages (front, back,
 * top, left, right) in a swipeable pager with a tab strip, a grid of pictures for the current
 * page, icon strips, and a button that opens a scratches picker. initViews reads the business
 * type, builds the shared static page list or resets it, and then builds the photo grid, pager,
 * tabs and icon lists in that order. The next button passes the pages and defects to the
 * presenter, which answers through showInspection or onFailure. showInspection adds order data
 * from the intent and opens the data screen. onActivityResult sends each result to the scratches
 * list, the data screen's finish signal or the image picker, chosen by request code.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.adapter.FragmentTabAdapter;
import cn.com.gallelia.carfinance.adapter.ValidateIconAdapter;
import cn.com.gallelia.carfinance.adapter.ValidateIconSelectAdapter;
import cn.com.gallelia.carfinance.adapter.ValidateMugAdapter;
import cn.com.gallelia.carfinance.presenter.ExternalInspectionPresenter;
import cn.com.gallelia.carfinance.util.CacheUtils;
import cn.com.gallelia.carfinance.util.ImagePicker;
import cn.com.gallelia.carfinance.util.StatusBarUtils;
import cn.com.gallelia.carfinance.view.ExternalInspectionView;
import cn.com.gallelia.carfinance.module.ConfigBean;
import cn.com.gallelia.carfinance.module.ExternalInspectionBean;
import cn.com.gallelia.carfinance.module.ValidateIconBean;
import cn.com.gallelia.carfinance.module.ValidateMugBean;
import cn.com.gallelia.carfinance.ui.activities.base.BaseActivity;
import cn.com.gallelia.carfinance.ui.fragments.PhotoFragment;
import cn.com.gallelia.carfinance.widget.FullyGridLayoutManager;
import cn.com.gallelia.carfinance.widget.GridSpacingItemDecoration;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.SizeUtils;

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
 * 车况验车 外观检查
 */
public class ValidateCarActivity extends BaseActivity<ExternalInspectionPresenter> implements ExternalInspectionView {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    @Bind(R.id.rv_validate_icon)
    RecyclerView rv_validate_icon;
    @Bind(R.id.rv_validate_icon_select)
    RecyclerView rv_validate_icon_select;
    @Bind(R.id.rv_validate_mug)
    RecyclerView rv_validate_mug;
    @Bind(R.id.rl_validate_degree_scratches)
    RelativeLayout degree_scratches;
    @Bind(R.id.tv_validate_degree_scratches)
    TextView tv_degree_scratches;

    /**
     * Shows the picture list of one page at a time. onPageSelected swaps in the selected page's
     * list, so this adapter must exist before the pager can change pages.
     */
    ValidateMugAdapter mugAdapter;
    /**
     * Static, so the five PhotoFragments outlive this activity and are shared by every later
     * instance; a second open reuses them after clear() instead of building new ones.
     */
    private static final List<Fragment> pageFragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Holds the scratch or defect choices. It is sent to the picker screen, replaced by what that
     * screen returns, and read by next() and showInspection.
     */
    private ArrayList<ConfigBean.InteriorDefect> interiorDefects = new ArrayList<>();
    /**
     * Null until the first tap on a picture cell. onActivityResult forwards picker results only
     * when it is set.
     */
    private ImagePicker photoHelper;
    ValidateIconSelectAdapter iconSelectAdapter;
    private List<ValidateIconBean> selectedIcons;
    private ExternalInspectionBean inspectionBean;

    public static int selectedIconResId;

    /**
     * Together with requestValidateCode, this lets onActivityResult tell the scratches result and
     * the data screen result apart. Any other request code is passed to the image picker.
     */
    public final int requestDegreeCode = 0x1011;
    public final int requestValidateCode = 0x1022;
    /**
     * Makes the page refresh in onWindowFocusChanged happen once for each instance of this screen,
     * not on every focus gain.
     */
    private boolean fragmentsInitialized = false;
    private int checkBizType;

    @Override
    protected ExternalInspectionPresenter createPresenter() {
        return new ExternalInspectionPresenter(this);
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

        // A value of 1 or 3 gives the taking title. Any other value gives the returning title,
        // including the default of -1 when the extra is missing.
        checkBizType = getIntent().getIntExtra("checkBizType", -1);
        if (checkBizType==1||checkBizType==3)
            tvTitle.setText("取车验车-外观检查");
        else
            tvTitle.setText("还车验车-外观检查");

        // Pages are added in the same order as the five titles in initTitleIndicator, so tab index
        // i and page index i refer to the same side of the car.
        if (EmptyUtils.isEmpty(pageFragments)) {
            pageFragments.clear();
            pageFragments.add(PhotoFragment.newInstance(R.mipmap.validate_car_front));
            pageFragments.add(PhotoFragment.newInstance(R.mipmap.validate_car_back));
            pageFragments.add(PhotoFragment.newInstance(R.mipmap.validate_car_top));
            pageFragments.add(PhotoFragment.newInstance(R.mipmap.validate_car_left));
            pageFragments.add(PhotoFragment.newInstance(R.mipmap.validate_car_right));
        } else {
            for (Fragment fragment : pageFragments) {
                ((PhotoFragment) fragment).clear();
            }
        }
        // A recreated screen's pager shows the pages its fragment manager restored, so those take
        // the places of the list's own.
        for (int i = 0; i < pageFragments.size(); i++) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + i);
            if (restored != null) pageFragments.set(i, restored);
        }

        // 图片list
        initMugList();

        // initMugList has to run before this because the page listener added here calls
        // mugAdapter. While no pager adapter is set, getCurrentItem() reads 0, so the grid starts
        // on the first page.
        initViewPager();

        initTitleIndicator();

        initIconList();
    }

    /**
     * 添加图片的部分
     */
    private void initMugList() {
        // 根据viewpager当前item 获取当前数据
        mugAdapter = new ValidateMugAdapter(R.layout.item_validatemug, ((PhotoFragment) pageFragments.get(mViewPager.getCurrentItem())).getMugDatas(), ValidateCarActivity.this);
        // The grid has three columns.
        rv_validate_mug.setLayoutManager(new FullyGridLayoutManager(ValidateCarActivity.this, 3));
        rv_validate_mug.addItemDecoration(new GridSpacingItemDecoration(SizeUtils.dp2px(8), SizeUtils.dp2px(8), 5));
        rv_validate_mug.setAdapter(mugAdapter);

        mugAdapter.setClickListener(new ValidateMugAdapter.ClickListener() {
            @Override
            public void onClick(ValidateMugBean bean) {
                // The helper is kept in a field so that onActivityResult can return the camera or
                // gallery result to it.
                photoHelper = ImagePicker.getInstance();
                photoHelper.pickPhoto(ValidateCarActivity.this, new ImagePicker.PhotoPickCallback() {
                    @Override
                    public void onSuccess(String path) {
                        // The picked path is added to the adapter's current list, which belongs to
                        // the page that was showing when the cell was tapped.
                        mugAdapter.addImage(path);
                    }

                    @Override
                    public void onFailure(String message) {
                        showToast(message);
                    }
                });
            }
        });
    }

    /**
     * 显示标题 可以左右滑动
     */
    private void initTitleIndicator() {
        // Appended to the field list with no clear, so each call adds five more titles; it runs
        // once per initViews().
        titles.add("车前");
        titles.add("车后");
        titles.add("车顶");
        titles.add("车左");
        titles.add("车右");

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // If the list is null, the navigator shows no tabs.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(getResources().getColor(R.color.black_3c));
                titleView.setSelectedColor(getResources().getColor(R.color.blue_00));
                titleView.setText(titles.get(position));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab moves the pager to the same index. The pager's page
                        // listener then refreshes the picture grid.
                        mViewPager.setCurrentItem(position);
                    }
                });
                return titleView;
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
        // Links the tab strip to the pager so the selection and the underline follow swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    private void initViewPager() {
        // A limit of 5 keeps all the neighbours of the five pages attached, so a page's photos
        // survive swiping away from it.
        mViewPager.setOffscreenPageLimit(5);
        FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(getSupportFragmentManager(), pageFragments, null);
        mViewPager.setAdapter(fragmentTabAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each page keeps its own picture list, and the grid is pointed at the list of the
                // page now shown.
                mugAdapter.setBeans(((PhotoFragment) pageFragments.get(position)).getMugDatas());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 渲染图标list 和 已选list
     */
    private void initIconList() {
        ValidateIconAdapter validateIconAdapter = new ValidateIconAdapter(R.layout.item_validateicon, ValidateIconBean.getValidateIconDatas(), ValidateCarActivity.this);
        rv_validate_icon.setLayoutManager(new LinearLayoutManager(ValidateCarActivity.this, LinearLayoutManager.HORIZONTAL, false));
        rv_validate_icon.addItemDecoration(new GridSpacingItemDecoration(SizeUtils.dp2px(19), 0, 5));
        rv_validate_icon.setAdapter(validateIconAdapter);

        // Kept in a field so onDestroy can clear it.
        selectedIcons = ValidateIconBean.getValidateIconSelectDatas();
        iconSelectAdapter = new ValidateIconSelectAdapter(R.layout.item_validate_icon_select, selectedIcons, ValidateCarActivity.this);
        rv_validate_icon_select.setLayoutManager(new LinearLayoutManager(ValidateCarActivity.this, LinearLayoutManager.HORIZONTAL, false));
        rv_validate_icon_select.addItemDecoration(new GridSpacingItemDecoration(SizeUtils.dp2px(19), 0, 5));
        rv_validate_icon_select.setAdapter(iconSelectAdapter);

        // An undo from the selected icon strip is applied only to the page that is showing.
        iconSelectAdapter.setUndoListener(new ValidateIconSelectAdapter.UndoListener() {
            @Override
            public void onUndo() {
                ((PhotoFragment) pageFragments.get(mViewPager.getCurrentItem())).undo();
            }
        });
    }

    @OnClick(R.id.rl_validate_degree_scratches)
    public void degree_scratches() {
        Intent intent = new Intent(ValidateCarActivity.this, DegreeScratchesActivity.class);
        // The list is loaded from the cached config only while it is empty. After the picker
        // returns a list, that edited list is what gets sent back on the next open.
        if (EmptyUtils.isEmpty(interiorDefects))
            interiorDefects = CacheUtils.get("cache_bean", ConfigBean.class).getInteriorDefect();
        intent.putParcelableArrayListExtra("datas", interiorDefects);
        // The business type is passed on so the picker can act on whether this is taking or
        // returning the car.
        intent.putExtra("type",checkBizType);
        startActivityForResult(intent, requestDegreeCode);
    }

    @OnClick(R.id.bt_next)
    public void next() {
        // A new bean is made on each press, so data from an earlier attempt is not carried over.
        // The presenter's reply comes back through showInspection or onFailure.
        inspectionBean = new ExternalInspectionBean();
        presenter.uploadExternalInspection(pageFragments, interiorDefects, inspectionBean);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns no Intent, and the current choices and label then stay as
        // they are.
        if (requestCode == requestDegreeCode) {
            if (data == null) {
                return;
            }
            ArrayList<ConfigBean.InteriorDefect> interiorList = data.getParcelableArrayListExtra("datas");
            // An empty returned list also leaves the previous choices in place. Otherwise the list
            // is replaced in place, and the label becomes "修改" if at least one entry has enadle
            // set, or "请选择" if none do. For example, three entries with only the second enabled
            // show "修改".
            if (EmptyUtils.isNotEmpty(interiorList)) {
                interiorDefects.clear();
                interiorDefects.addAll(interiorList);
                for (ConfigBean.InteriorDefect interiorDefect : interiorList)
                    if (interiorDefect.enadle) {
                        tv_degree_scratches.setText("修改");
                        return;
                    }
                tv_degree_scratches.setText("请选择");
            }
        } else if (requestCode == requestValidateCode && data != null && "s".equals(data.getStringExtra("status"))) {
            finish();
        } else {
            // Any remaining request code, including a requestValidateCode result without status
            // "s", is offered to the image picker if one was used.
            if (photoHelper != null) {
                photoHelper.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        ButterKnife.unbind(this);

        // The list is null if initIconList never ran.
        if (selectedIcons != null) {
            selectedIcons.clear();
        }
        // Static, so this clears the selected icon for every instance.
        selectedIconResId = 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_validate_car;
    }

    @Override
    public void showInspection(ExternalInspectionBean externalInspectionBean) {
        // Only the value of each enabled defect is sent. For example, entries with enadle set to
        // true, false and true give a list of two values.
        List<String> internals = new ArrayList<>();
        for (ConfigBean.InteriorDefect interiorDefect : interiorDefects) {
            if (interiorDefect.enadle){
                internals.add(interiorDefect.value);
            }
        }
        externalInspectionBean.setInternalInspection(internals);
        externalInspectionBean.setOrderNo(getIntent().getStringExtra("orderNo"));
        externalInspectionBean.setOrderType(getIntent().getStringExtra("orderType"));
        // The value is read again from the intent, with the same -1 default as the checkBizType
        // field.
        externalInspectionBean.setCheckBizType(getIntent().getIntExtra("checkBizType",-1));

        // If the order number or order type is missing or empty, a toast is shown and the data
        // screen is not opened.
        if (EmptyUtils.isEmpty(externalInspectionBean.getOrderNo())||EmptyUtils.isEmpty(externalInspectionBean.getOrderType())) {
            showToast("订单信息异常");
            return;
        }
        Intent i = new Intent(ValidateCarActivity.this, ValidateCarDatasActivity.class);
        i.putExtra("datas", externalInspectionBean);
        // Opened for a result so that the success status can close this screen through
        // onActivityResult.
        startActivityForResult(i, requestValidateCode);
    }

    @Override
    public void onFailure(String e) {
        showToast(e);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // On the first focus gain, each page is told to refresh its view. The flag stops later
        // focus changes from redrawing the pages again.
        if (!fragmentsInitialized && hasFocus) {
            for (Fragment fragment : pageFragments) {
                ((PhotoFragment) fragment).refreshView();
            }
            fragmentsInitialized = true;
        }
    }
}
