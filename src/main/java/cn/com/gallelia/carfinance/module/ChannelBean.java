package cn.com.gallelia.carfinance.module;

/**
 * Channel store row: id, name, address, and prospect and deal counts, the counts kept as text.
 */
public class ChannelBean {

    private String storeId;
    private String storeName;
    private String addrDetail;
    /**
     * Both counts are kept as text, so they must be parsed before any arithmetic.
     */
    private String tokerNumber;
    private String transactionNumber;

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getAddrDetail() {
        return addrDetail;
    }

    public String getTokerNumber() {
        return tokerNumber;
    }

    public String getTransactionNumber() {
        return transactionNumber;
    }
}
