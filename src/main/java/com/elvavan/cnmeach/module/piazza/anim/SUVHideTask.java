/*
 * Step posted 2000 ms after the car's scale-in ends. It sets the effect view to INVISIBLE, which
 * keeps its layout space.
 */
package com.elvavan.cnmeach.module.piazza.anim;

import android.view.View;

class SUVHideTask implements Runnable {
    final SUVShowListener showListener;

    SUVHideTask(SUVShowListener showListener) {
        this.showListener = showListener;
    }

    @Override
    public void run() {
        showListener.starter.suvView.effectView.setVisibility(View.INVISIBLE);
    }
}
