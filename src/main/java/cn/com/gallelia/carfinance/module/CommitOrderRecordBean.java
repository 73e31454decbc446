/*
 * Read-only record of identity, licence and bank-card details with their photos. It has only
 * private fields and getters, with no setters and no constructor arguments, so its values can only
 * be filled reflectively, for example by a JSON parser matching the field names.
 */
package cn.com.gallelia.carfinance.module;

/**
 * Personal data already on file (ID card, driving licence, bank card) used to prefill order and
 * certification forms; image fields are server paths.
 */
public class CommitOrderRecordBean {

    private String realname;
    private String idcard;
    /**
     * Each document keeps a front and a back image path, while the bank card has a single photo;
     * any field the response leaves out stays null.
     */
    private String imgIdcardFront;
    private String imgIdcardBack;
    private String drivingNo;
    private String imgDrivingFront;
    private String imgDrivingBack;
    private String bankName;
    private String bankCardNumber;
    private String bankCardPhoto;

    public String getRealname() {
        return realname;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getImgIdcardFront() {
        return imgIdcardFront;
    }

    public String getImgIdcardBack() {
        return imgIdcardBack;
    }

    public String getDrivingNo() {
        return drivingNo;
    }

    public String getImgDrivingFront() {
        return imgDrivingFront;
    }

    public String getImgDrivingBack() {
        return imgDrivingBack;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public String getBankCardPhoto() {
        return bankCardPhoto;
    }
}
