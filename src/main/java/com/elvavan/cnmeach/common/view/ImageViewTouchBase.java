/*
 * Shows a bitmap through two matrices: baseMatrix fits it to the view, suppMatrix holds the zoom
 * and pan on top, and getImageViewMatrix joins them for setImageMatrix. Setting a bitmap before
 * the view has a width is put off until the next layout, and later layouts refit the base while
 * keeping the zoom. Subclasses change suppMatrix through zoomTo, animateZoomTo, panBy and
 * postTranslate, and center keeps the image covering the view or centred in it.
 */
package com.elvavan.cnmeach.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that shows a bitmap fitted to the view (base matrix) and lets subclasses zoom and
 * pan it (supplementary matrix); the crop view (module.album.CropImageView) builds on it.
 */
public class ImageViewTouchBase extends ImageView {

    /** The bitmap shown now. */
    public static class DisplayedBitmap {
        private Bitmap bitmap;

        public Bitmap getBitmap() {
            return bitmap;
        }
    }

    private static final float MAX_ZOOM = 4F;

    protected final DisplayedBitmap bitmapDisplayed = new DisplayedBitmap();
    protected final Matrix baseMatrix = new Matrix();
    protected final Matrix suppMatrix = new Matrix();
    private final Matrix displayMatrix = new Matrix();
    private final float[] matrixValues = new float[9];
    protected final Handler handler = new Handler();
    protected int viewLeft, viewTop, viewRight, viewBottom;
    private Runnable onLayoutRunnable;

    public ImageViewTouchBase(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewLeft = 0;
        viewTop = 0;
        viewRight = right - left;
        viewBottom = bottom - top;
        Runnable r = onLayoutRunnable;
        if (r != null) {
            // Cleared before running, so a run that still finds no width can queue itself again
            // without being wiped out.
            onLayoutRunnable = null;
            r.run();
        } else if (bitmapDisplayed.getBitmap() != null) {
            // Refits to the new size while suppMatrix keeps the user's zoom and pan.
            setBaseMatrix(bitmapDisplayed.getBitmap(), baseMatrix);
            setImageMatrix(getImageViewMatrix());
        }
    }

    /** Shows the bitmap fitted to the view; resetSupp also drops any zoom and pan. */
    public void setImageBitmapResetBase(final Bitmap bitmap, final boolean resetSupp) {
        if (getWidth() <= 0) {
            onLayoutRunnable = new Runnable() {
                @Override
                public void run() {
                    setImageBitmapResetBase(bitmap, resetSupp);
                }
            };
            return;
        }
        bitmapDisplayed.bitmap = bitmap;
        setImageBitmap(bitmap);
        if (bitmap != null) {
            setBaseMatrix(bitmap, baseMatrix);
        } else {
            baseMatrix.reset();
        }
        if (resetSupp) {
            suppMatrix.reset();
        }
        setImageMatrix(getImageViewMatrix());
    }

    private void setBaseMatrix(Bitmap bitmap, Matrix matrix) {
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        // Fits the whole bitmap with the scale capped at 2. Example: a 540x540 bitmap in a
        // 1080x1920 view gives min(2,2) and min(3.56,2), so 2, then a shift of (0, 420) centres it
        // vertically.
        float scale = Math.min(Math.min(viewWidth / w, 2F), Math.min(viewHeight / h, 2F));
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate((viewWidth - w * scale) / 2F, (viewHeight - h * scale) / 2F);
    }

    protected Matrix getImageViewMatrix() {
        // Base first, then supp, so zoom and pan act in view pixels on the fitted image; the same
        // Matrix object is returned and overwritten on every call.
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(suppMatrix);
        return displayMatrix;
    }

    /** The zoom over the fitted size: 1 when not zoomed. */
    protected float getScale() {
        suppMatrix.getValues(matrixValues);
        // Only the x scale is read; the shown code only scales suppMatrix evenly and translates
        // it, so this equals the zoom.
        return matrixValues[Matrix.MSCALE_X];
    }

    /** Moves the image so that it fills the view, or stands in its middle where it is smaller. */
    protected void center(boolean horizontal, boolean vertical) {
        Bitmap bitmap = bitmapDisplayed.getBitmap();
        if (bitmap == null) {
            return;
        }
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        getImageViewMatrix().mapRect(rect);
        float deltaX = 0, deltaY = 0;
        if (vertical) {
            int viewHeight = getHeight();
            if (rect.height() < viewHeight) {
                // Example: view height 1000, image top 100 and height 600 gives (1000-600)/2-100 =
                // 100, which moves the top to 200.
                deltaY = (viewHeight - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                deltaY = -rect.top;
            } else if (rect.bottom < viewHeight) {
                deltaY = viewHeight - rect.bottom;
            }
        }
        if (horizontal) {
            int viewWidth = getWidth();
            if (rect.width() < viewWidth) {
                deltaX = (viewWidth - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                deltaX = -rect.left;
            } else if (rect.right < viewWidth) {
                deltaX = viewWidth - rect.right;
            }
        }
        postTranslate(deltaX, deltaY);
        setImageMatrix(getImageViewMatrix());
    }

    protected void zoomTo(float scale, float centerX, float centerY) {
        if (scale > MAX_ZOOM) {
            scale = MAX_ZOOM;
        }
        // A ratio to the current zoom, e.g. 2 to 3 gives 1.5, applied about the given point; no
        // lower limit is applied.
        float deltaScale = scale / getScale();
        suppMatrix.postScale(deltaScale, deltaScale, centerX, centerY);
        setImageMatrix(getImageViewMatrix());
        // Re-centres after scaling so a zoom about an off-centre point does not leave gaps at the
        // edges.
        center(true, true);
    }

    /** Zooms step by step over durationMs, one step a frame. */
    protected void animateZoomTo(final float scale, final float centerX, final float centerY,
            final float durationMs) {
        final float oldScale = getScale();
        // Linear in milliseconds: from 1 to 3 over 200 ms gives 0.01 per ms, so at 50 ms the zoom
        // is 1.5.
        final float increment = (scale - oldScale) / durationMs;
        final long startTime = SystemClock.uptimeMillis();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Capping elapsed at durationMs makes the last step land exactly on the target
                // scale and stops the reposting.
                float elapsed = Math.min(durationMs, SystemClock.uptimeMillis() - startTime);
                zoomTo(oldScale + increment * elapsed, centerX, centerY);
                if (elapsed < durationMs) {
                    handler.post(this);
                }
            }
        });
    }

    protected void postTranslate(float dx, float dy) {
        // Changes only suppMatrix; the view shows it only once setImageMatrix is called, as panBy
        // and center do.
        suppMatrix.postTranslate(dx, dy);
    }

    protected void panBy(float dx, float dy) {
        postTranslate(dx, dy);
        setImageMatrix(getImageViewMatrix());
    }
}
