/*
 * Renders one view of an activity into a bitmap that this object owns. Each new shot first
 * recycles the previous one, so only the latest bitmap is valid at a time, and release frees that
 * one too.
 */
package com.elvavan.cnmeach.common.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * A picture of one view of a screen, e.g. to share it; release frees it.
 */
public class ScreenShotUtil {

    private Bitmap bitmap;

    /** Draws the view viewId of activity into a new bitmap; null when it isn't there or has no size. */
    public Bitmap takeScreenShot(Activity activity, int viewId) {
        View view = activity.findViewById(viewId);
        // A view that is not laid out yet has width or height 0; then no bitmap is made and the
        // earlier one is kept.
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        // From here on, a bitmap returned by an earlier call has gone to BitmapRecycler.recycle
        // and must not be drawn.
        release();
        // ARGB_8888 takes 4 bytes a pixel, so a 1080 x 1920 view needs about 8.3 MB.
        bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws only the view and its children in their current state, not the window behind them.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public void release() {
        BitmapRecycler.recycle(bitmap);
        bitmap = null;
    }
}
