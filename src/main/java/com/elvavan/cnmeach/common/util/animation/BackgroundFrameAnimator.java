/*
 * Every 50 ms, sets each view in AnimationUtils.frameViews to frameResource as its background and,
 * while startFrames is true, starts that view's frame animation; it then reposts itself on
 * frameHandler.
 */
package com.elvavan.cnmeach.common.util.animation;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

final class BackgroundFrameAnimator implements Runnable {
    public void run() {
        for (ImageView background : AnimationUtils.frameViews) {
            background.setBackgroundResource(AnimationUtils.frameResource);
            if (AnimationUtils.startFrames) {
                // The cast requires frameResource to give an AnimationDrawable. The shared
                // frameAnimation field ends up holding the drawable of the last view processed.
                AnimationUtils.frameAnimation = (AnimationDrawable) background.getBackground();
                if (AnimationUtils.frameAnimation != null) {
                    AnimationUtils.frameAnimation.start();
                }
            }
        }
        AnimationUtils.frameHandler.postDelayed(this, 50L);
    }
}
