/*
 * Stand-in for the NoHttp library (com.yolanda.nohttp): its logger. a(boolean) turns debug
 * logging on or off; a(String) and a(Throwable) write to logcat under the tag "NoHttp" when it is on.
 */
package com.yolanda.nohttp;

import android.util.Log;

public class o {

	private static volatile boolean debug;

	public static void a(boolean isDebug) {
		debug = isDebug;
	}

	public static void a(String msg) {
		if (debug) {
			Log.d("NoHttp", String.valueOf(msg));
		}
	}

	public static void a(Throwable e) {
		if (debug) {
			Log.w("NoHttp", e);
		}
	}
}
