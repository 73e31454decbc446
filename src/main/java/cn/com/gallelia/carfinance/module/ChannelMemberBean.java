/*
 * Holds one member's display data: a url string, name, registration day as text and a transaction
 * count, each set and read unchanged.
 */
package cn.com.gallelia.carfinance.module;

public class ChannelMemberBean {

    /**
     * The field and its accessors use the spelling memberUrL, so any name-based mapping must match
     * that exact case.
     */
    private String memberUrL;
    private String memberName;
    private String memberRegisterDay;
    private int transactionNumber;

    public String getMemberUrL() {
        return memberUrL;
    }

    public void setMemberUrL(String memberUrL) {
        this.memberUrL = memberUrL;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberRegisterDay() {
        return memberRegisterDay;
    }

    public void setMemberRegisterDay(String memberRegisterDay) {
        this.memberRegisterDay = memberRegisterDay;
    }

    public int getTransactionNumber() {
        return transactionNumber;
    }

    public void setTransactionNumber(int transactionNumber) {
        this.transactionNumber = transactionNumber;
    }
}
