package cn.com.gallelia.carfinance.module;

/**
 * Envelope of every API response: result code (1 and 3 mean success), server message and the payload.
 */
public class HttpResult<T> {

    /**
     * Success is 1 or 3, so testing for 1 alone misses a successful reply.
     */
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
