/*
 * Home screen that hosts four fragment pages in a pager driven by a bottom navigation bar.
 * initViews runs its setup in order: it loads the cached member, subscribes to ToggleState events
 * that reload it, reads a last-known location, builds the pager and the bar, and then asks
 * UpdatePresenter to check for updates, whose answer arrives in showUpdate. The cached member
 * gates the third tab, and the event LoginActivity posts after a login is what lets that tab open
 * afterwards. The location is converted and stored in static fields on MyApplication, and two back
 * presses within two seconds end the process.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;

import butterknife.Bind;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.adapter.FragmentTabAdapter;
import cn.com.gallelia.carfinance.api.RetrofitClient;
import cn.com.gallelia.carfinance.app.MyApplication;
import cn.com.gallelia.carfinance.event.ToggleState;
import cn.com.gallelia.carfinance.presenter.UpdatePresenter;
import cn.com.gallelia.carfinance.util.CacheUtils;
import cn.com.gallelia.carfinance.util.CoordinateTransform;
import cn.com.gallelia.carfinance.util.RxBus;
import cn.com.gallelia.carfinance.view.UpdateView;
import cn.com.gallelia.carfinance.module.MemberBean;
import cn.com.gallelia.carfinance.module.UpdateBean;
import cn.com.gallelia.carfinance.ui.activities.base.BaseActivity;
import cn.com.gallelia.carfinance.ui.fragments.FragmentCar;
import cn.com.gallelia.carfinance.ui.fragments.FragmentHome;
import cn.com.gallelia.carfinance.ui.fragments.FragmentMember;
import cn.com.gallelia.carfinance.ui.fragments.FragmentPartner;
import cn.com.gallelia.carfinance.update.OnUpdateCheckListener;
import cn.com.gallelia.carfinance.update.UpdateBuilder;
import cn.com.gallelia.carfinance.update.UpdateInfo;
import cn.com.gallelia.carfinance.update.UpdateParser;
import cn.com.gallelia.carfinance.update.UpdateRequest;
import cn.com.gallelia.carfinance.widget.NoScrollViewPager;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.blankj.utilcode.util.LogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 主Activity
 */
public class MainActivity extends BaseActivity<UpdatePresenter> implements ViewPager.OnPageChangeListener,UpdateView {

    @Bind(R.id.viewpager)
    NoScrollViewPager viewpager;
    @Bind(R.id.bottom_navigation)
    AHBottomNavigation bottomNavigation;
    /**
     * Null means nobody is logged in; the member is read from the cache at start-up and again on
     * each ToggleState event.
     */
    private MemberBean member;

    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Time of the last back press in milliseconds; the starting value of 0 makes the first press
     * always land in the toast branch.
     */
    private long lastBackPressedTime = 0;
    private String logTag = MainActivity.class.getSimpleName();
    private Subscription busSubscription;
    /**
     * The tab the pager was last moved to by the navigation listener; it is compared with the
     * tapped position to skip redundant page changes.
     */
    private int currentTabIndex;

    String updateUrl = RetrofitClient.serverUrl("http://203.0.113.10:8781/app-api/checkForUpdate/checkForUpdate.do");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected UpdatePresenter createPresenter() {
        return new UpdatePresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The member is read before subscribing, so the tab gate works even if no event ever
        // arrives.
        member = CacheUtils.get("member", MemberBean.class);
        // The subscription is kept so that onDestroy can cancel it. The event's state is not read:
        // any ToggleState only reloads the member from the cache.
        busSubscription = RxBus.getInstance().toObservable(ToggleState.class)
                .subscribe(new Action1<ToggleState>() {
                    @Override
                    public void call(ToggleState toggleState) {
                        refreshMember(toggleState);
                    }
                    private void refreshMember(ToggleState toggleState) {
                        member = CacheUtils.get("member", MemberBean.class);
                    }
                });
        requestLocation();
        setupViewPager();
        setupBottomNavigation();
        // The update check comes last, and its result is delivered to showUpdate.
        presenter.checkUpdate();
    }

