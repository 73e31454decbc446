package cn.com.gallelia.carfinance.module;

/**
 * Kind of supplementary material an order asks for: dictionary id and its display name.
 */
public class AddInfoBean {

    /**
     * No setter or constructor assigns these fields; they are only read here.
     */
    private String dictId;
    private String value;

    public String getDictId() {
        return dictId;
    }

    public String getValue() {
        return value;
    }
}
