/*
 * Carries one row of an order list as a mutable set of strings, ints and doubles behind plain
 * getters and setters. It is marked Serializable so it can be passed whole where Java
 * serialization is used, and every field is a String or a primitive. Per its note, type places the
 * row in one of five list stages, and the notes on money and paymentMonth say their meaning
 * changes with type, so read those two together with it.
 */
package cn.com.gallelia.carfinance.module;

import java.io.Serializable;

public class MyOrderListBean implements Serializable {
    private String memberNo;
    /**
     * The default 0 is the pending-deposit code, so a bean whose type was never set looks the same
     * as a real pending-deposit row.
     */
    private int type; //0:待付定金、1：待交付、2:已交付、3:待还车、4:往期
    private String carModelName;
    private String carModelId;
    /**
     * money is a double, but maintainMoney and accelerateDepreciationCost below are Strings, so
     * these amounts cannot be summed without parsing.
     */
    private double money; //种类不一样有不一样含义
    /**
     * tenancy is an int here but a String in MyOrderBean.
     */
    private int tenancy;
    private double paymentMonth; //种类不一样有不一样含义
    private String carPlateNo;
    private String url;
    private String carHandoverTime;
    private String orderFinishDate;
    private String storeName;
    private String salesmanName;
    /**
     * maintainMoney and accelerateDepreciationCost are text here although MyOrderBean keeps both
     * as doubles, so copying between the beans needs conversion. An unset value here is null
     * rather than 0.
     */
    private String maintainMoney;
    private String accelerateDepreciationCost;
    private String customerNo;
    private String customerName;
    private String customerPhone;
    private String orderCreateDate;
    private String orderNo;
    private int orderStatus;
    private int extCencorDocs;
    /**
     * Only 1 and 2 are listed, and an unset state reads 0, which is neither. A check for "== 1"
     * treats that as not clickable, while a check for "!= 2" treats it as clickable.
     */
    private int btn0_state; // 1可点击 2不可点击
    /**
     * btn1_state has no value list of its own; it is an independent int, 0 when unset.
     */
    private int btn1_state;
    /**
     * 0 is both the default and "no arrears", so a row never given this flag reads as having none.
     */
    private int isArrearage; //是否欠租 0:否
    /**
     * isPay has no value list in this class and no link to isArrearage; both are stored as given.
     */
    private int isPay;

    public String getCarModelId() {
        return carModelId;
    }

    public void setCarModelId(String carModelId) {
        this.carModelId = carModelId;
    }

    public int getBtn0_state() {
        return btn0_state;
    }

    public void setBtn0_state(int btn0_state) {
        this.btn0_state = btn0_state;
    }

    public int getBtn1_state() {
        return btn1_state;
    }

    public void setBtn1_state(int btn1_state) {
        this.btn1_state = btn1_state;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getMemberNo() {
        return memberNo;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCarModelName() {
        return carModelName;
    }

    public void setCarModelName(String carModelName) {
        this.carModelName = carModelName;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getTenancy() {
        return tenancy;
    }

    public void setTenancy(int tenancy) {
        this.tenancy = tenancy;
    }

    public double getPaymentMonth() {
        return paymentMonth;
    }

    public void setPaymentMonth(double paymentMonth) {
        this.paymentMonth = paymentMonth;
    }

    public String getCarPlateNo() {
        return carPlateNo;
    }

    public void setCarPlateNo(String carPlateNo) {
        this.carPlateNo = carPlateNo;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCarHandoverTime() {
        return carHandoverTime;
    }

    public void setCarHandoverTime(String carHandoverTime) {
        this.carHandoverTime = carHandoverTime;
    }

    public String getOrderFinishDate() {
        return orderFinishDate;
    }

    public void setOrderFinishDate(String orderFinishDate) {
        this.orderFinishDate = orderFinishDate;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getSalesmanName() {
        return salesmanName;
    }

    public void setSalesmanName(String salesmanName) {
        this.salesmanName = salesmanName;
    }

    public String getMaintainMoney() {
        return maintainMoney;
    }

    public void setMaintainMoney(String maintainMoney) {
        this.maintainMoney = maintainMoney;
    }

    public String getAccelerateDepreciationCost() {
        return accelerateDepreciationCost;
    }

    public void setAccelerateDepreciationCost(String accelerateDepreciationCost) {
        this.accelerateDepreciationCost = accelerateDepreciationCost;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getOrderCreateDate() {
        return orderCreateDate;
    }

    public void setOrderCreateDate(String orderCreateDate) {
        this.orderCreateDate = orderCreateDate;
    }

    public int getExtCencorDocs() {
        return extCencorDocs;
    }

    public void setExtCencorDocs(int extCencorDocs) {
        this.extCencorDocs = extCencorDocs;
    }

    public int getIsArrearage() {
        return isArrearage;
    }

    public void setIsArrearage(int isArrearage) {
        this.isArrearage = isArrearage;
    }

    public int getIsPay() {
        return isPay;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }
}
