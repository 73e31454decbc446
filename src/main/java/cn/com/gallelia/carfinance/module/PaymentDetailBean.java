/*
 * Describes one order's payment breakdown: order-level totals and fines as doubles, plus a list of
 * per-term RentRecord entries, all behind plain accessors with no computation. Totals such as
 * allPayments, grossRent and arrears are stored as supplied, not derived from rentRecord, and
 * rentCount is not checked against the list's size. RentRecord is a non-static inner class, so
 * each record is tied to an enclosing PaymentDetailBean.
 */
package cn.com.gallelia.carfinance.module;

import java.util.List;

public class PaymentDetailBean {
    private String orderNo;
    //车牌
    private String carPlateNo;
    //全部租金
    private double allPayments;
    //第一期租金
    private double downPayments;
    //第二期起租金
    private double rent;
    //总租金
    private double grossRent;
    //已付款哪几期
    private int paid;
    //应缴租金列表
    private List<RentRecord> rentRecord;
    //加速折旧
    private double accelerateDepreciationCost;
    //应缴租金期数
    private int rentCount;
    //已支付逾期罚款
    private double payOverdueFine;
    //未支付逾期罚款
    private double noPayOverdueFine;
    //逾期天数
    private double overdue;
    //欠租金
    private double arrears;
    //维修费
    private double maintainMoney;
    /**
     * earnest has no note and is not linked to any other amount here; it reads 0 until set.
     */
    private double earnest;

    public double getMaintainMoney() {
        return maintainMoney;
    }

    public void setMaintainMoney(double maintainMoney) {
        this.maintainMoney = maintainMoney;
    }

    public double getEarnest() {
        return earnest;
    }

    public void setEarnest(double earnest) {
        this.earnest = earnest;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCarPlateNo() {
        return carPlateNo;
    }

    public void setCarPlateNo(String carPlateNo) {
        this.carPlateNo = carPlateNo;
    }

    public double getAllPayments() {
        return allPayments;
    }

    public void setAllPayments(double allPayments) {
        this.allPayments = allPayments;
    }

    public double getDownPayments() {
        return downPayments;
    }

    public void setDownPayments(double downPayments) {
        this.downPayments = downPayments;
    }

    public double getGrossRent() {
        return grossRent;
    }

    public void setGrossRent(double grossRent) {
        this.grossRent = grossRent;
    }

    /**
     * paid is a single int. Nothing here checks it against rentRecord or rentCount.
     */
    public int getPaid() {
        return paid;
    }

    public void setPaid(int paid) {
        this.paid = paid;
    }


    /**
     * payOverdueFine and noPayOverdueFine are kept apart and never summed here. For 100 paid and
     * 50 unpaid, getting the total fine of 150 is left to the caller.
     */
    public double getPayOverdueFine() {
        return payOverdueFine;
    }

    public void setPayOverdueFine(double payOverdueFine) {
        this.payOverdueFine = payOverdueFine;
    }

    public double getAccelerateDepreciationCost() {
        return accelerateDepreciationCost;
    }

    public void setAccelerateDepreciationCost(double accelerateDepreciationCost) {
        this.accelerateDepreciationCost = accelerateDepreciationCost;
    }

    public double getArrears() {
        return arrears;
    }

    public void setArrears(double arrears) {
        this.arrears = arrears;
    }


    public double getRent() {
        return rent;
    }

    public void setRent(double rent) {
        this.rent = rent;
    }

    /**
     * rentCount is stored apart from rentRecord, so a count of 3 can sit beside a list of any
     * length or beside a null list.
     */
    public int getRentCount() {
        return rentCount;
    }

    public void setRentCount(int rentCount) {
        this.rentCount = rentCount;
    }

    public double getNoPayOverdueFine() {
        return noPayOverdueFine;
    }

    public void setNoPayOverdueFine(double noPayOverdueFine) {
        this.noPayOverdueFine = noPayOverdueFine;
    }

    /**
     * overdue is a double at this level while RentRecord's overdue is an int, though both are
     * labelled as days overdue.
     */
    public double getOverdue() {
        return overdue;
    }

    public void setOverdue(double overdue) {
        this.overdue = overdue;
    }


    /**
     * Returns the list reference held by the bean, which is null until setRentRecord is called, so
     * check for null before iterating.
     */
    public List<RentRecord> getRentRecord() {
        return rentRecord;
    }

    public void setRentRecord(List<RentRecord> rentRecord) {
        this.rentRecord = rentRecord;
    }

    /**
     * As a non-static inner class, a RentRecord can only be created through an enclosing instance,
     * as in detail.new RentRecord(), and each record keeps a reference to that outer bean.
     */
    public class RentRecord {
        /**
         * paymentDueDate and actualBillTime are raw strings, so ordering records by date needs
         * parsing.
         */
        private String paymentDueDate;
        private String actualBillTime;//账单时间
        /**
         * Nothing ties totalAmount, paidAmount and accountAmount together. A term with 2000 due
         * and 1500 paid reads 500 remaining only if accountAmount was set to 500.
         */
        private double totalAmount; //应缴租金
        private double accountAmount; //剩余租金
        private double paidAmount; //已付租金
        /**
         * payStatus lists five codes and 0 is not one of them, so a record with no status set has
         * a state none of them describes.
         */
        private int payStatus; //状态：1：已支付、2：待支付、3：支付成功、4：未对账、5：已对账
        /**
         * isOverdue and overdue are set separately and neither is derived from paymentDueDate, so
         * a record can show isOverdue 0 with a positive day count.
         */
        private int isOverdue; //是否逾期 1：是、0：否
        private int overdue; //逾期天数
        private int termsNo; //期数
        /**
         * tenancy and termsNo carry the same label, but each is stored and read on its own with no
         * check that they agree.
         */
        private int tenancy;   //期数
        /**
         * 0 means no arrears, which is also the value of a record never given this flag.
         */
        private int isArrearage; //是否欠租:0:否
        /**
         * This fine belongs to a single term and is held apart from the order-level fine fields of
         * the outer bean.
         */
        private double overdueFine; //实时 逾期罚款

        public String getActualBillTime() {
            return actualBillTime;
        }

        public void setActualBillTime(String actualBillTime) {
            this.actualBillTime = actualBillTime;
        }

        public double getOverdueFine() {
            return overdueFine;
        }

        public void setOverdueFine(double overdueFine) {
            this.overdueFine = overdueFine;
        }

        public int getTenancy() {
            return tenancy;
        }

        public void setTenancy(int tenancy) {
            this.tenancy = tenancy;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public double getPaidAmount() {
            return paidAmount;
        }

        public void setPaidAmount(double paidAmount) {
            this.paidAmount = paidAmount;
        }

        public double getAccountAmount() {
            return accountAmount;
        }

        public void setAccountAmount(double accountAmount) {
            this.accountAmount = accountAmount;
        }

        public int getTermsNo() {
            return termsNo;
        }

        public void setTermsNo(int termsNo) {
            this.termsNo = termsNo;
        }

        public int getIsOverdue() {
            return isOverdue;
        }

        public void setIsOverdue(int isOverdue) {
            this.isOverdue = isOverdue;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public String getPaymentDueDate() {
            return paymentDueDate;
        }

        public void setPaymentDueDate(String paymentDueDate) {
            this.paymentDueDate = paymentDueDate;
        }

        public int getOverdue() {
            return overdue;
        }

        public void setOverdue(int overdue) {
            this.overdue = overdue;
        }

        public int getIsArrearage() {
            return isArrearage;
        }

        public void setIsArrearage(int isArrearage) {
            this.isArrearage = isArrearage;
        }
    }
}
