/*
 * Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk), a sign-in and share service that is not
 * rebuilt here. See SsoHandler for the settings of this machine that play the signed-in user. Makes the share API, which plays an
 * installed Weibo app: sendRequest writes the share to the log (tag "WeiboStub") and answers success (errCode 0) the way the app
 * does: it starts the calling app's activity declared in the manifest that implements IWeiboHandler.Response, with the answer in
 * the intent, and handleWeiboResponse hands that answer to the handler. When no such activity is declared, the answer goes nowhere.
 */
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class WeiboShareSDK {

	public static IWeiboShareAPI createWeiboAPI(final Context context, final String appKey) {
		return new IWeiboShareAPI() {
			@Override
			public boolean registerApp() {
				return true;
			}

			@Override
			public boolean isWeiboAppInstalled() {
				// Always true in this stub, whereas the Weibo SDK checks whether the Weibo app is
				// installed on the device.
				return true;
			}

			@Override
			public boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request) {
				StringBuilder sb = new StringBuilder("share to Weibo (app key " + appKey + "), transaction "
						+ request.transaction);
				if (request.multiMessage != null && request.multiMessage.textObject != null) {
					sb.append(", text: ").append(request.multiMessage.textObject.text);
				}
				if (request.multiMessage != null && request.multiMessage.imageObject != null) {
					sb.append(", image: ").append(request.multiMessage.imageObject.imagePath != null
							? request.multiMessage.imageObject.imagePath
							: (request.multiMessage.imageObject.imageData != null
									? request.multiMessage.imageObject.imageData.length + " bytes" : "none"));
				}
				Log.i("WeiboStub", sb.toString());
				String responder = findResponseActivity();
				if (responder == null) {
					Log.i("WeiboStub", "no IWeiboHandler.Response activity declared; the answer goes nowhere");
					return true;
				}
				Intent answer = new Intent();
				answer.setClassName(context, responder);
				answer.putExtra("stub.weibo.errCode", 0);
				answer.putExtra("stub.weibo.transaction", request.transaction);
				answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(answer);
				return true;
			}

			/** The first activity of the manifest that receives share answers, or null. */
			private String findResponseActivity() {
				ActivityInfo[] activities;
				try {
					activities = context.getPackageManager().getPackageInfo(context.getPackageName(),
							PackageManager.GET_ACTIVITIES).activities;
				} catch (PackageManager.NameNotFoundException e) {
					return null;
				}
				for (ActivityInfo info : activities != null ? activities : new ActivityInfo[0]) {
					try {
						if (IWeiboHandler.Response.class.isAssignableFrom(
								Class.forName(info.name, false, context.getClassLoader()))) {
							return info.name;
						}
					} catch (ClassNotFoundException | LinkageError e) {
						// a declared activity that isn't built: not the one
					}
				}
				return null;
			}

			@Override
			public boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request, AuthInfo authInfo,
					String token, WeiboAuthListener listener) {
				return sendRequest(activity, request);
			}

			@Override
			public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
				if (intent == null || !intent.hasExtra("stub.weibo.errCode")) {
					return false;
				}
				BaseResponse response = new BaseResponse();
				response.errCode = intent.getIntExtra("stub.weibo.errCode", 0);
				handler.onResponse(response);
				return true;
			}
		};
	}
}
