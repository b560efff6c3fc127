/*
 * Stand-in for the QQ open SDK (com.tencent.tauth, com.tencent.connect, com.tencent.open), a
 * sign-in and share service that is not rebuilt here. See Tencent for the settings of this
 * machine that play the signed-in user. The open id and access token of the signed-in user
 * (null before a sign-in).
 */
package com.tencent.connect.auth;

public class QQToken {

	private String openId;
	private String accessToken;

	/** Set by the stand-in's sign-in. */
	public void set(String openId, String accessToken) {
		this.openId = openId;
		this.accessToken = accessToken;
	}

	public String getOpenId() {
		return openId;
	}

	public String getAccessToken() {
		return accessToken;
	}
}
