package cn.com.gallelia.carfinance.module;

/**
 * Service hotline; code picks the icon (1 insurance, 2 renewal, 3 company, other risk).
 */
public class PhoneBean {

    /**
     * Any value other than 1 to 3, including an unset 0, gets the risk icon.
     */
    private int code;
    private String typeName;
    private String phone;

    public int getCode() {
        return code;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getPhone() {
        return phone;
    }
}