    private void setupViewPager() {
        // The order here fixes the page positions (0 home, 1 car, 2 partner, 3 member). It matches
        // the four navigation items added later and the index that showTab casts to FragmentCar.
        fragments.add(new FragmentHome());
        fragments.add(new FragmentCar());
        fragments.add(new FragmentPartner());
        fragments.add(new FragmentMember());
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, null);
        // With four pages, a limit of 3 keeps every fragment alive, because from any page the
        // farthest other page is 3 positions away.
        viewpager.setOffscreenPageLimit(3);
        // 设置数据
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(0);
    }

    /**
     * 设置底部导航菜单
     */
    private void setupBottomNavigation() {
        // Create items
        AHBottomNavigationItem homeItem = new AHBottomNavigationItem(R.string.tab0, R.mipmap.tab0, R.color.gray_b2);
        AHBottomNavigationItem carItem = new AHBottomNavigationItem(R.string.tab1, R.mipmap.tab1, R.color.gray_b2);
        AHBottomNavigationItem partnerItem = new AHBottomNavigationItem(R.string.tab2, R.mipmap.tab2, R.color.gray_b2);
        AHBottomNavigationItem memberItem = new AHBottomNavigationItem(R.string.tab3, R.mipmap.tab3, R.color.gray_b2);
        // Add items
        bottomNavigation.addItem(homeItem);
        bottomNavigation.addItem(carItem);
        bottomNavigation.addItem(partnerItem);
        bottomNavigation.addItem(memberItem);
        bottomNavigation.setColored(false);
        bottomNavigation.setForceTint(false);
        bottomNavigation.setBehaviorTranslationEnabled(true);
        bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        // Selected items use the accent blue and unselected items gray, and coloured mode is off,
        // so the bar keeps the single tab_bg background.
        bottomNavigation.setAccentColor(getResources().getColor(R.color.blue_00));
        bottomNavigation.setInactiveColor(getResources().getColor(R.color.gray_b2));
        bottomNavigation.setNotificationTextColor(getResources().getColor(R.color.gray_b2));
        bottomNavigation.setCurrentItem(0);
        bottomNavigation.setDefaultBackgroundColor(getResources().getColor(R.color.tab_bg));

        // 底部导航栏点击事件监听
        bottomNavigation.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, boolean wasSelected) {
                // Position 2 is the partner page, the only one that needs a logged-in member.
                if(position==2){
                    // Without a member, the login screen opens and the bar is put back on the page
                    // the pager still shows. Returning false means the tap is not treated as a
                    // selection.
                    if(member==null){
                        //跳转到登录页面
                        startActivity(new Intent(MainActivity.this,LoginActivity.class));
                        currentTabIndex = viewpager.getCurrentItem();
                        bottomNavigation.setCurrentItem(currentTabIndex);
                        return false;
                    }
                    // Tapping the tab that is already current leaves the pager where it is.
                    if (currentTabIndex != position) {
                        viewpager.setCurrentItem(position);
                    }
                    currentTabIndex = position;
                }else{
                    if (currentTabIndex != position) {
                        viewpager.setCurrentItem(position);
                    }
                    currentTabIndex = position;
                }
                return true;
            }
        });
    }

    /**
     * Switches both the pager (with animation) and the bar to pos. For pos 1 it also selects the
     * inner tab carTab of the car fragment, which relies on the list order from setupViewPager. A
     * call made before the views are bound does nothing.
     */
    public void showTab(int pos, int carTab) {
        if (null != viewpager && null != bottomNavigation) {
            viewpager.setCurrentItem(pos, true);
            bottomNavigation.setCurrentItem(pos);
            if (1 == pos) {
                ((FragmentCar) fragments.get(1)).selectTab(carTab);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    /**
     * 再按一次退出程序
     */
    @Override
    public void onBackPressed() {
        // Example: a first press at 10,000 ms gives a difference above 2000, so it shows the toast
        // and records 10,000. A second press at 11,500 gives 1500, which exits.
        if (System.currentTimeMillis() - lastBackPressedTime > 2000) {
            showToast("\u518d\u6309\u4e00\u6b21\u9000\u51fa\u7a0b\u5e8f");
            lastBackPressedTime = System.currentTimeMillis();
        } else {
            // finish is followed at once by ending the process.
            finish();
            System.exit(0);
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    @SuppressLint("MissingPermission")
    public void requestLocation() {
        // Location is read only when at least one of the fine or coarse permissions is already
        // granted. Otherwise, on Android 6.0 and later, it asks with request code 100, which
        // onRequestPermissionsResult matches; on older versions it simply returns.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                ) {
            // 请求权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
                requestPermissions(permissions, 100);
            }
            return;
        }else {
            LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
            // Only enabled providers are listed. The network provider is preferred over GPS, and
            // if neither is enabled the method returns without a location.
            List<String> providers = locationManager.getProviders(true);
            String locationProvider = null;
            if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                // 如果是Network
                locationProvider = LocationManager.NETWORK_PROVIDER;
            } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
                // 如果是GPS
                locationProvider = LocationManager.GPS_PROVIDER;
            } else {
                return;
            }
            LogUtils.e(providers);
            // This uses a cached fix rather than requesting a new one, so with no recent fix
            // MyApplication's coordinates stay unchanged.
            Location location = locationManager.getLastKnownLocation(locationProvider);
            if (location != null) {
                // 不为空,显示地理位置经纬度
                double[] transform = CoordinateTransform.wgs84ToGcj02(location.getLatitude(), location.getLongitude());
                // The WGS-84 reading is converted to GCJ-02, with index 0 as latitude and index 1
                // as longitude, and the results are stored in MyApplication statics.
                MyApplication.latitude = transform[0];
                MyApplication.longitude = transform[1];
                Log.e(logTag, "getLocation latitude==>" + MyApplication.latitude);
                Log.e(logTag, "getLocation longitude==>" + MyApplication.longitude);
                // The reverse geocode uses the raw WGS-84 coordinates and asks for at most one
                // address; a failure is only printed.
                Geocoder geocoder = new Geocoder(this, Locale.getDefault());
                try {
                    geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Repeats the read from requestLocation after the permission dialog. Instead of reading
        // grantResults, it checks the permissions again and returns if neither fine nor coarse is
        // granted.
        if(requestCode==100){
            LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
            List<String> providers = locationManager.getProviders(true);
            String locationProvider = null;
            if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                // 如果是Network
                locationProvider = LocationManager.NETWORK_PROVIDER;
            } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
                // 如果是GPS
                locationProvider = LocationManager.GPS_PROVIDER;
            } else {
                return;
            }
            LogUtils.e(providers);
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            Location location = locationManager.getLastKnownLocation(locationProvider);
            if (location != null) {
                // 不为空,显示地理位置经纬度
                double[] transform = CoordinateTransform.wgs84ToGcj02(location.getLatitude(),location.getLongitude());
                MyApplication.latitude = transform[0];
                MyApplication.longitude = transform[1];
                Log.e(logTag, "getLocation latitude==>" + MyApplication.latitude);
                Log.e(logTag, "getLocation longitude==>" + MyApplication.longitude);
                Geocoder geocoder = new Geocoder(this, Locale.getDefault());
                try {
                    geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the bus from calling into this activity after it is destroyed.
        if(null!=busSubscription&&!busSubscription.isUnsubscribed()){
            busSubscription.unsubscribe();
        }
    }

    /**
     * update holds the answer delivered from UpdatePresenter. The check listener reports success
     * at once with an empty body and fetches nothing, so the parser below builds its UpdateInfo
     * from update alone and ignores source.
     */
    @Override
    public void showUpdate(final UpdateBean update) {
        UpdateBuilder.with(this)
                .setOnUpdateCheckListener(new OnUpdateCheckListener() {
                    @Override
                    public void request(UpdateRequest request, String url) {
                        Log.e("ezy.update", "checking");

                        request.onSuccess("");
                    }
                })
                .setDebug(false)
                .setUrl(updateUrl)
                .setNotify(false)
                .setRequestCode(998)
                .setUpdateParser(new UpdateParser() {
                    @Override
                    public UpdateInfo parse(String source) throws Exception {
                        UpdateInfo info = new UpdateInfo();
                        // A new version is announced only when the build number is greater than
                        // 12: build 13 gives true and build 12 gives false.
                        info.hasNewVersion = update.getBuild() > 12;
                        info.changelog = update.getChangelog();
                        info.versionCode = update.getBuild();
                        info.versionName = update.getVersion();
                        info.url = update.getUpdate_url();
                        info.md5 = update.getMd5();
                        // The reported size is multiplied by 1024 twice, so 5 gives 5,242,880
                        // bytes, and the long operands keep large sizes from overflowing int.
                        info.fileSize = (long) update.getAdFileSize() * 1024L * 1024L;
                        // forceUpdate follows the server, while both the dialog and the silent
                        // download are switched off.
                        info.forceUpdate = update.isForce();
                        info.showDialog=false;
                        info.silentDownload=false;
                        return info;
                    }
                })
                .check();
    }
}
