/*
 * Stand-in for the QQ open SDK (com.tencent.tauth, com.tencent.connect, com.tencent.open), a
 * sign-in and share service that is not rebuilt here. Sign-in (login, reAuth) answers on the main
 * thread as the service does once a user has signed in, with the user of this machine's Java
 * system properties:
 *   stub.qq.openid  the QQ open id; when it is absent, the sign-in answers "cancelled"
 *   stub.qq.nick    the nickname that UserInfo.getUserInfo gives
 * Shares (shareToQQ, shareToQzone, requestAsync) are written to the log (tag "QQStub") and
 * answer success.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {

	private final String appId;
	private final QQToken token = new QQToken();
	private final Handler main = new Handler(Looper.getMainLooper());

	private Tencent(String appId) {
		this.appId = appId;
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent(appId);
	}

	public int login(Activity activity, String scope, IUiListener listener) {
		answerSignIn(listener);
		return 0;
	}

	public int reAuth(Activity activity, String scope, IUiListener listener) {
		answerSignIn(listener);
		return 0;
	}

	public void handleLoginData(Intent data, IUiListener listener) {
		answerSignIn(listener);
	}

	/** The stand-in answers in login, so an activity result has nothing left to deliver. */
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public boolean isSessionValid() {
		return token.getOpenId() != null;
	}

	public QQToken getQQToken() {
		return token;
	}

	public String getOpenId() {
		return token.getOpenId();
	}

	public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
		answerShare("share to QQ", params, listener);
	}

	public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
		answerShare("share to Qzone", params, listener);
	}

	public void requestAsync(final String graphPath, Bundle params, String httpMethod, final IRequestListener listener,
			Object state) {
		Log.i("QQStub", "request " + httpMethod + " " + graphPath + " (app " + appId + "): " + params);
		main.post(new Runnable() {
			@Override
			public void run() {
				listener.onComplete(ok());
			}
		});
	}

	private void answerSignIn(final IUiListener listener) {
		final String openId = System.getProperty("stub.qq.openid");
		main.post(new Runnable() {
			@Override
			public void run() {
				if (openId == null || openId.isEmpty()) {
					Log.i("QQStub", "sign-in cancelled: stub.qq.openid is not set");
					listener.onCancel();
					return;
				}
				token.set(openId, "stub-qq-token-" + openId);
				try {
					JSONObject answer = ok();
					answer.put("openid", openId);
					answer.put("access_token", token.getAccessToken());
					answer.put("expires_in", "7776000");
					listener.onComplete(answer);
				} catch (JSONException e) {
					listener.onError(new UiError(-1, e.getMessage(), null));
				}
			}
		});
	}

	private void answerShare(String what, Bundle params, final IUiListener listener) {
		Log.i("QQStub", what + " (app " + appId + "): " + params);
		main.post(new Runnable() {
			@Override
			public void run() {
				listener.onComplete(ok());
			}
		});
	}

	static JSONObject ok() {
		try {
			return new JSONObject().put("ret", 0);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}
}
