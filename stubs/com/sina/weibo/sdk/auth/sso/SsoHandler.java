/*
 * Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk), a sign-in and share service that is not
 * rebuilt here. authorize answers on the main thread as the service does once a user has signed
 * in, with the user of this machine's Java system properties:
 *   stub.weibo.uid   the Weibo user id (digits); when it is absent, the sign-in answers "cancelled"
 *   stub.weibo.nick  the user's nickname (UsersAPI.show gives it as the name)
 */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class SsoHandler {

	public SsoHandler(Activity activity, AuthInfo authInfo) {
	}

	public void authorize(final WeiboAuthListener listener) {
		final String uid = System.getProperty("stub.weibo.uid");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (uid == null || uid.isEmpty()) {
					Log.i("WeiboStub", "sign-in cancelled: stub.weibo.uid is not set");
					listener.onCancel();
					return;
				}
				Bundle values = new Bundle();
				values.putString("uid", uid);
				values.putString("access_token", "stub-weibo-token-" + uid);
				values.putString("expires_in", "86400");
				listener.onComplete(values);
			}
		});
	}

	/** The stand-in answers in authorize, so an activity result has nothing left to deliver. */
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}
