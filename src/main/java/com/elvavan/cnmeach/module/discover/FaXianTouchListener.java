/*
 * Consumes every touch on the view it is set on by returning true, so no touch passes through to
 * views behind it.
 */
package com.elvavan.cnmeach.module.discover;

import android.view.MotionEvent;
import android.view.View;

class FaXianTouchListener implements View.OnTouchListener {

    final MainGuideActivity activity;

    FaXianTouchListener(MainGuideActivity mainguideactivity) {
        activity = mainguideactivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        return true;
    }
}
