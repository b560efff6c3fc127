/*
 * Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk), a sign-in and share service that is not
 * rebuilt here. See SsoHandler for the settings of this machine that play the signed-in user. The answer to a share: errCode 0 is success.
 */
package com.sina.weibo.sdk.api.share;

public class BaseResponse {

	public int errCode;
	public String errMsg;
}
