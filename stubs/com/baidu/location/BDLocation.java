// Stand-in for the Baidu location SDK (com.baidu.location), an outside service that reads the device's
// position: a plain stand-in that reports Android's last known position, only the members the app calls.
package com.baidu.location;

/** One position fix; this stand-in resolves no city. */
public class BDLocation {

    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;

    private final int locType;
    private final double latitude;
    private final double longitude;

    BDLocation(int locType, double latitude, double longitude) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return null;
    }

    public String getCityCode() {
        return null;
    }
}
