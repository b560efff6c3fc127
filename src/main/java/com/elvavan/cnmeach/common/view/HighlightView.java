/*
 * Holds the crop rectangle in bitmap space and derives its on-screen copy by mapping it through a
 * copy of the display matrix. Every change reruns computeLayout, so setup must come before any
 * other call. Touch handling works in two steps: getHit classifies a point against the on-screen
 * rectangle, then handleMotion converts a drag from view pixels to bitmap pixels and either moves
 * or grows mCropRect. Both moving and growing keep the rectangle inside imageRect, and growing
 * keeps it at least MIN_SIZE wide. The owner view is invalidated after each change so that draw
 * repaints from the new mDrawRect.
 */
package com.elvavan.cnmeach.common.view;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.View;

/**
 * The crop rectangle drawn over the crop view. mCropRect is in bitmap coordinates, mDrawRect is
 * the same rectangle in view coordinates (through mMatrix). getHit tells which edges a touch is
 * on: 1 none, 2 left, 4 right, 8 top, 16 bottom (or-ed), 32 inside.
 */
public class HighlightView {

    public static final int GROW_NONE = 1;
    public static final int GROW_LEFT_EDGE = 2;
    public static final int GROW_RIGHT_EDGE = 4;
    public static final int GROW_TOP_EDGE = 8;
    public static final int GROW_BOTTOM_EDGE = 16;
    public static final int MOVE = 32;

    /**
     * HYSTERESIS is the distance in view pixels within which a touch counts as being on an edge.
     * MIN_SIZE is the smallest width, in bitmap pixels, that growBy allows.
     */
    private static final float HYSTERESIS = 20F;
    private static final float MIN_SIZE = 25F;

    public enum ModifyMode {
        None, Move, Grow
    }

    private final View owner;
    /**
     * Copied in setup, so later changes to the caller's matrix don't move the rectangle until
     * setup runs again.
     */
    public Matrix mMatrix;
    public Rect mDrawRect;
    /**
     * This is the caller's own RectF, not a copy, so moves and grows show through the caller's
     * reference.
     */
    public RectF mCropRect;
    private RectF imageRect;
    private boolean maintainAspectRatio;
    /**
     * Width over height at setup, used to keep the shape while growing; a 200 by 100 rectangle
     * gives 2.
     */
    private float initialAspectRatio;
    public boolean mIsFocused;
    private boolean hidden;
    private ModifyMode mode = ModifyMode.None;
    private final Paint focusPaint = new Paint();
    private final Paint outlinePaint = new Paint();

    public HighlightView(View owner) {
        this.owner = owner;
        // Semi-transparent dark grey (alpha 125) used to dim the area outside the rectangle.
        focusPaint.setARGB(125, 50, 50, 50);
        outlinePaint.setStrokeWidth(3F);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setAntiAlias(true);
    }

    /** Places the rectangle cropRect on an image of imageRect, shown through matrix m. */
    public void setup(Matrix m, Rect imageRect, RectF cropRect, boolean maintainAspectRatio) {
        mMatrix = new Matrix(m);
        mCropRect = cropRect;
        this.imageRect = new RectF(imageRect);
        this.maintainAspectRatio = maintainAspectRatio;
        initialAspectRatio = cropRect.width() / cropRect.height();
        mDrawRect = computeLayout();
    }

    public boolean hasFocus() {
        return mIsFocused;
    }

