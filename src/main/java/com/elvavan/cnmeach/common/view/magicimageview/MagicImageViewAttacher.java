/*
 * Becomes the view's touch listener and passes every event to a tap detector and to TouchHandler,
 * which calls back onDrag, onScale and onFling. Each gesture changes suppMatrix. apply combines it
 * after baseMatrix into drawMatrix, clamps the result so the image covers the view or is centred
 * in it, and sets that on the view. update must run whenever the drawable or the view size
 * changes, and cleanup ends all handling.
 */
package com.elvavan.cnmeach.common.view.magicimageview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Gives an ImageView pinch zoom (1x to 3x), drag, fling and tap: the drawable is fitted to the
 * view by a base matrix and the gestures move a second matrix on top of it.
 */
public class MagicImageViewAttacher implements View.OnTouchListener, TouchHandler.GestureListener {

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    public interface OnMatrixChangedListener {
        void onMatrixChanged(RectF rect);
    }

    private static final float MIN_SCALE = 1F;
    private static final float MAX_SCALE = 3F;

    private ImageView imageView;
    private final TouchHandler touchHandler;
    private final GestureDetector tapDetector;
    /**
     * Fits the drawable's intrinsic size into the view, centred; only update rebuilds it.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * The user's zoom and pan, applied after the base fit; getScale reads its scale.
     */
    private final Matrix suppMatrix = new Matrix();
    /**
     * The product of the two other matrices, recomputed in apply; only this one is given to the
     * view.
     */
    private final Matrix drawMatrix = new Matrix();
    private final float[] values = new float[9];
    private OnViewTapListener tapListener;
    private OnMatrixChangedListener matrixListener;
    private FlingRunnable fling;

