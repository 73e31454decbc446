package cn.com.gallelia.carfinance.update;

/**
 * What an update check found: whether a newer build exists, where to get it and how to offer it.
 */
public class UpdateInfo {
    public boolean hasNewVersion;
    public String changelog;
    public int versionCode;
    public String versionName;
    /** Where the apk is downloaded from. */
    public String url;
    public String md5;
    public long fileSize;
    /** A forced update can't be put off or skipped. */
    public boolean forceUpdate;
    public boolean showDialog;
    public boolean silentDownload;
}
