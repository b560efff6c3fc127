/*
 * Runs the wedding hall animation when App.wedding6AnimationIsFinish is true and a
 * WeddingHallActivity instance exists; otherwise it does nothing.
 */
package com.elvavan.cnmeach.common.util.animation;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.module.marry.WeddingHallActivity;

final class WeddingHallAnimationRunnable implements Runnable {
    @Override
    public void run() {
        if (App.wedding6AnimationIsFinish && WeddingHallActivity.wedingInstance != null) {
            WeddingHallActivity.wedingInstance.runAnimation();
        }
    }
}
