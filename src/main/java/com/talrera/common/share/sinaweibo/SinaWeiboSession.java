/*
 * Stores a Weibo token in private shared preferences as its uid, token string and absolute expiry
 * time, and rebuilds an Oauth2AccessToken from them by turning the expiry back into the seconds
 * that remain. The save and read methods share nothing but the preference file and these keys.
 */
package com.talrera.common.share.sinaweibo;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * Keeps the Weibo access token of the last sign-in in the app's preferences.
 */
public class SinaWeiboSession {

    private static final String PREFERENCES_NAME = "com_weibo_sdk_android";
    private static final String KEY_UID = "uid";
    private static final String KEY_ACCESS_TOKEN = "access_token";
    private static final String KEY_EXPIRES_AT = "expires_at";

    public static void saveAccessToken(Context context, Oauth2AccessToken token) {
        if (context == null || token == null) {
            return;
        }
        // MODE_PRIVATE limits the file to this app.
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(KEY_UID, token.getUid());
        editor.putString(KEY_ACCESS_TOKEN, token.getToken());
        // Stored as an absolute time; readAccessToken treats it as epoch milliseconds.
        editor.putLong(KEY_EXPIRES_AT, token.getExpiresTime());
        // apply writes to disk asynchronously, but the in-memory preferences are updated at once,
        // so a read right after sees the new values.
        editor.apply();
    }

    /**
     * The saved token, or an empty (not valid) one when none was saved.
     */
    public static Oauth2AccessToken readAccessToken(Context context) {
        Bundle values = new Bundle();
        if (context != null) {
            SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
            // 0 when nothing was saved, which makes the remaining time 0.
            long expiresAt = pref.getLong(KEY_EXPIRES_AT, 0);
            values.putString("uid", pref.getString(KEY_UID, ""));
            values.putString("access_token", pref.getString(KEY_ACCESS_TOKEN, ""));
            // Converts back to seconds left. An expiry 1,000,000 ms ahead gives "1000"; a past
            // expiry is clamped to "0" rather than a negative number.
            values.putString("expires_in", String.valueOf(Math.max(0, (expiresAt - System.currentTimeMillis()) / 1000)));
        }
        // With a null context the bundle stays empty and is parsed in the same way.
        return Oauth2AccessToken.parseAccessToken(values);
    }
}
