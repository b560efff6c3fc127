/*
 * Reports whether the device runs Android 4.1 or newer.
 */
package com.elvavan.cnmeach.common.util;

import android.os.Build;

public class SdkVersionUtil {
	public static boolean isJellyBeanOrLater() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
	}
}
