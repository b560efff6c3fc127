/*
 * Turns a fling that starts on the first child of a GestureThrowLayout into a scroller fling and
 * announces where that fling will stop. onFling checks the start point against the child's bounds.
 * It then starts layout.scroller and posts a FlingEvent with the scroller's final coordinates on
 * the default EventBus. Every fling, hit or miss, ends by invalidating the layout.
 */
package com.elvavan.cnmeach.module.throwball;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import de.greenrobot.event.EventBus;

class GestureListener implements GestureDetector.OnGestureListener {
    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        View mSlotViaTag = layout.getChildAt(0);

        // The bounds come from the child's left/top plus its measured size, so they are in the
        // layout's own coordinate space.
        Rect rect = new Rect(mSlotViaTag.getLeft(), mSlotViaTag.getTop(), mSlotViaTag.getLeft() + mSlotViaTag.getMeasuredWidth(),
                mSlotViaTag.getTop() + mSlotViaTag.getMeasuredHeight());

        // Only the down event e1 is tested, so the fling counts if it starts on the child,
        // wherever it ends.
        boolean contains = rect.contains((int) e1.getX(), (int) e1.getY());

        // The end point is clamped to 10 through size minus 50 on each axis; e.g. a 720-wide
        // layout gives an X range of 10 to 670.
        if (contains) {
            //允许的最小坐标
            int minX = 10;
            // 允许的最大坐标
            int maxX = layout.getMeasuredWidth()
                    - 50;
            int minY = 10;
            int maxY = layout.getMeasuredHeight()
                    - 50;

            // Velocity is halved, which shortens the travel; getFinalX/Y are read right after
            // fling() and so give the computed stop point.
            layout.scroller
                    .fling((int) e1.getX(), (int) e1.getY(),
                            (int) velocityX / 2, (int) velocityY / 2, minX,
                            maxX, minY, maxY);

            FlingEvent flingEvent = new FlingEvent();
            flingEvent.finaX = layout.scroller
                    .getFinalX();
            flingEvent.finaY = layout.scroller
                    .getFinalY();
            EventBus.getDefault().post(flingEvent);
        }
        layout.invalidate();
        return false;
    }

    GestureListener(GestureThrowLayout layout) {
        this.layout = layout;
    }

    /**
     * The view whose first child, size and scroller every fling uses.
     */
    final GestureThrowLayout layout;

}
