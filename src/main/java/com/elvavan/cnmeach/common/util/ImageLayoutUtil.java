/*
 * Sizes an ImageView for a drawable relative to the screen width. getSizeCategory buckets the
 * drawable by its intrinsic width, computeDisplaySize picks a target width and height for each
 * bucket and height band, and applyDrawableLayout applies the result as FrameLayout params aligned
 * right or left. Every bound comes from App.screen_width: minBOUND is 1/15 of it, maxBOUND 1/3 and
 * maxWIDTH 2/3.
 */
package com.elvavan.cnmeach.common.util;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.elvavan.cnmeach.App;

public class ImageLayoutUtil {
	
	/**
	 * 设置图片的布局参数
	 * @param image
	 * @param imageDrawable
	 * @param gravity
	 */
	public static void applyDrawableLayout(ImageView image,Drawable imageDrawable,boolean gravity){
		int[] rawSizeArr = {imageDrawable.getIntrinsicWidth(),imageDrawable.getIntrinsicHeight()};
		int[] sizeArr = computeDisplaySize(rawSizeArr);
		DebugLog.error("图片原始 宽=" + rawSizeArr[0] + "，高=" + rawSizeArr[1]);
		DebugLog.error("图片转化后的 宽=" + sizeArr[0] + "，高=" + sizeArr[1]);
		// true aligns right and false aligns left. The params are FrameLayout params, so the view
		// is meant to sit in a FrameLayout.
		if (gravity) {
			image.setLayoutParams(new FrameLayout.LayoutParams(sizeArr[0], sizeArr[1],Gravity.RIGHT));	
		} else {
			image.setLayoutParams(new FrameLayout.LayoutParams(sizeArr[0], sizeArr[1],Gravity.LEFT));	
		}
		
		image.setImageDrawable(imageDrawable);
	}
	
	/**
	 * 判断图片大小类别
	 * @param rawSizeArr
	 * @return
	 */
	public static int getSizeCategory(int[] rawSizeArr) {
		// On a 720-pixel screen minBOUND is 48 and maxBOUND is 240, so widths 30, 100 and 300 fall
		// in categories 0, 1 and 2.
		int minBOUND = App.screen_width/15;
		int maxBOUND = App.screen_width/3;

		if (rawSizeArr[0] < minBOUND) {
			return 0;
		} else if (rawSizeArr[0] >= minBOUND && rawSizeArr[0] <= maxBOUND) {
			return 1;
		} else {
			return 2;
		}
	}
	
	/**
	 * 计算合适的图片大小
	 * @param rawSizeArr
	 * @return 适合显示的图片尺寸
	 */

	public static int[] computeDisplaySize(int[] rawSizeArr) {

		int minBOUND = App.screen_width/15;
		int maxWIDTH = App.screen_width*2/3;
		int maxBOUND = App.screen_width/3;
		int[] sizeArr = new int[2];
		int categoryResult = getSizeCategory(rawSizeArr);;
		int width = rawSizeArr[0];
		int height = rawSizeArr[1];
		
		// On a 720-pixel screen the bounds are 48, 240 and 480 (maxWIDTH). A 30x20 image is
		// category 0 with height below 48 and is wider than tall, so it becomes 240 by
		// 240*20/30=160.
		switch (categoryResult) {
		case 0:
			
			// Both sides are small, so the image is scaled up until its longer side equals
			// maxBOUND.
			if (height < minBOUND) {
				if ((width > height)) {
					sizeArr[0] = maxBOUND;
					sizeArr[1] = ((maxBOUND*height)/width);
				} else {
					if ((width == height)) {
						sizeArr[0] = maxBOUND;
						sizeArr[1] = maxBOUND;
					} else {
						sizeArr[1] = maxBOUND;
						sizeArr[0] = (maxBOUND*width)/height;
					}
				}
			} else if (height >= minBOUND && height <= maxWIDTH) {
				// Narrow but taller: the width is fixed at minBOUND and the height scales in
				// proportion, capped at maxWIDTH. On a 720 screen, 30x100 becomes 48x160.
				sizeArr[0] = minBOUND;
				sizeArr[1] = ((minBOUND * height)/width);
				if (sizeArr[1] > maxWIDTH) {
					sizeArr[1] = maxWIDTH;
				}
			} else {
				sizeArr[0] = minBOUND;
				sizeArr[1] = maxWIDTH;
			}
			
			break;
		case 1:
			// Short and of medium width: the height is raised to minBOUND and the width scales in
			// proportion, capped at maxBOUND.
			if (height < minBOUND) {
				sizeArr[1] = minBOUND;
				sizeArr[0] = ((minBOUND*width)/height);
				if (sizeArr[0] > maxBOUND) {
					sizeArr[0] = maxBOUND;
				}
			} else if (height >= minBOUND && (height <= maxWIDTH)) {
				sizeArr[0] = width;
				sizeArr[1] = height;

				// In category 1 the width is at most maxBOUND, so the raw size is kept only when
				// the width equals maxBOUND. Otherwise the image is rescaled to maxBOUND wide; on
				// a 720 screen, 100x200 becomes 240x480.
				if (sizeArr[0] >= maxBOUND && sizeArr[0] <= maxBOUND * 2) {

				} else {
					sizeArr[0] = maxBOUND;
					sizeArr[1] = (maxBOUND*height)/width;
				}
			} else {
				sizeArr[0] = width;
				sizeArr[1] = maxWIDTH;
			}

			break;
		case 2:
			// Wide images are clamped to maxBOUND wide. A height below minBOUND is raised to it,
			// and a height within the band is kept unchanged rather than scaled.
			if (height < minBOUND) {
				sizeArr[0] = maxBOUND;
				sizeArr[1] = minBOUND;
			} else if (height >= minBOUND && height <= maxWIDTH) {
				sizeArr[0] = maxBOUND;
				sizeArr[1] = height;
			} else {
				// Both sides are large, so the longer side is fitted to maxBOUND and the other
				// side is scaled in proportion.
				if (width > height) {
					sizeArr[0] = maxBOUND;
					sizeArr[1] = ((maxBOUND*height)/width);
				} else {
					if (width == height) {
						sizeArr[0] = maxBOUND;
						sizeArr[1] = maxBOUND;
					} else {
						sizeArr[1] = maxBOUND;
						sizeArr[0] = ((maxBOUND*width)/height);
					}
				}
			}
			break;
		default:
			sizeArr[0] = width;
			sizeArr[1] = height;
			break;
		}
		return sizeArr;
	}
}
