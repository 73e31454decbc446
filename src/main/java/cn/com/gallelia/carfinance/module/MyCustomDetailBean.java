/*
 * Holds the details of one customer record: identifiers, contact data, avatar, real name, three
 * separate certification states, an overall examine status, and a count plus text of documents
 * still to supply. It is a plain object with getters and setters and no behaviour of its own; the
 * int fields read as 0 and the strings as null until set.
 */
package cn.com.gallelia.carfinance.module;

/**
 *     类描述：我的客户实体类
 */

public class MyCustomDetailBean {

    /**
     * 客户的会员编号
     */

    private String memberNo;
    /**
     * 客户的昵称
     */

    private String nickname;
    /**
     * 客户手机号
     */

    private String phone;

    /**
     * 客户头像
     */
    private String imgAvatar;
    /**
     * 客户姓名
     */
    private String realname;
    /**
     * 身份证实名认证
     */
    private int idcardCertification;
    /**
     * 驾照认证状态
     */
    private int drivingLicenseCertification;
    /**
     * 银行卡认证状态
     */
    private int bankCardNumberCertification;
    /**
     * 客户状态
     */
    private int statusExamine;

    /**
     * 客户所选择的循环资金需要补充的证件数
     */
    private int supplementNum;

    /**
     * 客户所选择的循环资金需要补充的证件
     */
    private String supplement;



    public String getMemberNo() {
        return memberNo;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getImgAvatar() {
        return imgAvatar;
    }

    public void setImgAvatar(String imgAvatar) {
        this.imgAvatar = imgAvatar;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    /**
     * The three certification flags are independent ints, and nothing here derives statusExamine
     * from them, so each must be set on its own.
     */
    public int getIdcardCertification() {
        return idcardCertification;
    }

    public void setIdcardCertification(int idcardCertification) {
        this.idcardCertification = idcardCertification;
    }

    public int getStatusExamine() {
        return statusExamine;
    }

    public void setStatusExamine(int statusExamine) {
        this.statusExamine = statusExamine;
    }

    public int getBankCardNumberCertification() {
        return bankCardNumberCertification;
    }

    public void setBankCardNumberCertification(int bankCardNumberCertification) {
        this.bankCardNumberCertification = bankCardNumberCertification;
    }

    public int getDrivingLicenseCertification() {
        return drivingLicenseCertification;
    }

    public void setDrivingLicenseCertification(int drivingLicenseCertification) {
        this.drivingLicenseCertification = drivingLicenseCertification;
    }

    /**
     * supplementNum and supplement are set separately and never checked against each other; a
     * count of 2 with a null supplement is possible.
     */
    public int getSupplementNum() {
        return supplementNum;
    }

    public void setSupplementNum(int supplementNum) {
        this.supplementNum = supplementNum;
    }

    /**
     * Reads as null when never set, so check it before use.
     */
    public String getSupplement() {
        return supplement;
    }

    public void setSupplement(String supplement) {
        this.supplement = supplement;
    }
}
