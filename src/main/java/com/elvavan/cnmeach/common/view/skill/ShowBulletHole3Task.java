/*
 * Reveals the gun's third bullet-hole image. showBulletHoles posts it 400 ms after the first hole
 * appears.
 */
package com.elvavan.cnmeach.common.view.skill;

import android.view.View;

class ShowBulletHole3Task implements Runnable {
    final SkillGun gun;

    ShowBulletHole3Task(SkillGun skillGun) {
        gun = skillGun;
    }

    @Override
    public void run() {
        gun.toBulletHole3Image.setVisibility(View.VISIBLE);
    }
}
