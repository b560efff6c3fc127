/*
 * Reveals the gun's first bullet-hole image. showBulletHoles posts it with no delay, ahead of the
 * other three holes.
 */
package com.elvavan.cnmeach.common.view.skill;

import android.view.View;

class ShowBulletHole1Task implements Runnable {
    final SkillGun gun;

    ShowBulletHole1Task(SkillGun skillGun) {
        gun = skillGun;
    }

    @Override
    public void run() {
        gun.toBulletHole1Image.setVisibility(View.VISIBLE);
    }
}
