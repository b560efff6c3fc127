/*
 * Finishes a ball landing: stops and clears the landing frame animation, hides the ball image,
 * drops a marker for the ball and unlocks gestures for the next throw.
 */
package com.elvavan.cnmeach.module.throwball;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

class BallLandEndRunnable implements Runnable {
    final BallLandRunnable parent;

    BallLandEndRunnable(BallLandRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        AnimationDrawable background = (AnimationDrawable) this.parent.parent.parent.activity.animBallImage.getBackground();
        // The background may be null, so it is checked before stop() is called.
        if (background != null) {
            background.stop();
        }

        this.parent.parent.parent.activity.animBallImage.setBackgroundResource(0);
        this.parent.parent.parent.activity.animBallImage.setVisibility(View.INVISIBLE);
        // Index 0 marks the current ball with the avatar image, passing true; any other index
        // marks the picked ball instead.
        if (this.parent.parent.parent.index == 0) {
            this.parent.parent.parent.activity.addBallMarkerWithImage(this.parent.parent.parent.activity.avatarBitmap, this.parent.parent.parent.activity.currentBall, true);
        } else {
            this.parent.parent.parent.activity.addBallMarker(this.parent.parent.parent.activity.pickedBall);
        }

        this.parent.parent.parent.activity.gestureLayout.setDisable(false);
        this.parent.parent.parent.activity.isAnim = false;
    }
}
