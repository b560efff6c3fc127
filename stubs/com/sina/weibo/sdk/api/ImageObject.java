/*
 * Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk), a sign-in and share service that is not
 * rebuilt here. See SsoHandler for the settings of this machine that play the signed-in user. The image part of a share: bytes, a file path, or
 * a bitmap given to setImageObject (kept as PNG bytes).
 */
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class ImageObject {

	public byte[] imageData;
	public String imagePath;

	public void setImageObject(Bitmap bitmap) {
		if (bitmap == null) {
			imageData = null;
			return;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		imageData = out.toByteArray();
	}
}
