/*
 * Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk), a sign-in and share service that is not
 * rebuilt here. See SsoHandler for the settings of this machine that play the signed-in user. An error read from the JSON message of a
 * WeiboException.
 */
package com.sina.weibo.sdk.openapi.models;

import org.json.JSONObject;

public class ErrorInfo {

	public String error = "";
	public String error_code = "";

	public static ErrorInfo parse(String json) {
		ErrorInfo info = new ErrorInfo();
		try {
			JSONObject o = new JSONObject(json);
			info.error = o.optString("error", "");
			info.error_code = o.optString("error_code", "");
		} catch (Exception e) {
			info.error = String.valueOf(json);
		}
		return info;
	}

	@Override
	public String toString() {
		return "error: " + error + ", error_code: " + error_code;
	}
}
