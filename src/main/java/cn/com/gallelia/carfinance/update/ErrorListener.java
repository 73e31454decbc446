/*
 * Receives an update failure as an UpdateError.
 */
package cn.com.gallelia.carfinance.update;

public interface ErrorListener {
    void onFailure(UpdateError error);
}
