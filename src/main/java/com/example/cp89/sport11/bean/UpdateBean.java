/*
 * Holds per-platform version strings, resource-package links, an API address and per-platform
 * low-version strings, all as strings with plain get/set pairs and no logic.
 */
package com.example.cp89.sport11.bean;

public class UpdateBean {

    /**
     * Version values are text, so ordering them needs parsing. For example, String.compareTo puts
     * "1.10" before "1.9" because '1' sorts below '9'.
     */
    private String ios_version;
    private String ios_wgt_url;
    private String android_version;
    private String android_wgt_url;
    private String app_api_url;
    /**
     * Null until set. This class makes no comparison between these values and the version fields
     * above.
     */
    private String androidLowVersion;
    private String iosLowVersion;

    public String getIos_version() {
        return ios_version;
    }

    public void setIos_version(String ios_version) {
        this.ios_version = ios_version;
    }

    public String getIos_wgt_url() {
        return ios_wgt_url;
    }

    public void setIos_wgt_url(String ios_wgt_url) {
        this.ios_wgt_url = ios_wgt_url;
    }

    public String getAndroid_version() {
        return android_version;
    }

    public void setAndroid_version(String android_version) {
        this.android_version = android_version;
    }

    public String getAndroid_wgt_url() {
        return android_wgt_url;
    }

    public void setAndroid_wgt_url(String android_wgt_url) {
        this.android_wgt_url = android_wgt_url;
    }

    public String getApp_api_url() {
        return app_api_url;
    }

    public void setApp_api_url(String app_api_url) {
        this.app_api_url = app_api_url;
    }

    public String getIosLowVersion() {
        return iosLowVersion;
    }

    public void setIosLowVersion(String iosLowVersion) {
        this.iosLowVersion = iosLowVersion;
    }

    public String getAndroidLowVersion() {
        return androidLowVersion;
    }

    public void setAndroidLowVersion(String androidLowVersion) {
        this.androidLowVersion = androidLowVersion;
    }
}
