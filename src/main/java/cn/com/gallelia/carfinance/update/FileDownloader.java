/*
 * Downloads apkDownloadUrl into downloadTo, reporting through a DownloadCallback.
 */
package cn.com.gallelia.carfinance.update;

import java.io.File;

public interface FileDownloader {

    void download(DownloadCallback callback, String apkDownloadUrl, File downloadTo);
}
