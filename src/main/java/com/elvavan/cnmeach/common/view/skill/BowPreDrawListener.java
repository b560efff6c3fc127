/*
 * One-shot pre-draw listener. On its first callback it unregisters itself, if the observer is
 * still alive, then calls shoot on the bow and lets the frame draw.
 */
package com.elvavan.cnmeach.common.view.skill;

import android.view.ViewTreeObserver;

class BowPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final SkillBow bow;
    final ViewTreeObserver observer;

    BowPreDrawListener(SkillBow bow, ViewTreeObserver vto) {
        this.bow = bow;
        observer = vto;
    }

    @Override
    public boolean onPreDraw() {
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(this);
        }
        bow.shoot();
        return true;
    }
}