    public void setFocus(boolean f) {
        mIsFocused = f;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setMode(ModifyMode mode) {
        // The owner is redrawn only when the mode changes, because draw's outline colour depends
        // on the mode.
        if (mode != this.mode) {
            this.mode = mode;
            owner.invalidate();
        }
    }

    /**
     * Call this after mMatrix or mCropRect is changed from outside, so that draw uses the new
     * position.
     */
    public void invalidate() {
        mDrawRect = computeLayout();
    }

    public Rect getCropRect() {
        // Truncates each coordinate toward zero, so 10.7 becomes 10.
        return new Rect((int) mCropRect.left, (int) mCropRect.top, (int) mCropRect.right,
                (int) mCropRect.bottom);
    }

    private Rect computeLayout() {
        RectF r = new RectF(mCropRect);
        // mapRect carries the rectangle into view coordinates. With scale 2 and a translation of
        // 10, a left of 5 becomes 20, which is then rounded to whole pixels.
        mMatrix.mapRect(r);
        return new Rect(Math.round(r.left), Math.round(r.top), Math.round(r.right),
                Math.round(r.bottom));
    }

    public int getHit(float x, float y) {
        Rect r = computeLayout();
        // Each edge is tested only along its own length plus HYSTERESIS, so a point 15 pixels left
        // of the left edge but far below the box hits nothing.
        boolean verticalCheck = y >= r.top - HYSTERESIS && y < r.bottom + HYSTERESIS;
        boolean horizCheck = x >= r.left - HYSTERESIS && x < r.right + HYSTERESIS;
        int retval = GROW_NONE;
        // Example: with a box from left 100 to right 300, x = 110 is within 20 of the left edge
        // only, giving GROW_NONE | GROW_LEFT_EDGE = 3, which the step below turns into 2. In a box
        // narrower than 40 pixels, one point can be near both sides.
        if (Math.abs(r.left - x) < HYSTERESIS && verticalCheck) {
            retval |= GROW_LEFT_EDGE;
        }
        if (Math.abs(r.right - x) < HYSTERESIS && verticalCheck) {
            retval |= GROW_RIGHT_EDGE;
        }
        if (Math.abs(r.top - y) < HYSTERESIS && horizCheck) {
            retval |= GROW_TOP_EDGE;
        }
        if (Math.abs(r.bottom - y) < HYSTERESIS && horizCheck) {
            retval |= GROW_BOTTOM_EDGE;
        }
        if (retval != GROW_NONE) {
            // Clears the GROW_NONE bit once an edge was hit. When no edge was hit, a point inside
            // becomes MOVE and any other point stays GROW_NONE.
            retval &= ~GROW_NONE;
        } else if (r.contains((int) x, (int) y)) {
            retval = MOVE;
        }
        return retval;
    }

    /** Moves (edge 32) or grows the rectangle by a drag of dx, dy view pixels. */
    public void handleMotion(int edge, float dx, float dy) {
        Rect r = computeLayout();
        // A zero-size on-screen rectangle would make the scale factor below divide by zero.
        if (edge == GROW_NONE || r.width() == 0 || r.height() == 0) {
            return;
        }
        // Converts view pixels to bitmap pixels: with a 100-pixel-wide bitmap rectangle shown 200
        // pixels wide, a 10-pixel drag becomes 5.
        float xDelta = dx * (mCropRect.width() / r.width());
        float yDelta = dy * (mCropRect.height() / r.height());
        if (edge == MOVE) {
            moveBy(xDelta, yDelta);
            return;
        }
        // Drag along an axis with no grabbed edge is dropped, so a left-edge drag changes the
        // height only when the aspect ratio is kept.
        if ((edge & (GROW_LEFT_EDGE | GROW_RIGHT_EDGE)) == 0) {
            xDelta = 0;
        }
        if ((edge & (GROW_TOP_EDGE | GROW_BOTTOM_EDGE)) == 0) {
            yDelta = 0;
        }
        // growBy widens both sides at once, so a drag of the left edge to the left (negative dx)
        // is flipped into positive growth. A left-edge drag of -10 gives growBy(10, 0), which
        // widens the rectangle by 20 in total.
        growBy(((edge & GROW_LEFT_EDGE) != 0 ? -1 : 1) * xDelta,
                ((edge & GROW_TOP_EDGE) != 0 ? -1 : 1) * yDelta);
    }

    private void moveBy(float dx, float dy) {
        mCropRect.offset(dx, dy);
        // After the move, the first offset pushes the rectangle back right or down if it left the
        // image at the left or top, and the second pulls it back left or up if it passed the right
        // or bottom. A left of -5 with the image's left at 0 is shifted by +5.
        mCropRect.offset(Math.max(0, imageRect.left - mCropRect.left),
                Math.max(0, imageRect.top - mCropRect.top));
        mCropRect.offset(Math.min(0, imageRect.right - mCropRect.right),
                Math.min(0, imageRect.bottom - mCropRect.bottom));
        mDrawRect = computeLayout();
        owner.invalidate();
    }

    private void growBy(float dx, float dy) {
        if (maintainAspectRatio) {
            if (dx != 0) {
                // With a kept ratio the horizontal change wins and dy is derived from it; a ratio
                // of 2 and a dx of 10 give a dy of 5.
                dy = dx / initialAspectRatio;
            } else if (dy != 0) {
                dx = dy * initialAspectRatio;
            }
        }
        RectF r = new RectF(mCropRect);
        // Caps growth at the image width: at width 180 in an image 200 wide, dx is cut to 10.
        if (dx > 0F && r.width() + 2 * dx > imageRect.width()) {
            dx = (imageRect.width() - r.width()) / 2F;
            if (maintainAspectRatio) {
                dy = dx / initialAspectRatio;
            }
        }
        if (dy > 0F && r.height() + 2 * dy > imageRect.height()) {
            dy = (imageRect.height() - r.height()) / 2F;
            if (maintainAspectRatio) {
                dx = dy * initialAspectRatio;
            }
        }
        // A negative inset grows each side by dx and each end by dy.
        r.inset(-dx, -dy);
        // Re-widens the rectangle to MIN_SIZE around its centre when a shrink went too far; a
        // width of 15 gains 5 on each side to reach 25.
        if (r.width() < MIN_SIZE) {
            r.inset(-(MIN_SIZE - r.width()) / 2F, 0F);
        }
        // With a kept ratio the minimum height follows from the minimum width; a ratio of 2 gives
        // 12.5.
        float heightCap = maintainAspectRatio ? MIN_SIZE / initialAspectRatio : MIN_SIZE;
        if (r.height() < heightCap) {
            r.inset(0F, -(heightCap - r.height()) / 2F);
        }
        // A rectangle that now sticks out of the image is shifted back, not clipped, so its size
        // is kept.
        if (r.left < imageRect.left) {
            r.offset(imageRect.left - r.left, 0F);
        } else if (r.right > imageRect.right) {
            r.offset(-(r.right - imageRect.right), 0);
        }
        if (r.top < imageRect.top) {
            r.offset(0F, imageRect.top - r.top);
        } else if (r.bottom > imageRect.bottom) {
            r.offset(0F, -(r.bottom - imageRect.bottom));
        }
        mCropRect.set(r);
        mDrawRect = computeLayout();
        owner.invalidate();
    }

    /** Dims the image outside the rectangle when focused and outlines the rectangle. */
    @SuppressWarnings("deprecation")
    public void draw(Canvas canvas) {
        if (hidden) {
            return;
        }
        canvas.save();
        // When unfocused, only a black outline is drawn.
        if (!hasFocus()) {
            outlinePaint.setColor(0xFF000000);
            canvas.drawRect(mDrawRect, outlinePaint);
        } else {
            Rect viewDrawingRect = new Rect();
            owner.getDrawingRect(viewDrawingRect);
            // Clipping with DIFFERENCE leaves only the area outside the rectangle paintable, so
            // the dimming fill over the whole view skips the inside.
            canvas.clipRect(mDrawRect, Region.Op.DIFFERENCE);
            canvas.drawRect(viewDrawingRect, focusPaint);
            // restore followed by save drops the clip, so the outline is drawn in full.
            canvas.restore();
            canvas.save();
            // Orange while idle, white while moving or growing.
            outlinePaint.setColor(mode == ModifyMode.None ? 0xFFFF8A00 : 0xFFFFFFFF);
            canvas.drawRect(mDrawRect, outlinePaint);
        }
        canvas.restore();
    }
}
