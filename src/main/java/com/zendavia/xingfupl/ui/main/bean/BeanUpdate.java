package com.zendavia.xingfupl.ui.main.bean;

/**
 * The newest app version the server offers: its version name, the apk file name and where to
 * download it.
 */
public class BeanUpdate {
    private String versionName;
    private String appName;
    private String downloadUrl;

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
