/*
 * Stand-in for the QQ open SDK (com.tencent.tauth, com.tencent.connect, com.tencent.open), a
 * sign-in and share service that is not rebuilt here. See Tencent for the settings of this
 * machine that play the signed-in user. getUserInfo answers, on the main thread, the
 * profile of the signed-in user (nickname from stub.qq.nick), or an error before a sign-in.
 */
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {

	private final QQToken token;

	public UserInfo(Context context, QQToken token) {
		this.token = token;
	}

	public void getUserInfo(final IUiListener listener) {
		final String openId = token != null ? token.getOpenId() : null;
		final String nick = System.getProperty("stub.qq.nick", "");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (openId == null) {
					listener.onError(new UiError(100030, "not signed in", null));
					return;
				}
				try {
					listener.onComplete(new JSONObject().put("ret", 0).put("nickname", nick));
				} catch (JSONException e) {
					listener.onError(new UiError(-1, e.getMessage(), null));
				}
			}
		});
	}
}
