/*
 * Rotates the bow's fifth arrow-hole view with setArrowRotation and index 5, then makes that view
 * visible.
 */
package com.elvavan.cnmeach.common.view.skill;

import android.view.View;

class ShowBowBombTask implements Runnable {
    final SkillBow bow;

    ShowBowBombTask(SkillBow bow) {
        this.bow = bow;
    }

    @Override
    public void run() {
        bow.setArrowRotation(bow.arrowHoleFive, 5);
        bow.arrowHoleFive.setVisibility(View.VISIBLE);
    }
}
