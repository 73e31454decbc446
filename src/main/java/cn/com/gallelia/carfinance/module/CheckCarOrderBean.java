/*
 * Holds one car order record: the person's real name, idcard and phone, store id, plate number,
 * order number and dates, tenancy, takeWay and repayWay with their addresses, card name, model
 * name and rental party. All seventeen fields are strings with plain getters and setters, so dates
 * and tenancy arrive and leave as text and are never parsed or checked here.
 */
package cn.com.gallelia.carfinance.module;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the JVM computes the id from the class shape;
 * adding or renaming a field stops older serialized copies from loading.
 */
public class CheckCarOrderBean implements Serializable {

    private String phone;
    /**
     * carHandoverTime and orderFinishDate are kept as given text, so their format is whatever the
     * producer sent; sorting them as strings only matches time order if that format is fixed-width
     * and year first.
     */
    private String carHandoverTime;
    private String realname;
    private String storeId;
    private String carPlateNo;
    private String orderNo;
    private String orderFinishDate;
    /**
     * tenancy is a String here, while CarDetail keeps its tenancies as ints; converting between
     * the two is left to the caller.
     */
    private String tenancy;
    private String takeWay;
    private String carModelName;
    private String memberNo;
    /**
     * addrDetail and repayAddrDetail are separate fields; filling one never fills the other.
     */
    private String addrDetail;
    private String idcard;
    private String cardName;
    private String repayAddrDetail;
    private String repayWay;
    private String rentalParty;

    public String getMemberNo() {
        return memberNo;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getCarModelName() {
        return carModelName;
    }

    public void setCarModelName(String carModelName) {
        this.carModelName = carModelName;
    }

    public String getTenancy() {
        return tenancy;
    }

    public void setTenancy(String tenancy) {
        this.tenancy = tenancy;
    }

    public String getCarPlateNo() {
        return carPlateNo;
    }

    public void setCarPlateNo(String carPlateNo) {
        this.carPlateNo = carPlateNo;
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

    public String getAddrDetail() {
        return addrDetail;
    }

    public void setAddrDetail(String addrDetail) {
        this.addrDetail = addrDetail;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getRepayAddrDetail() {
        return repayAddrDetail;
    }

    public void setRepayAddrDetail(String repayAddrDetail) {
        this.repayAddrDetail = repayAddrDetail;
    }

    public String getTakeWay() {
        return takeWay;
    }

    public void setTakeWay(String takeWay) {
        this.takeWay = takeWay;
    }

    public String getRepayWay() {
        return repayWay;
    }

    public void setRepayWay(String repayWay) {
        this.repayWay = repayWay;
    }

    public String getRentalParty() {
        return rentalParty;
    }

    public void setRentalParty(String rentalParty) {
        this.rentalParty = rentalParty;
    }
}
