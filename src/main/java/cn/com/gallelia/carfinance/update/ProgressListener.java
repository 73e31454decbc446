/*
 * Start, progress and finish notifications, with progress passed as an int.
 */
package cn.com.gallelia.carfinance.update;

public interface ProgressListener {

    void onStart();

    void onProgress(int progress);

    void onFinish();
}
