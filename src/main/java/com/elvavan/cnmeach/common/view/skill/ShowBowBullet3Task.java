/*
 * Rotates the bow's third arrow-hole view with setArrowRotation and index 3, then makes that view
 * visible on screen.
 */
package com.elvavan.cnmeach.common.view.skill;

import android.view.View;

class ShowBowBullet3Task implements Runnable {
    final SkillBow bow;

    ShowBowBullet3Task(SkillBow bow) {
        this.bow = bow;
    }

    @Override
    public void run() {
        bow.setArrowRotation(bow.arrowHoleThree, 3);
        bow.arrowHoleThree.setVisibility(View.VISIBLE);
    }
}
