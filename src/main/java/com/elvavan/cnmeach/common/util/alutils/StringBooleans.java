/*
 * Checks that read a string as a boolean, treating null and empty as not set.
 */
package com.elvavan.cnmeach.common.util.alutils;

import android.text.TextUtils;

public class StringBooleans {
	public static boolean isTrue(String val) {
		boolean result = false;
		
		if (!TextUtils.isEmpty(val) && val.equals("true"))
			result = true;
		
		return result;
	}
	
	public static boolean isOne(String val) {
		boolean result = false;
		
		if (!TextUtils.isEmpty(val) && val.equals("1"))
			result = true;
		
		return result;
	}
	
	/**
	 * Only null or empty returns defaultRst; any other text but "1", even "true", gives false.
	 */
	public static boolean parseBoolean(String val, boolean defaultRst) {
		boolean result = defaultRst;
		
		if (!TextUtils.isEmpty(val))
		{
			if (val.equals("1"))
				result = true;
			else
				result = false;
		}
		
		return result;
	}
}
