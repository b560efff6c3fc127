/*
 * Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk), a sign-in and share service that is not
 * rebuilt here. See SsoHandler for the settings of this machine that play the signed-in user. The app key, redirect URL and scope of a sign-in.
 */
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {

	final String appKey;
	final String redirectUrl;
	final String scope;

	public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
		this.appKey = appKey;
		this.redirectUrl = redirectUrl;
		this.scope = scope;
	}
}
