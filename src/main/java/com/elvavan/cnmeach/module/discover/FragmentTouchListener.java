/*
 * Passes the action of every touch to `fragment.handleTouch`. It returns false so the event is not
 * consumed and the view still handles it.
 */
package com.elvavan.cnmeach.module.discover;

import android.view.MotionEvent;
import android.view.View;

class FragmentTouchListener implements View.OnTouchListener {
    final FaXianFragment fragment;

    FragmentTouchListener(FaXianFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        fragment.handleTouch(event.getAction());
        return false;
    }
}
