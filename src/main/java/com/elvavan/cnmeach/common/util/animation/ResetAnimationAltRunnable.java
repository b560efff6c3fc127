/*
 * Wraps AnimationUtils.endAnimation in a Runnable so that a handler can post it.
 */
package com.elvavan.cnmeach.common.util.animation;

final class ResetAnimationAltRunnable implements Runnable {
    @Override
    public void run() {
        AnimationUtils.endAnimation();
    }
}
