package cn.com.gallelia.carfinance.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Hands a destination to a map app for driving navigation. The positions the app holds are GCJ-02
 * (MyApplication.latitude/longitude, the stores), so Baidu is told the coordinate type.
 */
public class MapNavigator {

    public static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";
    public static final String AMAP_PACKAGE = "com.autonavi.minimap";

    public static void navigateBaidu(Activity activity, double lat, double lon) {
        // coord_type=gcj02 tells Baidu the destination is not in its own BD-09 datum.
        start(activity, BAIDU_PACKAGE, "baidumap://map/direction?destination=latlng:" + lat + "," + lon
                + "|name:目的地&coord_type=gcj02&mode=driving");
    }

    public static void navigateAmap(Activity activity, double lat, double lon) {
        // dev=0 marks the coordinates as already in GCJ-02, so Amap does not shift them; t=0 asks
        // for a driving route.
        start(activity, AMAP_PACKAGE, "androidamap://route?sourceApplication=" + activity.getPackageName()
                + "&dlat=" + lat + "&dlon=" + lon + "&dev=0&t=0");
    }

    private static void start(Activity activity, String mapPackage, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Pinned to the map's package so no other app takes the URI; if that app is missing,
        // startActivity throws ActivityNotFoundException.
        intent.setPackage(mapPackage);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "未安装该地图", Toast.LENGTH_SHORT).show();
        }
    }
}
