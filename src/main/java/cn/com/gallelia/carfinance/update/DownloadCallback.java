/*
 * Download progress callbacks, plus an error reported as an UpdateError.
 */
package cn.com.gallelia.carfinance.update;

public interface DownloadCallback extends ProgressListener {

    void onError(UpdateError error);
}
