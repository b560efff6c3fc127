/*
 * Turns any drawable into a bitmap of the requested size by drawing it onto a fresh canvas, or
 * hands back the drawable's own bitmap when that already has the size.
 */
package com.caltenor.view.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Helpers of the rounded image views: a drawable drawn into a bitmap of a given size.
 */
public class RoundedDrawable {

    /**
     * Draws the drawable scaled to width x height into a new bitmap. A BitmapDrawable of that size
     * gives its own bitmap.
     */
    public static Bitmap drawableToBitmap(Drawable drawable, int width, int height) {
        // The own bitmap is returned itself, not a copy, so a caller that recycles or edits the
        // result changes the drawable too.
        if (drawable instanceof BitmapDrawable) {
            Bitmap own = ((BitmapDrawable) drawable).getBitmap();
            if (own != null && own.getWidth() == width && own.getHeight() == height) {
                return own;
            }
        }
        // Sizes are raised to at least 1 because createBitmap rejects zero or negative sizes; a
        // width of 0 yields a 1-pixel-wide bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The drawable keeps these bounds after the call.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
