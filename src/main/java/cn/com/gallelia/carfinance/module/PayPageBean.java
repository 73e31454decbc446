/*
 * Holds a member number and two independent double amounts behind plain accessors. Nothing ties
 * amountCashed to memberBalance, so neither is checked against the other, and both read 0 until
 * set.
 */
package cn.com.gallelia.carfinance.module;

public class PayPageBean {
    private String memberNo;
    private double amountCashed;
    private double memberBalance;

    public String getMemberNo() {
        return memberNo;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public double getAmountCashed() {
        return amountCashed;
    }

    public void setAmountCashed(double amountCashed) {
        this.amountCashed = amountCashed;
    }

    public double getMemberBalance() {
        return memberBalance;
    }

    public void setMemberBalance(double memberBalance) {
        this.memberBalance = memberBalance;
    }
}
