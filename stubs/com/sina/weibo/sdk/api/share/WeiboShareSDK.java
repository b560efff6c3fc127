/*
 * Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk), a sign-in and share service that is not
 * rebuilt here. See SsoHandler for the settings of this machine that play the signed-in user. Makes the share API: shares are logged (tag
 * "WeiboStub") and answer success.
 */
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class WeiboShareSDK {

	public static IWeiboShareAPI createWeiboAPI(Context context, final String appKey) {
		return new IWeiboShareAPI() {
			@Override
			public boolean registerApp() {
				return true;
			}

			@Override
			public boolean isWeiboAppInstalled() {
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
				return true;
			}

			@Override
			public boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request, AuthInfo authInfo,
					String token, WeiboAuthListener listener) {
				return sendRequest(activity, request);
			}

			@Override
			public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
				BaseResponse response = new BaseResponse();
				response.errCode = 0;
				handler.onResponse(response);
				return true;
			}
		};
	}
}
