/*
 * Stand-in for the image blur library (com.blur.image), which no registry here serves: blurs a
 * copy of a bitmap with a box blur of the given radius (three passes, horizontal then vertical,
 * which comes close to a Gaussian blur). The bitmap given is not changed.
 */
package com.blur.image;

import android.graphics.Bitmap;

public class BitmapBlurrer {

	private final Bitmap source;
	private Bitmap blurred;

	public BitmapBlurrer(Bitmap source) {
		this.source = source;
	}

	public void applyBlur(int radius) {
		int w = source.getWidth();
		int h = source.getHeight();
		int[] pixels = new int[w * h];
		source.getPixels(pixels, 0, w, 0, 0, w, h);
		if (radius > 0) {
			int[] temp = new int[w * h];
			for (int pass = 0; pass < 3; pass++) {
				boxBlur(pixels, temp, w, h, radius, 1, w);
				boxBlur(temp, pixels, h, w, radius, w, 1);
			}
		}
		blurred = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
	}

	public Bitmap getBlurredBitmap() {
		return blurred;
	}

	/**
	 * Blurs each of the lines of in along one axis into out: lineLen pixels per line, step between
	 * neighbours, lineStep between lines. Edges repeat the border pixel.
	 */
	private static void boxBlur(int[] in, int[] out, int lineLen, int lines, int r, int step, int lineStep) {
		int div = 2 * r + 1;
		for (int line = 0; line < lines; line++) {
			int base = line * lineStep;
			int a = 0, red = 0, g = 0, b = 0;
			for (int i = -r; i <= r; i++) {
				int p = in[base + clamp(i, lineLen) * step];
				a += p >>> 24;
				red += (p >> 16) & 0xff;
				g += (p >> 8) & 0xff;
				b += p & 0xff;
			}
			for (int x = 0; x < lineLen; x++) {
				out[base + x * step] = ((a / div) << 24) | ((red / div) << 16) | ((g / div) << 8) | (b / div);
				int add = in[base + clamp(x + r + 1, lineLen) * step];
				int sub = in[base + clamp(x - r, lineLen) * step];
				a += (add >>> 24) - (sub >>> 24);
				red += ((add >> 16) & 0xff) - ((sub >> 16) & 0xff);
				g += ((add >> 8) & 0xff) - ((sub >> 8) & 0xff);
				b += (add & 0xff) - (sub & 0xff);
			}
		}
	}

	private static int clamp(int i, int len) {
		return i < 0 ? 0 : (i >= len ? len - 1 : i);
	}
}
