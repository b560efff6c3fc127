/*
 * Stand-in for the QQ open SDK (com.tencent.tauth, com.tencent.connect, com.tencent.open), a
 * sign-in and share service that is not rebuilt here. See Tencent for the settings of this
 * machine that play the signed-in user. The failures a request can report.
 */
package com.tencent.open.utils;

public class HttpUtils {

	public static class NetworkUnavailableException extends Exception {
		public NetworkUnavailableException(String message) {
			super(message);
		}
	}

	public static class HttpStatusException extends Exception {
		public HttpStatusException(String message) {
			super(message);
		}
	}
}
