/*
 * Runs the wedding hall animation once App.wedding6AnimationIsFinish is true;
 * WeddingHallActivity.wedingInstance must be non-null at that point.
 */
package com.elvavan.cnmeach.common.util.animation;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.module.marry.WeddingHallActivity;

final class WeddingHallAnimationStarterAlt implements Runnable {
    @Override
    public void run() {
        if (App.wedding6AnimationIsFinish) {
            WeddingHallActivity.wedingInstance.runAnimation();
        }
    }
}
