/*
 * Carries one member's profile: business identifiers and names, phone and avatar, referral codes
 * and a qrcode string, status and type flags, a token, wallet balance, customer and order counts,
 * and identity and driving licence document fields. It implements Serializable, so the whole
 * object, token and document fields included, goes along whenever it is serialized. There is no
 * logic beyond getters and setters; strings start as null, numbers as 0 and the Date as null.
 */
package cn.com.gallelia.carfinance.module;

import java.io.Serializable;
import java.util.Date;

/**
 * Default Java serialization writes every instance field, so each field type must itself be
 * Serializable; String and Date are, and a field of a type that is not would make writing fail
 * with NotSerializableException.
 */
public class MemberBean implements Serializable {

    /**
     * 会员机构编号
     */
    private String memberBusinessNo;

    /**
     * 会员机构名称
     */
    private String memberBusinessName;
    /**
     * 会员编号
     */
    private String memberNo;
    /**
     * 姓名
     */
    private String realname;
    /**
     * 手机号
     */
    private String phone;
    /**
     * 头像
     */
    private String imgAvatar;
    /**
     * 会员编码
     */
    private String memberReferralNo;
    /**
     * 推荐码
     */
    private String codeReferral;
    /**
     * 推荐码二维码链接
     */
    private String qrcode;
    /**
     * 会员状态
     */
    private int statusMember;
    /**
     * 会员类型
     */
    private int memberType;
    /**
     * 性别
     */
    private int sex;

    /**
     * token
     */
    private String token;
    /**
     * 钱包余额
     */
    private double balance;
    /**
     * 是否是合伙人
     */
    private int isPartner;
    /**
     * 逾期期次
     */
    private int overdueNum;
    /**
     * 准客户人数
     */
    private int prospectiveCustomerNum;
    /**
     * 客户人数
     */
    private int customerNum;
    /**
     * 订单数
     */
    private int customerOrderInfo;
    /**
     *推荐人
     */
    private String referralName;
    /**
     * 出生日期
     */
    private String birthday;

    /**
     * 身份证
     */
    private String idcard;

    /**
     * 身份证正面
     */
    private String imgIdcardFront;
    /**
     * 身份证反面
     */
    private String imgIdcardBack;
    /**
     * 驾驶证号
     */
    private String drivingNo;
    /**
     * 驾照正面
     */
    private String imgDrivingFront;
    /**
     * 驾照反面
     */
    private String imgDrivingBack;

    /**
     * 初次领证日期
     */
    private Date timeDrivinglicence;

    /**
     * 审核状态
     */
    private int statusExamine;

    /**
     * isPartner is an int, not a boolean, and this class gives its values no meaning; callers
     * decide which code means a partner.
     */
    public int getIsPartner() {
        return isPartner;
    }

    public void setIsPartner(int isPartner) {
        this.isPartner = isPartner;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getMemberNo() {
        return memberNo;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public String getMemberBusinessNo() {
        return memberBusinessNo;
    }

    public void setMemberBusinessNo(String memberBusinessNo) {
        this.memberBusinessNo = memberBusinessNo;
    }

    /**
     * The nickname field is declared further down, after these accessors; Java allows members in
     * any order, so its position changes nothing.
     */
    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Although declared among the accessors, it is an instance field like the others and is
     * written during serialization.
     */
    private String nickname; //昵称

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

    public int getStatusMember() {
        return statusMember;
    }

    public void setStatusMember(int statusMember) {
        this.statusMember = statusMember;
    }

    public int getMemberType() {
        return memberType;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public String getMemberReferralNo() {
        return memberReferralNo;
    }

    public void setMemberReferralNo(String memberReferralNo) {
        this.memberReferralNo = memberReferralNo;
    }

    public String getCodeReferral() {
        return codeReferral;
    }

    public void setCodeReferral(String codeReferral) {
        this.codeReferral = codeReferral;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    /**
     * birthday is kept as a String while timeDrivinglicence is a Date, so the two dates need
     * different parsing and formatting.
     */
    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getImgIdcardFront() {
        return imgIdcardFront;
    }

    public void setImgIdcardFront(String imgIdcardFront) {
        this.imgIdcardFront = imgIdcardFront;
    }

    public String getImgIdcardBack() {
        return imgIdcardBack;
    }

    public void setImgIdcardBack(String imgIdcardBack) {
        this.imgIdcardBack = imgIdcardBack;
    }

    public String getDrivingNo() {
        return drivingNo;
    }

    public void setDrivingNo(String drivingNo) {
        this.drivingNo = drivingNo;
    }

    public String getImgDrivingFront() {
        return imgDrivingFront;
    }

    public void setImgDrivingFront(String imgDrivingFront) {
        this.imgDrivingFront = imgDrivingFront;
    }

    public String getImgDrivingBack() {
        return imgDrivingBack;
    }

    public void setImgDrivingBack(String imgDrivingBack) {
        this.imgDrivingBack = imgDrivingBack;
    }

    /**
     * Returns the stored Date object itself; Date is mutable, so calling setTime on the result
     * changes this member's value too.
     */
    public Date getTimeDrivinglicence() {
        return timeDrivinglicence;
    }

    /**
     * Stores the given reference without copying, so later changes to the caller's Date also show
     * through this getter.
     */
    public void setTimeDrivinglicence(Date timeDrivinglicence) {
        this.timeDrivinglicence = timeDrivinglicence;
    }

    public int getStatusExamine() {
        return statusExamine;
    }

    public void setStatusExamine(int statusExamine) {
        this.statusExamine = statusExamine;
    }

    /**
     * The token is an ordinary field, so it goes into every serialized copy of this object.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * balance is a double, so 0.1 + 0.2 gives 0.30000000000000004; round to the needed decimal
     * places before display or comparison.
     */
    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    /**
     * The count fields overdueNum, prospectiveCustomerNum, customerNum and customerOrderInfo read
     * as 0 when never set, the same as a real zero.
     */
    public int getOverdueNum() {
        return overdueNum;
    }

    public void setOverdueNum(int overdueNum) {
        this.overdueNum = overdueNum;
    }

    public int getProspectiveCustomerNum() {
        return prospectiveCustomerNum;
    }

    public void setProspectiveCustomerNum(int prospectiveCustomerNum) {
        this.prospectiveCustomerNum = prospectiveCustomerNum;
    }

    public int getCustomerNum() {
        return customerNum;
    }

    public void setCustomerNum(int customerNum) {
        this.customerNum = customerNum;
    }

    public int getCustomerOrderInfo() {
        return customerOrderInfo;
    }

    public void setCustomerOrderInfo(int customerOrderInfo) {
        this.customerOrderInfo = customerOrderInfo;
    }

    public String getReferralName() {
        return referralName;
    }

    public void setReferralName(String referralName) {
        this.referralName = referralName;
    }

    public String getMemberBusinessName() {
        return memberBusinessName;
    }

    public void setMemberBusinessName(String memberBusinessName) {
        this.memberBusinessName = memberBusinessName;
    }
}
