/*
 * Posted 800 ms after the pick animation starts; it hides the animation image before calling the
 * activity's resetToPreview.
 */
package com.elvavan.cnmeach.module.throwball;

import android.view.View;

/**
 * 隐藏拾取动画，然后重置界面
 */
class HideBallRunnable implements Runnable {

    ThrowBallHandler2 handler;

    HideBallRunnable(ThrowBallHandler2 handler){
        this.handler = handler;
    }
    @Override
    public void run() {
        handler.activity.pickAnimImage.setVisibility(View.GONE);
        handler.activity.resetToPreview();
    }
}
