/*
 * Rotates the bow's fourth arrow-hole view with setArrowRotation and index 4, then makes that view
 * visible on screen.
 */
package com.elvavan.cnmeach.common.view.skill;

import android.view.View;

class ShowBowBullet4Task implements Runnable {
    final SkillBow bow;

    ShowBowBullet4Task(SkillBow bow) {
        this.bow = bow;
    }

    @Override
    public void run() {
        bow.setArrowRotation(bow.arrowHoleFour, 4);
        bow.arrowHoleFour.setVisibility(View.VISIBLE);
    }
}
