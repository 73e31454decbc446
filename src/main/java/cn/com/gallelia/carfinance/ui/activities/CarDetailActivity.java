/*
 * Shows one car's detail screen, with three purchase-mode pages (buy, rent-to-own, long rent), an
 * image carousel, and consult, storage and order actions. initViews reads the car id and starting
 * tab, builds the pager and asks the presenter for the detail, which comes back through
 * showCarDetail or onFailure. carDetail stays null until that load succeeds, and most actions do
 * nothing until then. member and phone are refreshed whenever a ToggleState event arrives on
 * RxBus. The consult flow can leave for a shop picker and come back through onActivityResult,
 * which opens the consult dialog again with the chosen shop.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.adapter.FragmentTabAdapter;
import cn.com.gallelia.carfinance.api.RetrofitClient;
import cn.com.gallelia.carfinance.app.MyApplication;
import cn.com.gallelia.carfinance.event.ToggleState;
import cn.com.gallelia.carfinance.module.CarDetail;
import cn.com.gallelia.carfinance.module.ConsultBean;
import cn.com.gallelia.carfinance.module.MemberBean;
import cn.com.gallelia.carfinance.module.ShopBean;
import cn.com.gallelia.carfinance.presenter.CarDetailPresenter;
import cn.com.gallelia.carfinance.ui.activities.base.BaseActivity;
import cn.com.gallelia.carfinance.ui.fragments.FragmentDetailBuy;
import cn.com.gallelia.carfinance.ui.fragments.FragmentDetailRent;
import cn.com.gallelia.carfinance.ui.fragments.FragmentDetailRentBuy;
import cn.com.gallelia.carfinance.util.CacheUtils;
import cn.com.gallelia.carfinance.util.DialogHelper;
import cn.com.gallelia.carfinance.util.MoneyFormatter;
import cn.com.gallelia.carfinance.util.RxBus;
import cn.com.gallelia.carfinance.util.StatusBarUtils;
import cn.com.gallelia.carfinance.view.CarDetailConsultView;
import cn.com.gallelia.carfinance.widget.BannerImageLoader;
import cn.com.gallelia.carfinance.widget.CustomViewPager;

import com.kennyc.view.MultiStateView;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Acts as the presenter's view through CarDetailConsultView, as the pager's page listener, and as
 * the click listener for the retry button on the error layout.
 */
public class CarDetailActivity extends BaseActivity<CarDetailPresenter> implements ViewPager.OnPageChangeListener, View.OnClickListener, CarDetailConsultView {

