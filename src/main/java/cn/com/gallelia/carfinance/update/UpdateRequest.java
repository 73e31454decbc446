/*
 * Receives the outcome of an update check: a response body or an UpdateError.
 */
package cn.com.gallelia.carfinance.update;

public interface UpdateRequest {

    void onSuccess(String response);

    void onError(UpdateError error);
}
