/*
 * One-shot pre-draw listener that SkillGun.waitForLayout registers while the target is unmeasured.
 * It unregisters itself, if the observer is alive, then calls fire again.
 */
package com.elvavan.cnmeach.common.view.skill;

import android.view.ViewTreeObserver;

class GunPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final SkillGun gun;
    final ViewTreeObserver observer;

    GunPreDrawListener(SkillGun skillGun, ViewTreeObserver vto) {
        gun = skillGun;
        observer = vto;
    }

    @Override
    public boolean onPreDraw() {
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(this);
        }
        gun.fire();
        return true;
    }
}
