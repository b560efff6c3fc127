/*
 * Second step of a flip effect. When the first animation ends, it starts a horizontal scale from
 * zero to full width about the view's centre, lasting TURN_MS, and hands itself to
 * OverturnEndListener for the next step. The context, view and first animation are kept in
 * package-private fields, and the next listener receives this instance.
 */
package com.elvavan.cnmeach.common.util;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * When the view has turned away (R.anim.overturn_back), turns it back to the front; at the end
 * of that OverturnEndListener plays the turn once more.
 */
final class OverturnBackStartListener implements Animation.AnimationListener {

    static final long TURN_MS = 300;

    final Context context;
    final View view;
    final Animation animation;

    OverturnBackStartListener(Context context, View view, Animation animation) {
        this.context = context;
        this.view = view;
        this.animation = animation;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation finished) {
        // X scales from 0 to 1 while Y stays at 1, pivoting at half the width and height, so the
        // view opens out from a vertical line through its middle.
        ScaleAnimation turnFront = new ScaleAnimation(0f, 1f, 1f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        turnFront.setDuration(TURN_MS);
        // A new listener is built for each run and handed this instance.
        turnFront.setAnimationListener(new OverturnEndListener(this));
        view.startAnimation(turnFront);
    }
}
