/*
 * Reveals the gun's second bullet-hole image. showBulletHoles posts it 200 ms after the first hole
 * appears.
 */
package com.elvavan.cnmeach.common.view.skill;

import android.view.View;

class ShowBulletHole2Task implements Runnable {
    final SkillGun gun;

    ShowBulletHole2Task(SkillGun skillGun) {
        gun = skillGun;
    }

    @Override
    public void run() {
        gun.toBulletHole2Image.setVisibility(View.VISIBLE);
    }
}
