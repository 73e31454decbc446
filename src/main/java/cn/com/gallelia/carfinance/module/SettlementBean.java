/*
 * Holds one settlement statement: an order number, amount fields kept as text, and four lists of
 * name/value rows (paid, payable, car damage and violation details). Each field has a plain getter
 * and setter with no checks, parsing or computation. Numeric fields start at 0 and objects at null
 * until set. The list accessors store and return the caller's own list, so a change made through
 * either side is seen by both.
 */
package cn.com.gallelia.carfinance.module;

import java.util.List;

public class SettlementBean {

    /**
     * Held as an int rather than a boolean, so this class fixes no allowed values; it reads 0
     * until set.
     */
    private int isPay;  //是否需要支付
    /**
     * Kept only as text; nothing here evaluates the formula or checks it against statementAmount.
     */
    private String statementAmountFormula;//总计公式
    /**
     * type and sourceType are plain ints with no range check, so any value passes through
     * unchanged.
     */
    private int type;
    private String orderNo; //订单编号
    private int sourceType;
    /**
     * Amounts are Strings, so whatever formatting they arrive with is kept as is and no arithmetic
     * happens in this class.
     */
    private String statementAmount;    //总计费用
    private String alreadPayment;   //已付金额
    private String illegalSumAmount; //违章费用
    /**
     * The setter keeps the given list reference and the getter hands back that same object, so
     * appending to a returned list changes this bean.
     */
    private List<SettlementItemBean> payList; //已付列表
    private List<SettlementItemBean> shouldPayList;//应付列表
    private List<SettlementItemBean> carInfoList;//车损列表
    private List<SettlementItemBean> illegalList;//违章明细
    /**
     * Stored separately from statementAmount and alreadPayment; the class does not derive it from
     * them or keep them consistent.
     */
    private String totalPayableAmount;

    public int getIsPay() {
        return isPay;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }

    public String getStatementAmountFormula() {
        return statementAmountFormula;
    }

    public void setStatementAmountFormula(String statementAmountFormula) {
        this.statementAmountFormula = statementAmountFormula;
    }

    public List<SettlementItemBean> getIllegalList() {
        return illegalList;
    }

    public void setIllegalList(List<SettlementItemBean> illegalList) {
        this.illegalList = illegalList;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getStatementAmount() {
        return statementAmount;
    }

    public void setStatementAmount(String statementAmount) {
        this.statementAmount = statementAmount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAlreadPayment() {
        return alreadPayment;
    }

    public void setAlreadPayment(String alreadPayment) {
        this.alreadPayment = alreadPayment;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public List<SettlementItemBean> getPayList() {
        return payList;
    }

    public void setPayList(List<SettlementItemBean> payList) {
        this.payList = payList;
    }

    public String getIllegalSumAmount() {
        return illegalSumAmount;
    }

    public void setIllegalSumAmount(String illegalSumAmount) {
        this.illegalSumAmount = illegalSumAmount;
    }

    public List<SettlementItemBean> getShouldPayList() {
        return shouldPayList;
    }

    public void setShouldPayList(List<SettlementItemBean> shouldPayList) {
        this.shouldPayList = shouldPayList;
    }

    public List<SettlementItemBean> getCarInfoList() {
        return carInfoList;
    }

    public void setCarInfoList(List<SettlementItemBean> carInfoList) {
        this.carInfoList = carInfoList;
    }

    public String getTotalPayableAmount() {
        return totalPayableAmount;
    }

    public void setTotalPayableAmount(String totalPayableAmount) {
        this.totalPayableAmount = totalPayableAmount;
    }

    /**
     * 通用实体
     */
    public class SettlementItemBean {
        /**
         * SettlementItemBean is a non-static inner class, so each row belongs to an enclosing
         * SettlementBean and is created through one, as in bean.new SettlementItemBean(); both
         * name and value are plain strings.
         */
        private String name;  //名称
        private String value; //数值

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

}
