/*
 * Holds one order's detail as flat, mutable state. Every method is a plain getter or setter over
 * its own field, so nothing here computes, checks or syncs one value with another. Amounts are
 * doubles and flags are ints. The field notes give several slots (money, paymentMonth, rent,
 * grossRent) more than one label by order stage, so read orderStatus or orderType before deciding
 * what a figure means. With only the implicit no-arg constructor, any field never set reads null
 * or 0.
 */
package cn.com.gallelia.carfinance.module;

public class MyOrderBean {
    private String customerNo;
    private String customerName;
    private String customerPhone;
    private String carPlateNo;
    private String carModelName;
    private String carImg;
    private String carModelId;
    private String storeName;
    private String storeId;
    private String tenancy;
    private String carHandoverTime;
    private String orderFinishDate;
    private String orderNo;
    /**
     * orderStatus and orderType have no value list in this class. An unset bean reports 0 for
     * both, which cannot be told apart from a real code 0.
     */
    private int orderStatus;
    private int orderType;
    private int overdue;
    private int extCencorDocs;
    private int paid;
    private int isBack;
    /**
     * downPayments carries no stage note. Like every double here it reads 0.0 when unset, so a
     * zero does not prove that nothing is due.
     */
    private double downPayments;
    //待交付//应缴租金//月租金
    private double paymentMonth;
    //待还车//应缴纳//总租金
    private String grossRent;
    //待还车//实缴 //实缴租金
    private double rent;
    //待还车// 无 //逾期罚款
    private double overdueFine;
    //待交付//维修费
    private double maintainMoney;
    /**
     * money is labelled both as an overdue fine and as monthly rent. Check the order stage to
     * learn which charge it mirrors before adding it to overdueFine or paymentMonth.
     */
    private double money; //: 逾期罚款、月租金
    //待交付加速费用
    private double accelerateDepreciationCost;
    /**
     * arrears and the 0/1 flag isArrearage are set separately, and nothing keeps them consistent,
     * so a bean can hold arrears 0 with isArrearage 1.
     */
    private double arrears; //欠租
    private int monthPayDay;//每月缴费日

    private String remark;
    /**
     * Only 1 and 2 are listed, so the default 0 of a fresh bean matches neither statement kind.
     */
    private int statementType;   //对账金额类型，1:现金、2:承兑
    private double statementAmount; //对账金额
    /**
     * 0 is also the int default, so a bean whose flag was never set reads as having no arrears.
     */
    private int isArrearage; //是否还有欠租、0:否、1:是
    /**
     * Likewise the default 0 reads as "first-term rent not included" until a 1 is set.
     */
    private int ifAddFirstRent; //是否包含首期租金 0:不包含、1:包含
    private int termNo;
    private int violationTimes; //状态2: 违章条数
    /**
     * billCost, rentalCost, insurancePaid and insurance are marked for status 3. Nothing clears
     * them when orderStatus changes, so they keep whatever was last set, 0 by default.
     */
    private double billCost; //状态3: 账单管理费
    private double rentalCost; //状态3: 控车租赁费
    private double insurancePaid; //状态3:已缴纳
    private double insurance; //状态3: 保险总费用
    /**
     * sumAmount is not calculated from the paid amount or arrears here; the setter stores the
     * total as given. With 3000 paid and 500 owed, the bean holds 3500 only if 3500 was passed in.
     */
    private double sumAmount; //: 共多少元（已缴纳数+欠租）


    /**
     * earnest and isPayEarnest are independent. A non-zero earnest with isPayEarnest 0 is a
     * deposit still to pay, and nothing resets earnest when the flag becomes 1.
     */
    private double earnest; //待付定金
    private int isPayEarnest; //定金是否已缴纳 isPayEarnest 0:否、1:是

    public double getSumAmount() {
        return sumAmount;
    }

    public void setSumAmount(double sumAmount) {
        this.sumAmount = sumAmount;
    }

    public double getInsurancePaid() {
        return insurancePaid;
    }

    public void setInsurancePaid(double insurancePaid) {
        this.insurancePaid = insurancePaid;
    }

    public double getBillCost() {
        return billCost;
    }

    public void setBillCost(double billCost) {
        this.billCost = billCost;
    }

