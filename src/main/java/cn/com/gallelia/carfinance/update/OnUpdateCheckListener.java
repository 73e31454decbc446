package cn.com.gallelia.carfinance.update;

/**
 * Sends the update check request.
 * <p>
 * You can implement it for your own requester.
 */
public interface OnUpdateCheckListener {

    /**
     * url is the update check address; the result goes to call.
     */
    void request(UpdateRequest call, String url);
}