    public MagicImageViewAttacher(ImageView view) {
        imageView = view;
        view.setOnTouchListener(this);
        touchHandler = TouchHandler.create(view.getContext(), this);
        tapDetector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (tapListener != null && imageView != null) {
                    tapListener.onViewTap(imageView, e.getX(), e.getY());
                    return true;
                }
                return false;
            }
        });
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        tapListener = listener;
    }

    public void setOnMatrixChangeListener(OnMatrixChangedListener listener) {
        matrixListener = listener;
    }

    /** Detaches from the view; the attacher does nothing afterwards. */
    public void cleanup() {
        cancelFling();
        if (imageView != null) {
            imageView.setOnTouchListener(null);
        }
        imageView = null;
        tapListener = null;
        matrixListener = null;
    }

    /** Fits the current drawable to the view again and drops zoom and pan. */
    public void update() {
        if (imageView == null) {
            return;
        }
        Drawable d = imageView.getDrawable();
        int viewWidth = imageView.getWidth(), viewHeight = imageView.getHeight();
        baseMatrix.reset();
        // Any zero size, as before layout, leaves the base as identity. MagicImageView.setFrame
        // calls update again once the view has a size.
        if (d != null && viewWidth > 0 && viewHeight > 0 && d.getIntrinsicWidth() > 0
                && d.getIntrinsicHeight() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
        }
        suppMatrix.reset();
        apply();
    }

    public float getScale() {
        suppMatrix.getValues(values);
        // Reads only the x scale, which is enough because scaling here is always uniform. The base
        // fit is left out, so 1 means fitted.
        return values[Matrix.MSCALE_X];
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        if (imageView == null || imageView.getDrawable() == null) {
            // Returning false when there is no drawable lets the view handle the touch itself.
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // A new touch stops any running fling, so the finger takes over at once.
            cancelFling();
        }
        tapDetector.onTouchEvent(ev);
        // Both detectors see every event; the tap detector's result does not stop drag and scale
        // handling.
        touchHandler.onTouchEvent(ev);
        return true;
    }

    @Override
    public void onDrag(float dx, float dy) {
        if (imageView == null || touchHandler.isInProgress()) {
            return;
        }
        suppMatrix.postTranslate(dx, dy);
        apply();
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        float scale = getScale();
        // Proceeds unless the zoom is already at a limit and being pushed past it; at 3x, for
        // example, only factors below 1 apply.
        if ((scale < MAX_SCALE || scaleFactor < 1F) && (scale > MIN_SCALE || scaleFactor > 1F)) {
            // Clamps the product and derives the step that reaches it. For example, scale 2.5 with
            // factor 1.5 targets 3, so the step is 1.2.
            float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * scaleFactor));
            float factor = target / scale;
            // Scaling around the focus point keeps that point fixed on screen.
            suppMatrix.postScale(factor, factor, focusX, focusY);
            apply();
        }
    }

    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
        if (imageView == null) {
            return;
        }
        RectF rect = getDisplayRect();
        if (rect == null) {
            return;
        }
        fling = new FlingRunnable();
        fling.start(rect, (int) velocityX, (int) velocityY);
        // Posted so the first step runs later on the UI thread.
        imageView.post(fling);
    }

    private void cancelFling() {
        if (fling != null) {
            // Stops the scroller and drops the reference, so a queued run sees that fling is no
            // longer itself and stops.
            fling.scroller.forceFinished(true);
            fling = null;
        }
    }

    private RectF getDisplayRect() {
        Drawable d = imageView == null ? null : imageView.getDrawable();
        if (d == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        // Maps the drawable's bounds through drawMatrix, so the result is only current after apply
        // has set drawMatrix.
        drawMatrix.mapRect(rect);
        return rect;
    }

    /** Keeps the image on the view (centred where smaller), then shows the new matrix. */
    private void apply() {
        drawMatrix.set(baseMatrix);
        // postConcat applies suppMatrix after baseMatrix, so the user's zoom and pan act on the
        // already-fitted image.
        drawMatrix.postConcat(suppMatrix);
        RectF rect = getDisplayRect();
        if (rect != null) {
            float dx = bound(rect.left, rect.right, imageView.getWidth());
            float dy = bound(rect.top, rect.bottom, imageView.getHeight());
            // The correction goes into suppMatrix as well, so the clamped position carries into
            // the next gesture.
            suppMatrix.postTranslate(dx, dy);
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(suppMatrix);
        }
        if (imageView != null) {
            imageView.setImageMatrix(drawMatrix);
            if (matrixListener != null && rect != null) {
                // Reports the rect after the clamp, not the one computed before it.
                matrixListener.onMatrixChanged(getDisplayRect());
            }
        }
    }

    /**
     * Returns the shift along one axis that keeps the image in place. An image no longer than the
     * view is centred: start 10, end 110, size 300 gives 90. For a longer image, a gap at either
     * edge is closed: start 20 gives −20.
     */
    private static float bound(float start, float end, int size) {
        float length = end - start;
        if (length <= size) {
            return (size - length) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0;
    }

    private class FlingRunnable implements Runnable {
        final ScrollerCompat scroller = ScrollerCompat.create(imageView.getContext());
        private int currentX, currentY;

        void start(RectF rect, int velocityX, int velocityY) {
            int width = imageView.getWidth(), height = imageView.getHeight();
            // Scroll positions are the negated left and top edges; the scroll range is how far the
            // image is larger than the view.
            int startX = Math.round(-rect.left), startY = Math.round(-rect.top);
            int maxX = Math.max(0, Math.round(rect.width() - width));
            int maxY = Math.max(0, Math.round(rect.height() - height));
            currentX = startX;
            currentY = startY;
            // A fling is started only when the image is larger than the view on at least one axis.
            if (maxX > 0 || maxY > 0) {
                scroller.fling(startX, startY, velocityX, velocityY, 0, maxX, 0, maxY, 0, 0);
            }
        }

        @Override
        public void run() {
            // Stops when the attacher is detached, when this fling is replaced or cancelled, or
            // when the scroller is done.
            if (imageView == null || fling != this || !scroller.computeScrollOffset()) {
                return;
            }
            int newX = scroller.getCurrentX(), newY = scroller.getCurrentY();
            // Moves the image by the change in scroll position, so a growing scroll x moves the
            // image left.
            suppMatrix.postTranslate(currentX - newX, currentY - newY);
            apply();
            currentX = newX;
            currentY = newY;
            // Runs again on the next animation frame until one of the stop conditions above holds.
            imageView.postOnAnimation(this);
        }
    }
}
