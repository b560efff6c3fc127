/*
 * Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk), a sign-in and share service that is not
 * rebuilt here. See SsoHandler for the settings of this machine that play the signed-in user. Receives share answers.
 */
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {

	interface Response {
		void onResponse(BaseResponse response);
	}
}
