// Stand-in for the Baidu location SDK (com.baidu.location), an outside service that reads the device's
// position: a plain stand-in that reports Android's last known position, only the members the app calls.
package com.baidu.location;

/** Location options; of these the stand-in acts on the scan span and the coordinate type alone. */
public class LocationClientOption {

    public enum LocationMode { Hight_Accuracy }

    int scanSpan;
    String coorType = "gcj02";

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setLocationMode(LocationMode mode) {
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setIsNeedAddress(boolean need) {
    }

    public void setOpenGps(boolean open) {
    }

    public void setLocationNotify(boolean notify) {
    }

    public void setIsNeedLocationDescribe(boolean need) {
    }

    public void setIsNeedLocationPoiList(boolean need) {
    }

    public void setIgnoreKillProcess(boolean ignore) {
    }

    public void SetIgnoreCacheException(boolean ignore) {
    }

    public void setEnableSimulateGps(boolean enable) {
    }
}
