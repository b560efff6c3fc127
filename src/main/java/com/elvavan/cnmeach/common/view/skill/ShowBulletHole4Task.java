/*
 * Reveals the gun's fourth bullet-hole image. showBulletHoles posts it at 600 ms, the last hole
 * before ResetGunTask.
 */
package com.elvavan.cnmeach.common.view.skill;

import android.view.View;

class ShowBulletHole4Task implements Runnable {
    final SkillGun gun;

    ShowBulletHole4Task(SkillGun skillGun) {
        gun = skillGun;
    }

    @Override
    public void run() {
        gun.toBulletHole4Image.setVisibility(View.VISIBLE);
    }
}
