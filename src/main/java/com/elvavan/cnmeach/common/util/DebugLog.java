/*
 * Writes Logcat messages, only when App.mVersionConfig.isShowLog() is true. Each message is tagged
 * with the calling source file and prefixed with that caller's file, method and line. Both helpers
 * walk the current stack and take the first frame that is not native, not Thread and not DebugLog,
 * which is the code that called info, debug or error.
 */
package com.elvavan.cnmeach.common.util;

import android.util.Log;

import com.elvavan.cnmeach.App;

public class DebugLog {
	private static boolean enabled = true;

	private static DebugLog instance = null;

	private static String getCallerFileName() {

		String result = null;

		StackTraceElement[] stackTraceElements = Thread.currentThread()
				.getStackTrace();

		// Returns null until getCallerLocation has created instance. The public methods call
		// formatMessage before this method, so instance exists by the time it runs.
		if (instance == null) {
			return result;
		}

		if (stackTraceElements != null) {
			for (StackTraceElement stackTraceElement : stackTraceElements) {

				if (!stackTraceElement.isNativeMethod()
						// skip Thread.getStackTrace
						&& !stackTraceElement.getClassName().equals(
								Thread.class.getName())
						// skip this class
						&& !stackTraceElement.getClassName().equals(
								instance.getClass().getName())) {

					// Drops the .java suffix, so a frame from Foo.java gives the tag Foo.
					result = stackTraceElement.getFileName().replace(".java",
							"");
					break;
				}

			}
		}

		return result;

	}

	private static String getCallerLocation() {
		String result = null;

		if (instance == null) {
			instance = new DebugLog();
		}
		if (instance != null) {
			StackTraceElement[] stackTraceElements = Thread.currentThread()
					.getStackTrace();
			if (stackTraceElements != null) {
				for (StackTraceElement stackTraceElement : stackTraceElements) {
					if (!stackTraceElement.isNativeMethod()
							// skip Thread.getStackTrace
							&& !stackTraceElement.getClassName().equals(
									Thread.class.getName())
							// skip this class
							&& !stackTraceElement.getClassName().equals(
									instance.getClass().getName())) {

						result = stackTraceElement.getFileName() + " "
								+ stackTraceElement.getMethodName() + ": line "
								+ stackTraceElement.getLineNumber();
						break;
					}
				}
			}
		}

		return result;
	}

	private static String formatMessage(String msg) {
		String location = getCallerLocation();
		if (location != null) {
			msg = "[ " + location + " - " + msg + " ]";
		}
		return msg;
	}

	public static void info(String msg) {
		if (App.mVersionConfig.isShowLog()) {
			msg = formatMessage(msg);
			String fileName = getCallerFileName();
			if (fileName != null) {
				Log.i(fileName, msg);
			} else {
				// Fallback tag used when no caller frame matched.
				Log.i("//Mylog", msg);
			}
		}
	}

	/**
	 * Logs at info level, the same as info.
	 */
	public static void debug(String msg) {
		if (App.mVersionConfig.isShowLog()) {
			msg = formatMessage(msg);
			String fileName = getCallerFileName();
			if (fileName != null) {
				Log.i(fileName, msg);
			} else {
				Log.i("//Mylog", msg);
			}
		}
	}

	public static void error(String msg) {
		if (App.mVersionConfig.isShowLog()) {
			msg = formatMessage(msg);
			String fileName = getCallerFileName();
			if (fileName != null) {
				Log.e(fileName, msg);
			} else {
				Log.e("//Mylog", msg);
			}
		}
	}

}
