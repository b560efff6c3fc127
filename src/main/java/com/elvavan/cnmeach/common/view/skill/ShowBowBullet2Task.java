/*
 * Rotates the bow's second arrow-hole view with setArrowRotation and index 2, then makes that view
 * visible on screen.
 */
package com.elvavan.cnmeach.common.view.skill;

import android.view.View;

class ShowBowBullet2Task implements Runnable {
    final SkillBow bow;

    ShowBowBullet2Task(SkillBow bow) {
        this.bow = bow;
    }

    @Override
    public void run() {
        bow.setArrowRotation(bow.arrowHoleTwo, 2);
        bow.arrowHoleTwo.setVisibility(View.VISIBLE);
    }
}
