/*
 * Startup screen that waits for three things before it moves on: a location, the config bean, and
 * the end of a permission check. The location counts as ready either from positive coordinates
 * already stored in MyApplication or from an EmptyHolder event on RxBus. The config bean arrives
 * through showConfig, and the permission check ends in checkPermissions or
 * onRequestPermissionsResult. Each of these sets its own flag and calls checkReady, which acts
 * only when all three flags are true. At that point it opens MainActivity, or, if some permission
 * was refused, shows a dialog. A config failure in onFailure skips the wait and opens MainActivity
 * at once. The service binding and the bus subscription made in initViews are both released in
 * onDestroy.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.Manifest;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import butterknife.ButterKnife;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.app.MyApplication;
import cn.com.gallelia.carfinance.event.EmptyHolder;
import cn.com.gallelia.carfinance.presenter.ConfigPresenter;
import cn.com.gallelia.carfinance.util.CacheUtils;
import cn.com.gallelia.carfinance.util.DialogHelper;
import cn.com.gallelia.carfinance.util.RxBus;
import cn.com.gallelia.carfinance.view.ConfigView;
import cn.com.gallelia.carfinance.module.ConfigBean;
import cn.com.gallelia.carfinance.service.LocationService;
import cn.com.gallelia.carfinance.ui.activities.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class WelcomeActivity extends BaseActivity<ConfigPresenter> implements ConfigView {

    private String tag = WelcomeActivity.class.getSimpleName();
    /**
     * Kept as a field so that onDestroy unbinds the same connection object that bindService
     * received.
     */
    private LocationServiceConnection locationConnection;
    /**
     * Kept so that onDestroy can stop bus events from reaching checkReady after the screen is
     * gone.
     */
    private Subscription subscription;

    @Override
    protected ConfigPresenter createPresenter() {
        return new ConfigPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        super.initViews();

        // an event on the bus means a location has been obtained
        subscription = RxBus.getInstance().toObservable(EmptyHolder.class).subscribe(new Action1<EmptyHolder>() {
            @Override
            public void call(EmptyHolder event) {
                onLocationReady(event);
            }

            // Marks the location as ready and re-checks, so an event that arrives last is what
            // opens the next screen.
            public void onLocationReady(EmptyHolder event) {
                locationReady = true;
                checkReady();
            }
        });

        // When every permission is already granted, this runs checkReady right away; otherwise the
        // result comes back later through onRequestPermissionsResult.
        checkPermissions();

        presenter.loadCarFilter();

        // Only coordinates that are both strictly above zero count as a known location; any other
        // pair leaves the screen waiting for the bus event.
        if (MyApplication.latitude > 0 && MyApplication.longitude > 0){
            locationReady = true;
            checkReady();
        }
        locationConnection = new LocationServiceConnection();
        Intent service = new Intent(WelcomeActivity.this, LocationService.class);
        // BIND_AUTO_CREATE starts LocationService if it is not running. The connection's callbacks
        // are empty, so the location itself reaches this screen only through the bus event.
        bindService(service , locationConnection , Service.BIND_AUTO_CREATE );
    }

    /**
     * permissionsGranted means every permission was granted; permissionReady only means the check
     * finished, granted or not.
     */
    private boolean permissionsGranted = false;
    /**
     * Set by the bus event or by stored coordinates, and never reset.
     */
    private boolean locationReady = false;
    /**
     * Set only in showConfig; a config failure bypasses the wait through onFailure instead.
     */
    private boolean dataReady = false;
    private boolean permissionReady = false;



    /**
     * Does nothing until all three flags are true. Each source calls it, so whichever of the three
     * arrives last triggers the navigation or the dialog.
     */
    private void checkReady() {
        Log.i(tag, "updatePage ==>  getlocation=>" + locationReady + "  getdata=>" + dataReady + "  getpermission=>" + permissionReady);
        if (locationReady && dataReady && permissionReady) {
            if (!permissionsGranted) {
                // Resetting this flag stops a later call from another source from showing a second
                // dialog while the user decides; the flag becomes true again only when a new check
                // finishes.
                permissionReady = false;
                boolean permanentlyDenied = false;
                //没允许权限，就展示一遍，如果拒绝了，就不能再弹了，直接提示进入系统设置中开启
                List<String> permissions = new ArrayList<>();
                permissions.add(android.Manifest.permission.ACCESS_COARSE_LOCATION);
                permissions.add(android.Manifest.permission.ACCESS_FINE_LOCATION);
                permissions.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                permissions.add(android.Manifest.permission.CAMERA);
                permissions.add(android.Manifest.permission.CALL_PHONE);
                // REQUEST_INSTALL_PACKAGES is added to the scan only on Android M and above.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    permissions.add(android.Manifest.permission.REQUEST_INSTALL_PACKAGES);
                }
                for (int i = 0; i < permissions.size(); i++) {
                    // A false rationale for a permission not granted is treated as permanently
                    // denied, so the user is sent to system settings instead of being asked again.
                    final boolean showRequestPermission = ActivityCompat.shouldShowRequestPermissionRationale(WelcomeActivity.this, permissions.get(i));
                    // Example: if CAMERA was refused with "don't ask again", it has no rationale
                    // and is not granted, so the loop stops here with permanentlyDenied set to
                    // true.
                    if (!showRequestPermission && ActivityCompat.checkSelfPermission(WelcomeActivity.this, permissions.get(i)) != PackageManager.PERMISSION_GRANTED) {
                        permanentlyDenied = true;
                        break;
                    }
                }
                if (permanentlyDenied) {
                    // Confirming opens this app's system settings page and closes the screen;
                    // cancelling only closes it. Either way the user has to reopen the app after
                    // changing the settings.
                    DialogHelper.showMessageDialog(WelcomeActivity.this, "提示",
                            "您拒绝了相关权限，请前往系统设置中开启后，重新打开" + getResources().getString(R.string.app_name),
                            new DialogHelper.ConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    // A "package:" URI with this app's package name makes the
                                    // settings action open this app's own details page.
                                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                                    intent.setData(uri);
                                    startActivity(intent);
                                    finish();
                                }

                                @Override
                                public void onCancel() {
                                    finish();
                                }
                            });

                } else {
                    // Confirming runs checkPermissions again, which sets permissionReady back to
                    // true at some point and so calls checkReady once more; cancelling closes the
                    // app screen.
                    DialogHelper.showMessageDialog(WelcomeActivity.this, "提示",
                            "权限不足！是否重新申请权限？", new DialogHelper.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            checkPermissions();
                        }

                        @Override
                        public void onCancel() {
                            finish();
                        }
                    });
                }
            } else {
                // Reached only when all three flags are true and every permission was granted.
                goToMain();
            }
        }
    }

    @Override
    public void showConfig(ConfigBean bean) {
        dataReady = true;
        // The bean is cached before checkReady so that it is already stored when checkReady opens
        // MainActivity.
        CacheUtils.put("cache_bean",bean);
        checkReady();
    }

    /**
     * A config failure opens the main screen without waiting for a location or for permissions.
     */
    @Override
    public void onFailure(String message) {
        goToMain();
    }

    private void goToMain(){
        // A later event after the main screen was opened opens it no second time.
        if (isFinishing()) return;
        // The "isfirst" flag is written to the cache before MainActivity starts.
        CacheUtils.put("isfirst", true);
        startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    /**
     * All six permissions must be granted to skip the request. On Android M and above the request
     * asks for five of them under code 100. Below M, runtime permission requests do not exist, so
     * the permissions are treated as granted.
     */
    private void checkPermissions() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                &&
                ActivityCompat.checkSelfPermission(WelcomeActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                &&
                ActivityCompat.checkSelfPermission(WelcomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                &&
                ActivityCompat.checkSelfPermission(WelcomeActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                &&
                ActivityCompat.checkSelfPermission(WelcomeActivity.this, Manifest.permission.REQUEST_INSTALL_PACKAGES) == PackageManager.PERMISSION_GRANTED
                &&
                ActivityCompat.checkSelfPermission(WelcomeActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            permissionReady = true;
            permissionsGranted = true;
            checkReady();
        } else {
            // The result of this request arrives in onRequestPermissionsResult under request code
            // 100.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                //进行权限请求
                requestPermissions(
                        new String[]{
                                android.Manifest.permission.ACCESS_FINE_LOCATION,
                                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                android.Manifest.permission.CAMERA,
                                android.Manifest.permission.CALL_PHONE
                        },
                        100);

            } else {
                permissionReady = true;
                permissionsGranted = true;
                checkReady();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 100:
                // granted only if every requested permission was granted
                if (grantResults.length > 0) {
                    // Stops at the first denial, so permissionsGranted ends true only if all were
                    // granted.
                    for (int grantResult : grantResults) {
                        permissionsGranted = grantResult == PackageManager.PERMISSION_GRANTED;
                        if (!permissionsGranted) {
                            break;
                        }
                    }
                } else
                    permissionsGranted = false;
                // The check counts as finished whether or not the permissions were granted, so
                // that checkReady can choose between opening the main screen and showing a dialog.
                permissionReady = true;
                checkReady();
                break;
        }
    }
    /**
     * Its callbacks are empty; it exists so that bindService and unbindService have a connection
     * object to share.
     */
    class LocationServiceConnection implements ServiceConnection
    {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds the connection that initViews bound.
        unbindService(locationConnection);
        // Unsubscribing stops a late location event from calling checkReady on a destroyed screen.
        if (subscription != null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }

    }
}
