/*
 * Runs Baidu location updates while a client is bound and publishes the latest position as GCJ-02
 * coordinates in MyApplication's static latitude and longitude. Binding creates and starts a
 * LocationClient that reports to onReceiveLocation every 2000 ms; unbinding or destruction stops
 * it. The first valid GPS or network fix seen while the stored coordinates are still non-positive
 * posts an EmptyHolder on RxBus, so listeners can react once a position exists.
 */
package cn.com.gallelia.carfinance.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import cn.com.gallelia.carfinance.event.EmptyHolder;
import cn.com.gallelia.carfinance.app.MyApplication;
import cn.com.gallelia.carfinance.util.CoordinateTransform;
import cn.com.gallelia.carfinance.util.RxBus;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationService extends Service implements BDLocationListener {
    private String tag=LocationService.class.getSimpleName();
    /**
     * Null until the first bind, which is why onUnbind and onDestroy check it before stopping.
     */
    public LocationClient locationClient = null;


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Log.i(tag,"onBind ==>");
        // Binding is the only path that starts locating; the null return gives binders no
        // interface to call.
        startLocation();
        return null;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.i(tag,"onUnbind ==>");

        if(locationClient!=null){
            // Stops updates but keeps the client and its listener; a later bind builds a fresh
            // client through startLocation.
            locationClient.stop();
        }
        return super.onUnbind(intent);
    }

    public void startLocation(){
        // A new client is created on each call, with this service registered as its listener.
        locationClient = new LocationClient(getApplicationContext());
        locationClient.registerLocationListener(this);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//高精度定位
        //设置返回经纬度坐标类型
        //bd09ll：百度经纬度坐标；
        option.setCoorType("bd09ll");

        //设置发起定位请求的间隔，单位ms
        option.setScanSpan(2000);

        //设置需要地址信息
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        locationClient.setLocOption(option);//设置定位参数


        locationClient.start();  // 开始定位
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(tag,"onStartCommand ==>");
        // A plain startService does not start locating, because only onBind calls startLocation.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(locationClient!=null){
            locationClient.stop();
        }
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // Null results are dropped and leave the stored coordinates unchanged.
        if(bdLocation==null)return;
        String cityCode=bdLocation.getCityCode();
        Log.i(tag,"location " + "=locType=>" + bdLocation.getLocType()+ " =lat=>" + bdLocation.getLatitude()+"  lon=>"+bdLocation.getLongitude());
        //首次获得有效定位时发送通知
        if(MyApplication.latitude<=0&&  MyApplication.longitude<=0
                &&bdLocation.getLatitude()>0&&bdLocation.getLongitude()>0
                &&(bdLocation.getLocType() == BDLocation.TypeGpsLocation || bdLocation.getLocType() == BDLocation.TypeNetWorkLocation)){

            // Posted only when both stored values are still non-positive and the new fix has
            // positive latitude and longitude from GPS or network; once the assignment below
            // stores positive values, later fixes do not post again.
            RxBus.getInstance().post(new EmptyHolder());
        }

        //将百度坐标转为高德坐标
        double[] gcj02Lt=CoordinateTransform.bd09ToGcj02(bdLocation.getLatitude(),bdLocation.getLongitude());
        // Every non-null fix overwrites the stored values whatever its locType, since only the
        // notification check looks at the type; index 0 holds latitude and index 1 longitude.
        MyApplication.latitude=gcj02Lt[0];
        MyApplication.longitude=gcj02Lt[1];

       Log.e(tag, "location " + "=locType=>" + bdLocation.getLocType()+ " =lat=>" + MyApplication.latitude+"  lon=>"+ MyApplication.longitude
                +" cityCode=>"+cityCode+" nowCityName=>"+bdLocation.getCity());
    }
}
