/*
 * Describes one entry of a member's account: its number, the member number, an integer account
 * type, a creation time, an amount, a balance and a business name. All fields go through plain
 * accessors with no checks or parsing. Unlike WalletHomeBean it does not implement Serializable.
 */
package cn.com.gallelia.carfinance.module;

public class WalletInfoBean {

    private String memberAccountDetailNo; //账户编号
    private String memberNo; //会员编号
    private int accountType; //账户类型
    /**
     * Kept as a String, so no date format is enforced or parsed here.
     */
    private String accountTime; //创建时间
    /**
     * Both amounts are doubles, and nothing checks that the balance follows from the amount.
     */
    private double accountMoney; //	钱
    private double accountOverMoney;   //	余额
    private String objBizName; //对应的业务


    public String getMemberAccountDetailNo() {
        return memberAccountDetailNo;
    }

    public void setMemberAccountDetailNo(String memberAccountDetailNo) {
        this.memberAccountDetailNo = memberAccountDetailNo;
    }

    public String getMemberNo() {
        return memberNo;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public String getAccountTime() {
        return accountTime;
    }

    public void setAccountTime(String accountTime) {
        this.accountTime = accountTime;
    }

    public double getAccountMoney() {
        return accountMoney;
    }

    public void setAccountMoney(double accountMoney) {
        this.accountMoney = accountMoney;
    }

    public double getAccountOverMoney() {
        return accountOverMoney;
    }

    public void setAccountOverMoney(double accountOverMoney) {
        this.accountOverMoney = accountOverMoney;
    }

    public String getObjBizName() {
        return objBizName;
    }

    public void setObjBizName(String objBizName) {
        this.objBizName = objBizName;
    }
}
