/*
 * Produces a blurred copy of a bitmap as a Drawable by repeated box blurring. blurPass averages
 * each row over a sliding window and writes the result transposed, so calling it twice with width
 * and height swapped blurs horizontally and then vertically and leaves the pixels in their
 * original orientation. blurBitmap runs four such pairs and then a pair of smoothPass calls,
 * ping-ponging between two int arrays so that the final result ends up back in in.
 */
package com.elvavan.cnmeach.common.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class BitmapBlurUtil {

	/**
	 * Both radii are whole numbers, so the fractional part that smoothPass works from is 0.
	 */
	private static float blurRadiusX = 8;
	private static float blurRadiusY = 8;
	private static int iterationCount = 4;

	public static Drawable blurBitmap(Bitmap bitmap) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();

		int[] in = new int[w * h];
		int[] out = new int[w * h];
		Bitmap blurredImage = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		bitmap.getPixels(in, 0, w, 0, 0, w, h);

		for (int i = 0; i < iterationCount; i++) {
			blurPass(in, out, w, h, blurRadiusX);
			blurPass(out, in, h, w, blurRadiusY);
		}

		smoothPass(in, out, w, h, blurRadiusX);
		smoothPass(out, in, h, w, blurRadiusY);

		blurredImage.setPixels(in, 0, w, 0, 0, w, h);

		return new BitmapDrawable(blurredImage);
	}

	/**
	 * Box blur with a running sum per row: the window covers 2*radius+1 pixels, with positions
	 * past either edge clamped to the edge pixel. Row y lands in column y of out. Both arrays must
	 * hold width*height entries.
	 */
	public static void blurPass(int in[], int out[], int width, int height, float blurRadius) {

		// Despite its name, this holds the last column index of a row.
		int heightMinus1 = width - 1;

		int radius = (int) blurRadius;
		int radiusPlus1 = radius + 1;
		int div = radius * 2 + 1;

		// Lookup table that divides a channel sum by div. With radius 8, div is 17 and the largest
		// sum is 17*255=4335, which stays below 17*256; a sum of 1700 maps to 100.
		int[] table = new int[div * 256];
		for (int i = 0; i < div * 256; i++) {
			table[i] = (i / div);
		}

		int inIndex = 0;

		for (int y = 0; y < height; y++) {
			int outIndex = y;
			int totalAlpha = 0;
			int totalRed = 0;
			int totalGreen = 0;
			int totalBlue = 0;

			for (int i = -radius; i <= radius; i++) {
				int rgb = in[inIndex + clamp(i, 0, width - 1)];
				totalAlpha += (rgb >> 24) & 0xff;
				totalRed += (rgb >> 16) & 0xff;
				totalGreen += (rgb >> 8) & 0xff;
				totalBlue += rgb & 0xff;
			}

			for (int x = 0; x < width; x++) {
				out[outIndex] = (table[totalAlpha] << 24) | (table[totalRed] << 16) | (table[totalGreen] << 8) | table[totalBlue];

				// Slides the window in constant time by adding the pixel that enters at x+radius+1
				// and removing the one leaving at x-radius, both clamped to the row.
				int i1 = x + radiusPlus1;
				if (i1 > heightMinus1) {
					i1 = heightMinus1;
				}
				int i2 = x - radius;
				if (i2 < 0) {
					i2 = 0;
				}
				int rgb1 = in[inIndex + i1];
				int rgb2 = in[inIndex + i2];

				totalAlpha += ((rgb1 >> 24) & 0xff) - ((rgb2 >> 24) & 0xff);
				totalRed += ((rgb1 & 0xff0000) - (rgb2 & 0xff0000)) >> 16;
				totalGreen += ((rgb1 & 0xff00) - (rgb2 & 0xff00)) >> 8;
				totalBlue += (rgb1 & 0xff) - (rgb2 & 0xff);
				// Stepping by height moves to the next row of the transposed output.
				outIndex += height;
			}
			inIndex += width;
		}
	}

	/**
	 * Blends each interior pixel with its two neighbours, weighting them by the fractional part of
	 * the radius and normalizing by 1/(1+2*effect). The first and last pixel of each row are
	 * copied as they are. Output is transposed the same way as in blurPass.
	 */
	public static void smoothPass(int in[], int out[], int width, int height, float blurRadius) {

		int inIndex = 0;
		// With a radius of 8.0, effect is 0 and scale is 1, so each interior pixel keeps its
		// centre value and the pass amounts to a transposed copy.
		float effect = blurRadius - (int) blurRadius;
		float scale = 1 / (1 + 2 * effect);

		for (int y = 0; y < height; y++) {
			int outIndex = y;
			out[outIndex] = in[inIndex];
			outIndex += height;

			for (int x = 1; x < width - 1; x++) {

				int i = inIndex + x;
				int rgb1 = in[i - 1];
				int rgb2 = in[i];
				int rgb3 = in[i + 1];

				int a1 = (rgb1 >> 24) & 0xff;
				int r1 = (rgb1 >> 16) & 0xff;
				int g1 = (rgb1 >> 8) & 0xff;
				int b1 = rgb1 & 0xff;
				int a2 = (rgb2 >> 24) & 0xff;
				int r2 = (rgb2 >> 16) & 0xff;
				int g2 = (rgb2 >> 8) & 0xff;
				int b2 = rgb2 & 0xff;
				int a3 = (rgb3 >> 24) & 0xff;
				int r3 = (rgb3 >> 16) & 0xff;
				int g3 = (rgb3 >> 8) & 0xff;
				int b3 = rgb3 & 0xff;
				a1 = a2 + (int) ((a1 + a3) * effect);
				r1 = r2 + (int) ((r1 + r3) * effect);
				g1 = g2 + (int) ((g1 + g3) * effect);
				b1 = b2 + (int) ((b1 + b3) * effect);

				a1 *= scale;
				r1 *= scale;
				g1 *= scale;
				b1 *= scale;

				out[outIndex] = (a1 << 24) | (r1 << 16) | (g1 << 8) | b1;
				outIndex += height;
			}
			out[outIndex] = in[inIndex + width - 1];
			inIndex += width;
		}

	}

	/**
	 * Bounds x to the range [a, b]; for example clamp(-3, 0, 99) gives 0.
	 */
	public static int clamp(int x, int a, int b) {
		return (x < a) ? a : (x > b) ? b : x;
	}

}
