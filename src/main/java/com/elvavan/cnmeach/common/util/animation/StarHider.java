/*
 * Hides AnimationUtils.currentStar when run, 600 ms after a StarCycler pass posts it.
 */
package com.elvavan.cnmeach.common.util.animation;

class StarHider implements Runnable {
    StarHider(StarCycler c) {
        this.cycler = c;
    }

    public void run() {
        AnimationUtils.currentStar.setVisibility(8);
    }

    final StarCycler cycler;

}
