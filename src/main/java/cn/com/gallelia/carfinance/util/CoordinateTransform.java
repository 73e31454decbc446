/*
 * Converts coordinate pairs to GCJ-02 in degrees, taking {latitude, longitude} and returning them
 * in that order in a new two-element array. wgs84ToGcj02 adds an offset from two series evaluated
 * around a reference point and scaled by the ellipsoid's radii; bd09ToGcj02 removes a small polar
 * shift.
 */
package cn.com.gallelia.carfinance.util;

/**
 * Converts positions to GCJ-02, the datum of Chinese maps: from WGS-84 (GPS) and from BD-09 (Baidu).
 * Positions outside China are left as they are, as GCJ-02 does not shift them.
 */
public class CoordinateTransform {

    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    public static double[] wgs84ToGcj02(double lat, double lon) {
        // Only this path checks the rectangle; bd09ToGcj02 converts every input.
        if (outOfChina(lat, lon)) {
            return new double[]{lat, lon};
        }
        // Both series measure from 105° E, 35° N, with x for longitude and y for latitude, and
        // give shifts that the scaling below turns into degrees.
        double dLat = transformLat(lon - 105.0, lat - 35.0);
        double dLon = transformLon(lon - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * Math.PI;
        double magic = 1 - EE * Math.sin(radLat) * Math.sin(radLat);
        double sqrtMagic = Math.sqrt(magic);
        // Dividing by the meridian radius of curvature (A(1-EE) over magic to the power 1.5) and
        // by the parallel's radius (A over sqrtMagic, times cos lat) turns each shift into degrees
        // at this latitude.
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        dLon = (dLon * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[]{lat + dLat, lon + dLon};
    }

    public static double[] bd09ToGcj02(double lat, double lon) {
        double x = lon - 0.0065;
        double y = lat - 0.006;
        // After a fixed offset, the point is taken to polar form, and its radius and angle get
        // small corrections; sine then gives latitude and cosine gives longitude.
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new double[]{z * Math.sin(theta), z * Math.cos(theta)};
    }

    private static boolean outOfChina(double lat, double lon) {
        return lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }
}
