package cn.com.gallelia.carfinance.module;

/**
 * Invited member or customer row; recommendedNum and reward are totals that screens read from the
 * first row only.
 */
public class InviteBean {

    /**
     * Each row is one invitee.
     */
    private String memberNo;
    private String memberName;
    private String img;
    /**
     * days since registration
     */
    private int timeRegister;
    private int customerNum;
    /**
     * Totals repeat on every row, but screens read only the first one, so an empty list has no
     * totals.
     */
    private int recommendedNum;
    private double reward;

    public String getMemberNo() {
        return memberNo;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getImg() {
        return img;
    }

    public int getTimeRegister() {
        return timeRegister;
    }

    public int getCustomerNum() {
        return customerNum;
    }

    public int getRecommendedNum() {
        return recommendedNum;
    }

    public double getReward() {
        return reward;
    }
}
