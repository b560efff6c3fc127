/*
 * Holds its FirstEnterTipActivity and finishes it from a touch handler.
 */
package com.elvavan.cnmeach.notused;

import android.view.MotionEvent;
import android.view.View;

/** Closes the first-enter tip when the user lifts a finger anywhere on it. */
final class FirstEnterTouchListener implements View.OnTouchListener {
    final FirstEnterTipActivity activity;

    FirstEnterTouchListener(FirstEnterTipActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.finish();
        }
        // Returning true consumes every event, including ACTION_DOWN. Without it the view would
        // not be sent the later ACTION_UP that closes the tip.
        return true;
    }
}
