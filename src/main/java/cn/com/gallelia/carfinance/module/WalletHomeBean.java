/*
 * Carries a member's wallet summary: a member number, money totals and balances, a withdrawal fee
 * rate, and two counts, each behind a plain getter and setter with no validation. It implements
 * Serializable, so an instance can be written out whole by Java serialization. No serialVersionUID
 * is declared, so the JVM computes one from the class's shape, and adding, removing or renaming
 * fields changes it, leaving instances written before the change unreadable.
 */
package cn.com.gallelia.carfinance.module;

import java.io.Serializable;

public class WalletHomeBean implements Serializable {

    private String memberNo;    //会员号
    /**
     * Money is held as double, so values such as 0.1 are stored approximately and sums can differ
     * in the last digits; round when formatting for display.
     */
    private double memberBalance;   //会员余额
    private double totalIncome; //总收入
    private double totalWithdrawalAmount;   //总提现金额
    private double totalUnpaidAmount;   //总未付
    private double maintenanceBalance;  //保养费
    private double acceleratedFee;  //申请加速已支付
    private double forWithdrawal;   //可提现
    /**
     * Stored as given; nothing here applies it to an amount or fixes whether it is a fraction or a
     * percentage.
     */
    private double serviceChargePercent;    //提现手续费率
    /**
     * Both counts are ints that start at 0 until set, and the setters accept negative values.
     */
    private int withdrawalNum;  //可提现次数
    private int noPayOrder; //待支付订单

    public String getMemberNo() {
        return memberNo;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public double getMemberBalance() {
        return memberBalance;
    }

    public void setMemberBalance(double memberBalance) {
        this.memberBalance = memberBalance;
    }

    public double getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(double totalIncome) {
        this.totalIncome = totalIncome;
    }

    public double getTotalWithdrawalAmount() {
        return totalWithdrawalAmount;
    }

    public void setTotalWithdrawalAmount(double totalWithdrawalAmount) {
        this.totalWithdrawalAmount = totalWithdrawalAmount;
    }

    public double getTotalUnpaidAmount() {
        return totalUnpaidAmount;
    }

    public void setTotalUnpaidAmount(double totalUnpaidAmount) {
        this.totalUnpaidAmount = totalUnpaidAmount;
    }

    public double getMaintenanceBalance() {
        return maintenanceBalance;
    }

    public void setMaintenanceBalance(double maintenanceBalance) {
        this.maintenanceBalance = maintenanceBalance;
    }

    public double getAcceleratedFee() {
        return acceleratedFee;
    }

    public void setAcceleratedFee(double acceleratedFee) {
        this.acceleratedFee = acceleratedFee;
    }

    public double getForWithdrawal() {
        return forWithdrawal;
    }

    public void setForWithdrawal(double forWithdrawal) {
        this.forWithdrawal = forWithdrawal;
    }

    public double getServiceChargePercent() {
        return serviceChargePercent;
    }

    public void setServiceChargePercent(double serviceChargePercent) {
        this.serviceChargePercent = serviceChargePercent;
    }

    public int getWithdrawalNum() {
        return withdrawalNum;
    }

    public void setWithdrawalNum(int withdrawalNum) {
        this.withdrawalNum = withdrawalNum;
    }

    public int getNoPayOrder() {
        return noPayOrder;
    }

    public void setNoPayOrder(int noPayOrder) {
        this.noPayOrder = noPayOrder;
    }
}
