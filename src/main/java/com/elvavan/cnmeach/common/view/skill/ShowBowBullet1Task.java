/*
 * Rotates the bow's first arrow-hole view with setArrowRotation and index 1, then makes that view
 * visible on screen.
 */
package com.elvavan.cnmeach.common.view.skill;

import android.view.View;

class ShowBowBullet1Task implements Runnable {
    final SkillBow bow;

    ShowBowBullet1Task(SkillBow bow) {
        this.bow = bow;
    }

    @Override
    public void run() {
        bow.setArrowRotation(bow.arrowHoleOne, 1);
        bow.arrowHoleOne.setVisibility(View.VISIBLE);
    }
}
