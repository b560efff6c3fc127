/*
 * Reports every banner touch action to the fragment's onBannerTouch.
 */
package com.elvavan.cnmeach.module.discover;

import android.view.MotionEvent;
import android.view.View;

class BannerTouchListener implements View.OnTouchListener {

    final FaXianFragment2 fragment;

    BannerTouchListener(FaXianFragment2 faXianFragment) {
        this.fragment = faXianFragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        fragment.onBannerTouch(motionevent.getAction());
        // Returning false leaves the event unconsumed, so the pager still receives it and can be
        // swiped.
        return false;
    }
}
