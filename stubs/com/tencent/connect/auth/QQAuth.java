/*
 * Stand-in for the QQ open SDK (com.tencent.tauth, com.tencent.connect, com.tencent.open), a
 * sign-in and share service that is not rebuilt here. See Tencent for the settings of this
 * machine that play the signed-in user. A sign-in session.
 */
package com.tencent.connect.auth;

public class QQAuth {

	private final QQToken token;

	/** A session on the token of a Tencent instance, so that its sign-in counts here too. */
	public QQAuth(QQToken token) {
		this.token = token;
	}

	public boolean isSessionValid() {
		return token.getOpenId() != null;
	}

	public QQToken getQQToken() {
		return token;
	}
}
