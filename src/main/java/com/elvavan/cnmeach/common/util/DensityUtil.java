/*
 * Converts dp to pixels using the app-wide display density.
 */
package com.elvavan.cnmeach.common.util;

import android.content.Context;

import com.elvavan.cnmeach.App;

public class DensityUtil {


	/** 
	* 根据手机的分辨率从 dp 的单位 转成为 px(像素) 
	*/ 
	public static int dipToPx(Context context, float dpValue) { 
	final float scale = App.ctx.getResources().getDisplayMetrics().density; 
	// Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 is 4.5, and
	// 5.0 truncates to 5.
	return (int) (dpValue * scale + 0.5f); 
	} 
}
