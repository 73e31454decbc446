package cn.com.gallelia.carfinance.module;

import java.io.Serializable;

/**
 * Store with address, distance and position; Serializable because a picked store is returned to
 * the car detail screen as an Intent extra.
 */
public class ShopBean implements Serializable {

    /**
     * Any new field must be Serializable too, or putting the shop into an Intent extra throws.
     */
    private String storeId;
    private String storeName;
    private String addrDetail;
    private double distance;
    private double latitude;
    private double longitude;

    public ShopBean() {
    }

    /**
     * Address and position stay unset; used for the car's own store.
     */
    public ShopBean(String storeId, String storeName, double distance) {
        // latitude and longitude stay 0.0 and addrDetail stays null; never take 0.0 for a real
        // position.
        this.storeId = storeId;
        this.storeName = storeName;
        this.distance = distance;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getAddrDetail() {
        return addrDetail;
    }

    public double getDistance() {
        return distance;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
