/*
 * Holds one pricing plan with two groups of terms. One is the down payment, tenancy and monthly
 * rent of the rent-sale plan. The other is a plan id, deposit, tenancy and monthly rent for the
 * long-rent plan. The only constructor sets every field but select, so select starts false and
 * changes only through setSelect. All fields are String, int, double or boolean, so default Java
 * serialization covers them.
 */
package cn.com.gallelia.carfinance.module;

import java.io.Serializable;

public class PlanlistBean implements Serializable {
    private String planId;
    /**
     * type is stored as given; nothing here makes it decide which of the two field groups is
     * filled.
     */
    private int type;
    private double paymentDown; //首付款  DOWN
    private int rentSaleTenancy; //租售租询期限  RENT
    private double rentSalePaymentMonth; //租售月租金   RENT_PAY
    private String longRentPlanId; // 长租询价方案id
    private double paymentDeposit; //保证金 DEPOSIT
    /**
     * longRentTenancy, like rentSaleTenancy, is a plain int with no range check, so a 0 or
     * negative term is stored if passed.
     */
    private int longRentTenancy; //长租租询期限  L_RENT
    private double longRentPaymentMonth; // 长租月租金  L_RENT_PAY
    private boolean select;

    /**
     * Several neighbouring parameters share a type. Swapping rentSaleTenancy with longRentTenancy,
     * or paymentDown with paymentDeposit, still compiles. Pass arguments in the declared order,
     * e.g. (id, type, down, 12, monthly, lrId, deposit, 24, lrMonthly).
     */
    public PlanlistBean(String planId, int type, double paymentDown, int rentSaleTenancy, double rentSalePaymentMonth, String longRentPlanId, double paymentDeposit, int longRentTenancy, double longRentPaymentMonth) {
        this.planId = planId;
        this.type = type;
        this.paymentDown = paymentDown;
        this.rentSaleTenancy = rentSaleTenancy;
        this.rentSalePaymentMonth = rentSalePaymentMonth;
        this.longRentPlanId = longRentPlanId;
        this.paymentDeposit = paymentDeposit;
        this.longRentTenancy = longRentTenancy;
        this.longRentPaymentMonth = longRentPaymentMonth;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
