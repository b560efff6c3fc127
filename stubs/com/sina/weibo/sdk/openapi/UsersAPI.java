/*
 * Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk), a sign-in and share service that is not
 * rebuilt here. See SsoHandler for the settings of this machine that play the signed-in user. show answers, on the main thread, the profile of
 * the signed-in user (stub.weibo.uid, stub.weibo.nick) as JSON, or an error when the uid asked for
 * is not that user's.
 */
package com.sina.weibo.sdk.openapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import org.json.JSONException;
import org.json.JSONObject;

public class UsersAPI {

	public UsersAPI(Context context, String appKey, Oauth2AccessToken token) {
	}

	public void show(final long uid, final RequestListener listener) {
		final String signedIn = System.getProperty("stub.weibo.uid");
		final String nick = System.getProperty("stub.weibo.nick", "");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (signedIn == null || !signedIn.equals(String.valueOf(uid))) {
					listener.onWeiboException(new WeiboException(
							"{\"error\":\"user does not exists!\",\"error_code\":20003}"));
					return;
				}
				try {
					JSONObject user = new JSONObject();
					user.put("id", signedIn);
					user.put("name", nick);
					user.put("screen_name", nick);
					listener.onComplete(user.toString());
				} catch (JSONException e) {
					listener.onWeiboException(new WeiboException(e.getMessage()));
				}
			}
		});
	}
}
