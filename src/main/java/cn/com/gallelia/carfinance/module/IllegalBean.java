/*
 * Plain record of one traffic violation as received, with getters only; status and type values are
 * kept as the raw ints the server sends.
 */
package cn.com.gallelia.carfinance.module;

import java.io.Serializable;

/**
 * Traffic violation record; Serializable because the list passes it to the detail screen as an
 * Intent extra.
 */
public class IllegalBean implements Serializable {

    private String illegalId;
    private String carPlateNo;
    private String illegalTime;
    private String illegalType;
    /**
     * 使用类型 1-租售 2-长租 3-直购
     */
    private int useCarType;
    /**
     * The fine is text, unlike pointsDeduction, so any arithmetic on it needs parsing first.
     */
    private String illegalFines;
    private int pointsDeduction;
    /**
     * 0 未处理, 1 处理中, 2 已处理
     */
    private int processingStatus;
    private String documentNo;
    private String illegalLocation;
    private String illegalDetail;
    /**
     * 1 已缴费, anything else unpaid
     */
    private int paymentStatus;

    public String getIllegalId() {
        return illegalId;
    }

    public String getCarPlateNo() {
        return carPlateNo;
    }

    public String getIllegalTime() {
        return illegalTime;
    }

    public String getIllegalType() {
        return illegalType;
    }

    public int getUseCarType() {
        return useCarType;
    }

    public String getIllegalFines() {
        return illegalFines;
    }

    public int getPointsDeduction() {
        return pointsDeduction;
    }

    /**
     * An int field the response leaves out stays 0: for processingStatus that reads as 未处理, for
     * paymentStatus as unpaid, and for useCarType as none of the listed kinds.
     */
    public int getProcessingStatus() {
        return processingStatus;
    }

    public String getDocumentNo() {
        return documentNo;
    }

    public String getIllegalLocation() {
        return illegalLocation;
    }

    public String getIllegalDetail() {
        return illegalDetail;
    }

    public int getPaymentStatus() {
        return paymentStatus;
    }
}
