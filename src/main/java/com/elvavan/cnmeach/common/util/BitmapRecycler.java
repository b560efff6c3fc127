/*
 * Frees the memory of bitmaps that are no longer shown, and accepts null input.
 */
package com.elvavan.cnmeach.common.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * Frees bitmap memory that a screen or adapter no longer shows.
 */
public class BitmapRecycler {

    public static void recycle(Bitmap bitmap) {
        // The isRecycled check makes a second call on the same bitmap do nothing.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    public static void recycle(BitmapDrawable drawable) {
        if (drawable != null) {
            recycle(drawable.getBitmap());
        }
    }
}