    public double getRentalCost() {
        return rentalCost;
    }

    public void setRentalCost(double rentalCost) {
        this.rentalCost = rentalCost;
    }

    public int getViolationTimes() {
        return violationTimes;
    }

    public void setViolationTimes(int violationTimes) {
        this.violationTimes = violationTimes;
    }

    public double getInsurance() {
        return insurance;
    }

    public void setInsurance(double insurance) {
        this.insurance = insurance;
    }

    public int getTermNo() {
        return termNo;
    }

    public void setTermNo(int termNo) {
        this.termNo = termNo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getStatementType() {
        return statementType;
    }

    public void setStatementType(int statementType) {
        this.statementType = statementType;
    }

    public double getStatementAmount() {
        return statementAmount;
    }

    public void setStatementAmount(double statementAmount) {
        this.statementAmount = statementAmount;
    }

    public int getIsArrearage() {
        return isArrearage;
    }

    public void setIsArrearage(int isArrearage) {
        this.isArrearage = isArrearage;
    }

    public int getIfAddFirstRent() {
        return ifAddFirstRent;
    }

    public void setIfAddFirstRent(int ifAddFirstRent) {
        this.ifAddFirstRent = ifAddFirstRent;
    }

    public int getExtCencorDocs() {
        return extCencorDocs;
    }

    public void setExtCencorDocs(int extCencorDocs) {
        this.extCencorDocs = extCencorDocs;
    }

    public double getDownPayments() {
        return downPayments;
    }

    public void setDownPayments(double downPayments) {
        this.downPayments = downPayments;
    }


    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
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

    public String getCarImg() {
        return carImg;
    }

    public void setCarImg(String carImg) {
        this.carImg = carImg;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    /**
     * tenancy is text here while MyOrderListBean keeps it as an int, so moving a value between the
     * two beans needs a parse or a format step.
     */
    public String getTenancy() {
        return tenancy;
    }

    public void setTenancy(String tenancy) {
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

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getMonthPayDay() {
        return monthPayDay;
    }

    public void setMonthPayDay(int monthPayDay) {
        this.monthPayDay = monthPayDay;
    }

    public double getMaintainMoney() {
        return maintainMoney;
    }

    public void setMaintainMoney(double maintainMoney) {
        this.maintainMoney = maintainMoney;
    }

    public double getAccelerateDepreciationCost() {
        return accelerateDepreciationCost;
    }

    public void setAccelerateDepreciationCost(double accelerateDepreciationCost) {
        this.accelerateDepreciationCost = accelerateDepreciationCost;
    }

    /**
     * carHandoverTime and orderFinishDate are raw strings with no parsing or format check, so any
     * date comparison must parse them first.
     */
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

    public double getEarnest() {
        return earnest;
    }

    public void setEarnest(double earnest) {
        this.earnest = earnest;
    }

    public int getIsBack() {
        return isBack;
    }

    public void setIsBack(int isBack) {
        this.isBack = isBack;
    }

    public double getArrears() {
        return arrears;
    }

    public void setArrears(double arrears) {
        this.arrears = arrears;
    }

    /**
     * grossRent is the one rent figure held as a String, unlike rent and paymentMonth here and
     * unlike the double grossRent in PaymentDetailBean. Adding it to other amounts needs a parse
     * first.
     */
    public String getGrossRent() {
        return grossRent;
    }

    public void setGrossRent(String grossRent) {
        this.grossRent = grossRent;
    }

    public double getRent() {
        return rent;
    }

    public void setRent(double rent) {
        this.rent = rent;
    }

    public double getOverdueFine() {
        return overdueFine;
    }

    public void setOverdueFine(double overdueFine) {
        this.overdueFine = overdueFine;
    }

    public int getOverdue() {
        return overdue;
    }

    public void setOverdue(int overdue) {
        this.overdue = overdue;
    }

    public int getPaid() {
        return paid;
    }

    public void setPaid(int paid) {
        this.paid = paid;
    }

    public int getIsPayEarnest() {
        return isPayEarnest;
    }

    public void setIsPayEarnest(int isPayEarnest) {
        this.isPayEarnest = isPayEarnest;
    }

}
