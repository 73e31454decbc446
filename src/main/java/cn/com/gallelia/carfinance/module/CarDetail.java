/*
 * Holds one car's detail record as plain fields with paired getters and setters: order numbers,
 * model and color, prices, two plan groups that each have a flag, plan id, tenancy and monthly
 * amount, the store and its city, a nested parameter group and two URL lists. Nothing here
 * computes or validates anything. Each setter stores its argument as given and each getter hands
 * back that same field, so a caller reads exactly what the last setter or deserializer put in.
 */
package cn.com.gallelia.carfinance.module;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM derives one from the
 * class's shape; adding, removing or retyping a field changes it and stops older serialized copies
 * from being read back.
 */
public class CarDetail implements Serializable {

    private String customNo;
    private String orderNo;
    /**
     * Kept apart from againCreate below; setting one never updates the other, so callers that rely
     * on both must set both.
     */
    private String againCreatOrderType;
    private boolean againCreate;
    private String carModelId;
    private String carUrl;
    /**
     * Primitive numeric and boolean fields start at 0, 0.0 or false when never set, so an unset
     * value cannot be told apart from a real zero.
     */
    private int type;
    private String carModelName;
    private String decade;
    private String color;
    private String chooseNum;
    private double vendorGuidePrice;
    private int isDirectBuy;
    private double marketPrice;
    /**
     * The two plan groups from here down each have an int flag, a plan id, a tenancy and a monthly
     * amount; no code ties a flag to its group, so a plan id may be filled while its flag stays 0.
     */
    private int isRentSale;
    private String rentSalePlanId;
    private int rentSaleType;
    private double paymentDown;
    private int rentSaleTenancy;
    private double rentSalePaymentMonth;
    private int isLongRent;
    private String longRentPlanId;
    /**
     * Stored separately from paymentDown above; the class never derives one amount from the other.
     */
    private double paymentDeposit;
    private int longRentTenancy;
    private double longRentPaymentMonth;
    private String storeName;
    private String addrDetail;
    private String cityId;
    private String cityName;
    private String storeId;
    private double distance;
    private String stock;
    /**
     * A single BaseParam object, not a list; its inner list carries the individual parameter rows.
     */
    private BaseParam baseParam;
    /**
     * Both URL lists stay null until set; nothing initialises them to empty lists.
     */
    private List<String> carouselUrl;
    private List<String> detailUrl;

    public String getCustomNo() {
        return customNo;
    }

    public void setCustomNo(String customNo) {
        this.customNo = customNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getAgainCreatOrderType() {
        return againCreatOrderType;
    }

    public void setAgainCreatOrderType(String againCreatOrderType) {
        this.againCreatOrderType = againCreatOrderType;
    }

    public boolean isAgainCreate() {
        return againCreate;
    }

    public void setAgainCreate(boolean againCreate) {
        this.againCreate = againCreate;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getCarModelId() {
        return carModelId;
    }

    public void setCarModelId(String carModelId) {
        this.carModelId = carModelId;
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

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding to or clearing the result
     * changes this CarDetail's list too; getDetailUrl behaves the same way.
     */
    public List<String> getCarouselUrl() {
        return carouselUrl;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show
     * through this object.
     */
    public void setCarouselUrl(List<String> carouselUrl) {
        this.carouselUrl = carouselUrl;
    }

    public String getChooseNum() {
        return chooseNum;
    }

    public void setChooseNum(String chooseNum) {
        this.chooseNum = chooseNum;
    }

    public double getVendorGuidePrice() {
        return vendorGuidePrice;
    }

    public void setVendorGuidePrice(double vendorGuidePrice) {
        this.vendorGuidePrice = vendorGuidePrice;
    }

    public int getIsDirectBuy() {
        return isDirectBuy;
    }

    public void setIsDirectBuy(int isDirectBuy) {
        this.isDirectBuy = isDirectBuy;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public int getIsRentSale() {
        return isRentSale;
    }

    public void setIsRentSale(int isRentSale) {
        this.isRentSale = isRentSale;
    }

    public String getRentSalePlanId() {
        return rentSalePlanId;
    }

    public void setRentSalePlanId(String rentSalePlanId) {
        this.rentSalePlanId = rentSalePlanId;
    }

    public int getRentSaleType() {
        return rentSaleType;
    }

    public void setRentSaleType(int rentSaleType) {
        this.rentSaleType = rentSaleType;
    }

    public double getPaymentDown() {
        return paymentDown;
    }

    public void setPaymentDown(double paymentDown) {
        this.paymentDown = paymentDown;
    }

    public int getRentSaleTenancy() {
        return rentSaleTenancy;
    }

    public void setRentSaleTenancy(int rentSaleTenancy) {
        this.rentSaleTenancy = rentSaleTenancy;
    }

    public double getRentSalePaymentMonth() {
        return rentSalePaymentMonth;
    }

    public void setRentSalePaymentMonth(double rentSalePaymentMonth) {
        this.rentSalePaymentMonth = rentSalePaymentMonth;
    }

    public int getIsLongRent() {
        return isLongRent;
    }

    public void setIsLongRent(int isLongRent) {
        this.isLongRent = isLongRent;
    }

    public String getLongRentPlanId() {
        return longRentPlanId;
    }

    public void setLongRentPlanId(String longRentPlanId) {
        this.longRentPlanId = longRentPlanId;
    }

    public double getPaymentDeposit() {
        return paymentDeposit;
    }

    public void setPaymentDeposit(double paymentDeposit) {
        this.paymentDeposit = paymentDeposit;
    }

    public int getLongRentTenancy() {
        return longRentTenancy;
    }

    public void setLongRentTenancy(int longRentTenancy) {
        this.longRentTenancy = longRentTenancy;
    }

    public double getLongRentPaymentMonth() {
        return longRentPaymentMonth;
    }

    public void setLongRentPaymentMonth(double longRentPaymentMonth) {
        this.longRentPaymentMonth = longRentPaymentMonth;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getAddrDetail() {
        return addrDetail;
    }

    public void setAddrDetail(String addrDetail) {
        this.addrDetail = addrDetail;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public BaseParam getBaseParam() {
        return baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public List<String> getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(List<String> detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCarUrl() {
        return carUrl;
    }

    public void setCarUrl(String carUrl) {
        this.carUrl = carUrl;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Being a non-static inner class, every BaseParam is tied to an enclosing CarDetail instance
     * that it references; Java serialization of a BaseParam therefore writes that CarDetail as
     * well, and creating one needs an existing CarDetail, as in detail.new BaseParam().
     */
    public class BaseParam implements Serializable {

        private String groupName;
        private List<ParamList> paramList;

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public List<ParamList> getParamList() {
            return paramList;
        }

        public void setParamList(List<ParamList> paramList) {
            this.paramList = paramList;
        }
    }

    /**
     * One name and value row of a parameter group, with the same inner-class tie to an enclosing
     * CarDetail as BaseParam.
     */
    public class ParamList implements Serializable {

        private String cparamName;
        private String cparamValue;
        /**
         * Plain flag stored with each row; nothing in this class reads it or orders rows by it.
         */
        private boolean bottom;

        public String getCparamName() {
            return cparamName;
        }

        public void setCparamName(String cparamName) {
            this.cparamName = cparamName;
        }

        public String getCparamValue() {
            return cparamValue;
        }

        public void setCparamValue(String cparamValue) {
            this.cparamValue = cparamValue;
        }

        public boolean isBottom() {
            return bottom;
        }

        public void setBottom(boolean bottom) {
            this.bottom = bottom;
        }
    }
}
