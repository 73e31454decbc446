/*
 * Read-only salesman contact card filled by field name: name, phone, microSignal, email, the
 * store's name and address, and an avatar image.
 */
package cn.com.gallelia.carfinance.module;

/**
 * The member's salesman: name, contacts and store; any field may be empty.
 */
public class SalesManBean {

    private String realName;
    private String phone;
    private String microSignal;
    private String email;
    private String storeName;
    private String addrDetail;
    /**
     * String fields left out of the response stay null, so callers have to test for null as well
     * as for empty.
     */
    private String imgAvatar;

    public String getRealName() {
        return realName;
    }

    public String getPhone() {
        return phone;
    }

    public String getMicroSignal() {
        return microSignal;
    }

    public String getEmail() {
        return email;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getAddrDetail() {
        return addrDetail;
    }

    public String getImgAvatar() {
        return imgAvatar;
    }
}
