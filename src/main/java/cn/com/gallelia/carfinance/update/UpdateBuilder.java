/*
 * Self-contained update flow. check fetches the update response off the main thread, the parser
 * turns it into UpdateInfo, and offer shows a dialog on the main thread unless the version is not
 * newer or was skipped. Confirming downloads the apk to the external cache on a worker thread,
 * then starts the installer with a FileProvider content URI. Results from the worker threads reach
 * the UI and the error listener through the main-thread Handler, and setUpdateParser must be
 * called before check.
 */
package cn.com.gallelia.carfinance.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.util.Log;

import cn.com.gallelia.carfinance.api.RetrofitClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Checks for a newer build, offers it with its change log, downloads the apk and hands it to the
 * installer through {@link UpdateFileProvider}.
 */
public class UpdateBuilder {

    private static final String TAG = "ezy.update";

    private final Activity activity;
    /**
     * Handler on the main looper; results from the worker threads are posted through it.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnUpdateCheckListener checkListener = new UrlHttpRequester();
    /**
     * Has no default value: calling check without setUpdateParser makes parse throw, and the catch
     * turns that into error 2006.
     */
    private UpdateParser parser;
    private FileDownloader downloader = new UrlFileDownloader();
    private ErrorListener errorListener = new ErrorListener() {
        @Override
        public void onFailure(UpdateError error) {
            Log.e(TAG, "update failed", error);
        }
    };
    private String url;
    private boolean debug;
    /**
     * Here it only switches on the progress logging in download.
     */
    private boolean notify;
    private int requestCode;

    private UpdateBuilder(Activity activity) {
        this.activity = activity;
    }

    public static UpdateBuilder with(Activity activity) {
        return new UpdateBuilder(activity);
    }

    public UpdateBuilder setOnUpdateCheckListener(OnUpdateCheckListener checkListener) {
        this.checkListener = checkListener;
        return this;
    }

    public UpdateBuilder setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public UpdateBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    /** Whether a download shows its progress as a notification; without one it runs quietly. */
    public UpdateBuilder setNotify(boolean notify) {
        this.notify = notify;
        return this;
    }

    /** The request code the installer is started with. */
    public UpdateBuilder setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public UpdateBuilder setUpdateParser(UpdateParser parser) {
        this.parser = parser;
        return this;
    }

    /** Runs the check off the main thread and offers what it finds on the main thread. */
    public void check() {
        // The check runs on a new thread; because the response may be handled on that thread, the
        // dialog step is posted to the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                checkListener.request(new UpdateRequest() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            final UpdateInfo info = parser.parse(response);
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    offer(info);
                                }
                            });
                        } catch (Exception e) {
                            // Any parse failure, including a null parser, is reported as error
                            // 2006 with the exception's message.
                            onError(new UpdateError(2006, e.getMessage()));
                        }
                    }

                    @Override
                    public void onError(UpdateError error) {
                        fail(error);
                    }
                }, url);
            }
        }).start();
    }

    private void offer(final UpdateInfo info) {
        final SharedPreferences skipped = activity.getSharedPreferences("update", Context.MODE_PRIVATE);
        if (debug) {
            Log.d(TAG, "new version: " + info.hasNewVersion + " " + info.versionName);
        }
        // No dialog appears when there is no new version, or when an unforced version equals the
        // stored skipped code; the default of -1 means nothing is skipped at first. For example,
        // with 12 skipped, an unforced version 12 stays silent, while a forced 12 or any 13 is
        // offered.
        if (!info.hasNewVersion || (!info.forceUpdate && info.versionCode == skipped.getInt("skipped", -1))) {
            return;
        }
        UpdateDialogActions actions = new UpdateDialogActions() {
            @Override
            public void onConfirm() {
                download(info);
            }

            @Override
            public void onSkip() {
                // Saves this versionCode so that the next check of the same unforced version shows
                // nothing.
                skipped.edit().putInt("skipped", info.versionCode).apply();
            }

            @Override
            public UpdateInfo getUpdateInfo() {
                return info;
            }
        };
        ButtonClickListener buttons = new ButtonClickListener(actions, true);
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + info.versionName)
                .setMessage(info.changelog)
                .setCancelable(!info.forceUpdate)
                .setPositiveButton("立即更新", buttons);
        // A forced update offers only 立即更新 and cannot be cancelled with back or an outside tap.
        if (!info.forceUpdate) {
            dialog.setNegativeButton("以后再说", buttons).setNeutralButton("忽略该版", buttons);
        }
        dialog.show();
    }

    private void download(final UpdateInfo info) {
        // The file is named after the version code, so versionCode 13 goes to 13.apk in the app's
        // external cache dir.
        final File apk = new File(activity.getExternalCacheDir(), info.versionCode + ".apk");
        downloader.download(new DownloadCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int percent) {
                // Progress is only logged, and only when notify or debug is set.
                if (notify || debug) {
                    Log.d(TAG, "download " + percent + "%");
                }
            }

            @Override
            public void onFinish() {
                // The apk is shared as a content URI from the FileProvider, and the read grant
                // lets the installer open it.
                Intent install = new Intent(Intent.ACTION_VIEW)
                        .setDataAndType(FileProvider.getUriForFile(activity, UpdateFileProvider.authority(activity), apk),
                                "application/vnd.android.package-archive")
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivityForResult(install, requestCode);
            }

            @Override
            public void onError(UpdateError error) {
                fail(error);
            }
        }, RetrofitClient.serverUrl(info.url), apk);
    }

    /**
     * Posts to the main thread so the error listener runs there, whichever thread failed.
     */
    private void fail(final UpdateError error) {
        main.post(new Runnable() {
            @Override
            public void run() {
                errorListener.onFailure(error);
            }
        });
    }

    /** Downloads over HttpURLConnection on its own thread and reports on the main thread. */
    private class UrlFileDownloader implements FileDownloader {
        @Override
        public void download(final DownloadCallback callback, final String apkDownloadUrl, final File downloadTo) {
            // onStart runs on the calling thread, before the worker thread starts.
            callback.onStart();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        HttpURLConnection connection = (HttpURLConnection) new URL(apkDownloadUrl).openConnection();
                        // getContentLength is -1 when the size is unknown, which makes every
                        // percent 0.
                        long length = connection.getContentLength();
                        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(downloadTo)) {
                            byte[] buffer = new byte[8192];
                            long done = 0;
                            // Reads in 8 KB chunks until read returns -1 at the end of the stream.
                            for (int n; (n = in.read(buffer)) > 0; ) {
                                out.write(buffer, 0, n);
                                done += n;
                                // Worked out in long so that done * 100 cannot overflow an int;
                                // for example, 500000 of 2000000 bytes gives 25.
                                final int percent = length > 0 ? (int) (done * 100 / length) : 0;
                                main.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onProgress(percent);
                                    }
                                });
                            }
                        } finally {
                            // Runs whether the copy succeeds or throws; the try-with-resources
                            // closes the streams first.
                            connection.disconnect();
                        }
                        // onFinish is posted only after the whole body was written and the file
                        // closed.
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFinish();
                            }
                        });
                    } catch (final Exception e) {
                        // Any failure in connecting, reading or writing is posted as error 3001.
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onError(new UpdateError(3001, e.getMessage()));
                            }
                        });
                    }
                }
            }).start();
        }
    }
}
