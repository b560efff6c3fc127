/*
 * Holds one platform's share settings: app id, secret, redirect URL, a platform string and two
 * flags. Handlers read the app id in init. Only the id, secret, redirect URL and platform have
 * accessors here; shareBy and enabled appear only in toString.
 */
package com.talrera.common.share.core;

/**
 * 分享配置文件
 */
public class ShareConfig {

    /** sina appkey, wechat appid, qq appid */
    private String appId;
    private String appSecret;
    private String redirectUrl;

    private int shareBy;
    /** 是否开启 */
    private boolean enabled;
    /**
     * Held as a String, separate from the ShareManager.SharePlatform enum that the factory
     * switches on.
     */
    private String platform;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    @Override
    public String toString() {
        // Lists every field, the flags included.
        return "ShareCofig{" +
                "appid='" + appId + '\'' +
                ", appSecret='" + appSecret + '\'' +
                ", redirectUrl='" + redirectUrl + '\'' +
                ", shareBy=" + shareBy +
                ", Enable=" + enabled +
                ", platform='" + platform + '\'' +
                '}';
    }
}
