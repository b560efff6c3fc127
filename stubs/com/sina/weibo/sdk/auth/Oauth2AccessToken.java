/*
 * Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk), a sign-in and share service that is not
 * rebuilt here. See SsoHandler for the settings of this machine that play the signed-in user. The token of a signed-in user, read from the values
 * a sign-in answers ("uid", "access_token", "expires_in" in seconds).
 */
package com.sina.weibo.sdk.auth;

import android.os.Bundle;
import android.text.TextUtils;

public class Oauth2AccessToken {

	private String uid = "";
	private String token = "";
	private long expiresAt;

	public static Oauth2AccessToken parseAccessToken(Bundle values) {
		Oauth2AccessToken t = new Oauth2AccessToken();
		if (values != null) {
			t.uid = values.getString("uid", "");
			t.token = values.getString("access_token", "");
			try {
				t.expiresAt = System.currentTimeMillis() + Long.parseLong(values.getString("expires_in", "0")) * 1000;
			} catch (NumberFormatException e) {
				t.expiresAt = 0;
			}
		}
		return t;
	}

	public boolean isSessionValid() {
		return !TextUtils.isEmpty(token) && System.currentTimeMillis() < expiresAt;
	}

	public String getUid() {
		return uid;
	}

	public String getToken() {
		return token;
	}

	/** When the token expires, in milliseconds since the epoch. */
	public long getExpiresTime() {
		return expiresAt;
	}
}
