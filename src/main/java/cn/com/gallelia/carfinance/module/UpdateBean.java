package cn.com.gallelia.carfinance.module;

/**
 * Latest app version from checkUpdate; build is the version code and adFileSize is in MB.
 */
public class UpdateBean {

    /**
     * build is the integer that orders releases, and version is only the name shown to users.
     */
    private int build;
    private String version;
    private String changelog;
    private String update_url;
    private String md5;
    /**
     * In megabytes, unlike HttpURLConnection's content length, which counts bytes.
     */
    private double adFileSize;
    private boolean force;

    public int getBuild() {
        return build;
    }

    public String getVersion() {
        return version;
    }

    public String getChangelog() {
        return changelog;
    }

    public String getUpdate_url() {
        return update_url;
    }

    public String getMd5() {
        return md5;
    }

    public double getAdFileSize() {
        return adFileSize;
    }

    public boolean isForce() {
        return force;
    }
}
