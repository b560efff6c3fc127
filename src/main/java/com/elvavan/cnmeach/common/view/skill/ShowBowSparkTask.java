/*
 * Rotates the bow's sixth arrow-hole view with setArrowRotation and index 6, then makes that view
 * visible.
 */
package com.elvavan.cnmeach.common.view.skill;

import android.view.View;

class ShowBowSparkTask implements Runnable {
    final SkillBow bow;

    ShowBowSparkTask(SkillBow bow) {
        this.bow = bow;
    }

    @Override
    public void run() {
        bow.setArrowRotation(bow.arrowHoleSix, 6);
        bow.arrowHoleSix.setVisibility(View.VISIBLE);
    }
}
