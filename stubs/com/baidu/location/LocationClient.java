// Stand-in for the Baidu location SDK (com.baidu.location), an outside service that reads the device's
// position: a plain stand-in that reports Android's last known position, only the members the app calls.
package com.baidu.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

/**
 * While started, reports the device's last known position to its listener every scan span, as the
 * coordinates the device gives (no datum shift), typed by the provider it came from.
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
            if (last != null && listener != null) {
                int type = LocationManager.GPS_PROVIDER.equals(provider) ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
                listener.onReceiveLocation(new BDLocation(type, last.getLatitude(), last.getLongitude()));
                return;
            }
        }
    }
}