    //辆的基本信息
    @Bind(R.id.tv_carname)
    TextView tvCarname;
    @Bind(R.id.tv_color)
    TextView tvColor;
    @Bind(R.id.tv_guideprice)
    TextView tvGuideprice;
    @Bind(R.id.tv_selectnum)
    TextView tvSelectnum;
    //提交订单
    @Bind(R.id.tv_commitorder)
    TextView tvCommitorder;
    @Bind(R.id.tv_consult)
    TextView tvConsult;
    @Bind(R.id.viewpager)
    CustomViewPager mViewPager;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ll_rentbuy)
    LinearLayout llRentbuy;

    @Bind(R.id.iv_sel_bg)
    ImageView ivSelBg;
    @Bind(R.id.tv_sel_buy)
    TextView tvSelBuy;
    @Bind(R.id.tv_sel_rentbuy)
    TextView tvSelRentbuy;
    @Bind(R.id.tv_sel_rent)
    TextView tvSelRent;

    /**
     * Null until showCarDetail gets a non-null result; set back to null if a later load returns
     * null.
     */
    private CarDetail carDetail;
    /**
     * The order matters: index 0 is the buy page, 1 rent-to-own and 2 long rent, and showCarDetail
     * casts each index to its page class.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private String carId;
    private int initialTab;
    private MemberBean member;

    private Subscription loginSubscription;
    @Bind(R.id.multiStateView)
    MultiStateView mMultiStateView;
    /**
     * showSms, phone and verifyCode are passed into each consult dialog; the empty-string defaults
     * stand for no phone and no code yet.
     */
    private boolean showSms;
    private ShopBean shop;
    private String phone = "";
    private String verifyCode = "";
    /**
     * Marks the shop picker's result so onActivityResult can tell it apart from other results.
     */
    private final int requestShopCode = 100;
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.tv_storage)
    TextView tv_storage;

    @Override
    protected CarDetailPresenter createPresenter() {
        return new CarDetailPresenter(this);
    }
    /**
     * Holds the full carousel URLs; cleared and refilled on each successful load.
     */
    private List<String> imageUrls = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTranslucent(this);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cardetail;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Reads the car id and starting tab from
        // the launching intent. A missing "index" extra starts on tab 0.
        carId = getIntent().getStringExtra("id");
        initialTab = getIntent().getIntExtra("index", 0);
        member = CacheUtils.get("member", MemberBean.class);
        tvTitle.setText("车辆详情");
        // Each ToggleState event reloads the cached member, so a login made elsewhere takes effect
        // without rebuilding this screen. The subscription is kept in loginSubscription and dropped
        // in onDestroy.
        loginSubscription = RxBus.getInstance().toObservable(ToggleState.class)
                .subscribe(new Action1<ToggleState>() {
                    @Override
                    public void call(ToggleState state) {
                        refreshMember(state);
                    }

                    public void refreshMember(ToggleState state) {
                        member = CacheUtils.get("member", MemberBean.class);
                        // A logout that leaves no cached member resets phone to an empty string
                        // instead of keeping the previous number.
                        phone = member == null ? "" : member.getPhone();
                    }
                });
        phone = member == null ? "" : member.getPhone();
        setupViewPager();
        banner.setImageLoader(new BannerImageLoader());
        // The pager makes its pages at its first layout, and showCarDetail fills them, so the
        // detail is asked for once that layout has run.
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                presenter.loadCarDetail(carId, "", MyApplication.latitude, MyApplication.longitude);
            }
        });
        // The retry button sits inside the error layout and is routed to onClick, which repeats
        // the same detail request.
        mMultiStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.ll_refresh).setOnClickListener(this);
    }

    /**
     * Must run after initialTab is read, since it picks the first page, the selector image and
     * whether the commit button shows from that value.
     */
    private void setupViewPager() {
        fragments.clear();
        fragments.add(new FragmentDetailBuy(this.mViewPager, 0));
        fragments.add(new FragmentDetailRentBuy(this.mViewPager, 1));
        fragments.add(new FragmentDetailRent(this.mViewPager, 2));

        //保留屏缓存数
        mViewPager.setOffscreenPageLimit(fragments.size() - 1);

        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, null);
        mViewPager.setAdapter(adapter);
        mViewPager.setOnPageChangeListener(this);

        // initialTab 1 picks the second selector image, 2 the third, and any other value the
        // first.
        ivSelBg.setImageResource(initialTab == 1 ? R.mipmap.detail_sel1 : initialTab == 2 ? R.mipmap.detail_sel2 : R.mipmap.detail_sel0);
        mViewPager.setCurrentItem(initialTab);
        // The commit button is hidden on the buy page; onPageSelected applies the same rule on
        // later page changes.
        if (initialTab == 0)
            tvCommitorder.setVisibility(View.GONE);
        else
            tvCommitorder.setVisibility(View.VISIBLE);
        mViewPager.setPosition(initialTab);
    }

    /**
     * Ignores taps until the detail has loaded.
     */
    @OnClick(R.id.tv_sel_buy)
    void buy() {
        if (carDetail != null){
            // A flag of 0 lets the switch happen; any other value shows a toast instead. The other
            // two selector methods use the same rule with their own flags.
            if (carDetail.getIsDirectBuy() == 0) {
                ivSelBg.setImageResource(R.mipmap.detail_sel0);
                // If this changes the page, onPageSelected also runs and updates the commit
                // button's visibility, which this method leaves alone.
                mViewPager.setCurrentItem(0);
                mViewPager.setPosition(0);
            }else showToast("此商品不支持直购");
        }
    }

    @OnClick(R.id.tv_sel_rentbuy)
    void rentbuy() {
        if (carDetail != null){
            if (carDetail.getIsRentSale() == 0) {
                ivSelBg.setImageResource(R.mipmap.detail_sel1);
                mViewPager.setCurrentItem(1);
                mViewPager.setPosition(1);
            }else showToast("此商品不支持租售");
        }
    }

    @OnClick(R.id.tv_sel_rent)
    void rent() {
        if (carDetail != null){
            if (carDetail.getIsLongRent() == 0) {
                ivSelBg.setImageResource(R.mipmap.detail_sel2);
                mViewPager.setCurrentItem(2);
                mViewPager.setPosition(2);
            }else showToast("此商品不支持长租");
        }
    }

    //提交订单
    @OnClick(R.id.tv_commitorder)
    void commitOrder() {
        // Without a cached member the user is sent to login and this screen is closed, so it is
        // rebuilt on return.
        if (member == null) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        if (carDetail == null) return;
        int tab = mViewPager.getCurrentItem();
        // Maps the page to an order type: page 1 (rent-to-own) sets type 1, page 2 (long rent)
        // sets type 0; page 0 does not order and only shows a "not ready" toast.
        if (1 == tab || 2 == tab) {
            Intent intent = new Intent(this, CommitOrderActivity.class);
            if (1 == tab)
                carDetail.setType(1);
            else if (2 == tab)
                carDetail.setType(0);
            intent.putExtra("data", carDetail);
            startActivity(intent);
        } else if (tab == 0) {
            showToast("开发中");
        }
    }

    //车辆的咨询
    @OnClick(R.id.tv_consult)
    void consult() {
        startConsult();
    }

    /**
     * Also called from onActivityResult after a shop is picked, which reopens the dialog with the
     * new shop.
     */
    private void startConsult() {
        if (member == null) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        if (carDetail == null) return;
        DialogHelper.getInstance().showConsultDialog(this, showSms, shop, phone, verifyCode, new DialogHelper.ConsultListener() {
            @Override
            public void onSubmit(String shopId, String phone, String verifyCode) {
                // The intent code is the page index plus one, so page 0 sends 1, page 1 sends 2
                // and page 2 sends 3.
                int intentional = mViewPager.getCurrentItem() + 1;
                presenter.consultCar(member.getMemberNo(),
                        shopId, phone, verifyCode, carDetail.getCarModelId(), intentional);
            }

            @Override
            public void onSelectShop() {
                Intent intent = new Intent(CarDetailActivity.this, ShopListActivity.class);
                intent.putExtra("type", "select");
                intent.putExtra("cityName", carDetail.getCityName());
                intent.putExtra("cityId", carDetail.getCityId());
                // The picker is filtered to the car's city, and its result comes back with
                // requestShopCode.
                startActivityForResult(intent, requestShopCode);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null shop in the result keeps the earlier shop, yet the dialog still reopens.
        if (requestCode == requestShopCode && resultCode == RESULT_OK) {
            ShopBean bean = (ShopBean) data.getSerializableExtra("data");
            if (bean != null) this.shop = bean;
            startConsult();
        }
    }

    @Override
    public void showConsult(ConsultBean consultBean) {
        if (consultBean != null) {
            Intent intent = new Intent(this, ConsultResultActivity.class);
            intent.putExtra("data", consultBean);
            startActivity(intent);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // setPosition is kept equal to the current item on every path that changes the page, here
        // as well as in setupViewPager and the three selector methods.
        mViewPager.setPosition(position);
        switch (position) {
            case 0:
                tvCommitorder.setVisibility(View.GONE);
                ivSelBg.setImageResource(R.mipmap.detail_sel0);
                break;
            case 1:
                tvCommitorder.setVisibility(View.VISIBLE);
                ivSelBg.setImageResource(R.mipmap.detail_sel1);
                break;
            case 2:
                tvCommitorder.setVisibility(View.VISIBLE);
                ivSelBg.setImageResource(R.mipmap.detail_sel2);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void showCarDetail(CarDetail carDetail) {
        this.carDetail = carDetail;
        if (carDetail != null) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            tvCarname.setText(carDetail.getCarModelName());
            tvColor.setText("颜色：" + carDetail.getColor());
            tv_storage.setText(TextUtils.isEmpty(carDetail.getStock()) ? "" : "库存：" +carDetail.getStock());
            tvGuideprice.setText(String.valueOf(MoneyFormatter.format(carDetail.getVendorGuidePrice(), 10000.0)));
            tvSelectnum.setText("共" + carDetail.getChooseNum() + "人选择");
            // Replaces the consult shop with the car's own store on every successful load, so a
            // shop picked earlier is lost after a reload.
            shop = new ShopBean(carDetail.getStoreId(), carDetail.getStoreName(), carDetail.getDistance());

            ((FragmentDetailBuy) fragments.get(0)).showCarDetail(carDetail);
            ((FragmentDetailRentBuy) fragments.get(1)).bindCarDetail(carDetail);
            ((FragmentDetailRent) fragments.get(2)).showCarDetail(carDetail);
            // Clearing first keeps a reload from adding the same images twice.
            imageUrls.clear();
            if (carDetail.getCarouselUrl() != null && !carDetail.getCarouselUrl().isEmpty()) {
                for (String url:carDetail.getCarouselUrl()) {
                    // Each carousel entry is a relative path joined onto the image server base
                    // URL.
                    imageUrls.add(RetrofitClient.serverUrl("http://203.0.113.10/image-server/") + url);
                }
            }
            banner.setImages(imageUrls);
            banner.setIndicatorGravity(6);
            banner.setDelayTime(5000);
            banner.start();
        } else mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
    }

    @Override
    public void onFailure(String error) {
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
    }

    @OnClick(R.id.tv_storage)
    public void ontv_storage() {
        if (carDetail == null) return;
        Intent intent = new Intent(this, StorageListActivity.class);
        intent.putExtra("id", carDetail.getCarModelId());
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_refresh) {
            presenter.loadCarDetail(carId, "", MyApplication.latitude, MyApplication.longitude);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loginSubscription != null) {
            loginSubscription.unsubscribe();
        }
    }

    /**
     * These setters change the values the next consult dialog opens with.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public boolean isShowSms() {
        return showSms;
    }

    public void setShowSms(boolean showSms) {
        this.showSms = showSms;
    }

    public CarDetail getCarDetail() {
        return carDetail;
    }
}
