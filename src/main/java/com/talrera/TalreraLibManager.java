/*
 * An eager singleton whose getters read the system properties again on every call, so a property
 * set after startup is seen by the next call.
 */
package com.talrera;

/**
 * Holds the keys the app signs its requests with. They are not part of the source: each is read
 * from a setting of the machine (a Java system property) and is empty when that is unset.
 * <ul>
 * <li>talrera.sign.key: the key of the push-request signature</li>
 * <li>talrera.wxpay.key: the WeChat Pay API key</li>
 * </ul>
 */
public class TalreraLibManager {

    /**
     * Created when the class loads, so getInstance needs no locking.
     */
    private static final TalreraLibManager instance = new TalreraLibManager();

    private TalreraLibManager() {
    }

    public static TalreraLibManager getInstance() {
        return instance;
    }

    public String getSignKey() {
        return System.getProperty("talrera.sign.key", "");
    }

    public String getWxPayKey() {
        return System.getProperty("talrera.wxpay.key", "");
    }
}
