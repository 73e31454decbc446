/*
 * Turns an update check response into UpdateInfo, and may throw any Exception.
 */
package cn.com.gallelia.carfinance.update;

public interface UpdateParser {

    UpdateInfo parse(String response) throws Exception;
}
