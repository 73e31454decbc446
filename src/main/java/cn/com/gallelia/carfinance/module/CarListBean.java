/*
 * Holds one car's entry for a listing: color, model id and name, decade, a url string, two prices,
 * down and monthly payment, and two label strings, each behind a getter and setter that pass the
 * value straight through.
 */
package cn.com.gallelia.carfinance.module;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so changing the field set changes the
 * JVM-computed id and breaks reading back older serialized entries.
 */
public class CarListBean implements Serializable {

    private String color;
    private String carModelId;
    private String url;
    private String carModelName;
    private String decade;
    /**
     * The four money fields are doubles that start at 0.0 when unset; nothing here rounds them or
     * relates one to another.
     */
    private double vendorGuidePrice;
    private double marketPrice;
    private double paymentDown;
    private double paymentMonth;
    /**
     * Both labels are free strings that stay null until set; the class gives them no default.
     */
    private String leftLabel;
    private String belowLabel;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getCarModelId() {
        return carModelId;
    }

    public void setCarModelId(String carModelId) {
        this.carModelId = carModelId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCarModelName() {
        return carModelName;
    }

    public void setCarModelName(String carModelName) {
        this.carModelName = carModelName;
    }

    public String getDecade() {
        return decade;
    }

    public void setDecade(String decade) {
        this.decade = decade;
    }

    public double getVendorGuidePrice() {
        return vendorGuidePrice;
    }

    public void setVendorGuidePrice(double vendorGuidePrice) {
        this.vendorGuidePrice = vendorGuidePrice;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public double getPaymentDown() {
        return paymentDown;
    }

    public void setPaymentDown(double paymentDown) {
        this.paymentDown = paymentDown;
    }

    public double getPaymentMonth() {
        return paymentMonth;
    }

    public void setPaymentMonth(double paymentMonth) {
        this.paymentMonth = paymentMonth;
    }

    public String getLeftLabel() {
        return leftLabel;
    }

    public void setLeftLabel(String leftLabel) {
        this.leftLabel = leftLabel;
    }

    public String getBelowLabel() {
        return belowLabel;
    }

    public void setBelowLabel(String belowLabel) {
        this.belowLabel = belowLabel;
    }
}
