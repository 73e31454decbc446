// Stand-in for the Baidu location SDK (com.baidu.location), an outside service that reads the device's
// position: a plain stand-in that reports Android's last known position, only the members the app calls.
package com.baidu.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import cn.com.gallelia.carfinance.util.CoordinateTransform;

/**
 * While started, reports the device's last known position (WGS-84) to its listener every scan span, in
 * the option's coordinate type (gcj02, the SDK's default, or bd09ll), typed by the provider it came from.
 */
public class LocationClient {

    private final LocationManager manager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BDLocationListener listener;
    private LocationClientOption option = new LocationClientOption();

    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            report();
            // Here any positive span repeats, while the Baidu SDK treats a span under 1000 ms as a
            // single fix.
            if (option.scanSpan > 0) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerLocationListener(BDLocationListener listener) {
        this.listener = listener;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        handler.removeCallbacks(scan);
        handler.post(scan);
    }

    public void stop() {
        handler.removeCallbacks(scan);
    }

    @SuppressLint("MissingPermission")
    private void report() {
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location last;
            try {
                last = manager.getLastKnownLocation(provider);
            } catch (SecurityException e) {
                last = null;
            }
            // With no last known position this stub reports nothing, while the Baidu SDK still
            // calls back with a failure type.
            if (last != null && listener != null) {
                int type = LocationManager.GPS_PROVIDER.equals(provider) ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
                double[] pos = CoordinateTransform.wgs84ToGcj02(last.getLatitude(), last.getLongitude());
                if ("bd09ll".equals(option.coorType)) {
                    pos = gcj02ToBd09(pos[0], pos[1]);
                }
                listener.onReceiveLocation(new BDLocation(type, pos[0], pos[1]));
                return;
            }
        }
    }

    /** The shift from GCJ-02 to BD-09, the inverse of the app's CoordinateTransform.bd09ToGcj02. */
    private static double[] gcj02ToBd09(double lat, double lon) {
        double z = Math.sqrt(lon * lon + lat * lat) + 0.00002 * Math.sin(lat * Math.PI * 3000.0 / 180.0);
        double theta = Math.atan2(lat, lon) + 0.000003 * Math.cos(lon * Math.PI * 3000.0 / 180.0);
        return new double[]{z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
    }
}
