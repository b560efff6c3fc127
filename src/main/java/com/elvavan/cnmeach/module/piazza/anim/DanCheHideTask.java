/*
 * Step posted 2000 ms after the slide-in ends. It sets the effect view to INVISIBLE, which keeps
 * its layout space, and has no image to hide.
 */
package com.elvavan.cnmeach.module.piazza.anim;

import android.view.View;

class DanCheHideTask implements Runnable {
    final DanCheShowListener showListener;

    DanCheHideTask(DanCheShowListener showListener) {
        this.showListener = showListener;
    }

    @Override
    public void run() {
        showListener.starter.view.effectView.setVisibility(View.INVISIBLE);
    }
}
