/*
 * Step posted 2000 ms after the scale-in ends. It sets the image to GONE, freeing its space, and
 * sets the effect view to INVISIBLE, keeping its space.
 */
package com.elvavan.cnmeach.module.piazza.anim;

import android.view.View;

class HaoCheHideTask implements Runnable {
    final HaoCheShowListener showListener;

    HaoCheHideTask(HaoCheShowListener showListener) {
        this.showListener = showListener;
    }

    @Override
    public void run() {
        showListener.starter.image.setVisibility(View.GONE);
        showListener.starter.view.effectView.setVisibility(View.INVISIBLE);
    }
}
