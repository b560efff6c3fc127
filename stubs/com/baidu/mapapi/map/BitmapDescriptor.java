/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry here serves and which is a
 * map renderer with its own map data, not rebuilt here. An icon: a bitmap, or a drawable resource drawn
 * into a bitmap the first time it is asked for (with the context of the first MapView
 * made).
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class BitmapDescriptor {

	static Context context;
	private Bitmap bitmap;
	private final int resId;

	BitmapDescriptor(Bitmap bitmap, int resId) {
		this.bitmap = bitmap;
		this.resId = resId;
	}

	public Bitmap getBitmap() {
		if (bitmap == null && context != null) {
			Drawable d = context.getResources().getDrawable(resId);
			int w = d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : 48;
			int h = d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : 48;
			bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			d.setBounds(0, 0, w, h);
			d.draw(new Canvas(bitmap));
		}
		return bitmap;
	}
}
