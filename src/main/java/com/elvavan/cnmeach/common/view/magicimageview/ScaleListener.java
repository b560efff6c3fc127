/*
 * Adapts ScaleGestureDetector callbacks for TouchHandler. Each scale step forwards the detector's
 * factor and focus point to the handler's listener, so a pinch drives scaling while it happens.
 */
package com.elvavan.cnmeach.common.view.magicimageview;

import android.view.ScaleGestureDetector;

/** Hands each pinch step of a ScaleGestureDetector to the touch handler's listener. */
class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
    private final TouchHandler handler;

    ScaleListener(TouchHandler handler) {
        this.handler = handler;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        handler.listener.onScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true tells the detector to go on reporting this pinch; false would stop the
        // onScale calls for it.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
