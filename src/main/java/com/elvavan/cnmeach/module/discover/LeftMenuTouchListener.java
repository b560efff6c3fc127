/*
 * Consumes every touch on the left-menu guide by returning true, so touches there never reach the
 * views underneath.
 */
package com.elvavan.cnmeach.module.discover;

import android.view.MotionEvent;
import android.view.View;

class LeftMenuTouchListener implements View.OnTouchListener {

    final MainGuideActivity activity;

    LeftMenuTouchListener(MainGuideActivity mainguideactivity) {
        activity = mainguideactivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        return true;
    }
}
