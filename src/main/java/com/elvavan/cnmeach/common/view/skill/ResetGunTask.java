/*
 * Runs last from showBulletHoles. It clears firing so that fire's guard passes, then starts the
 * next round.
 */
package com.elvavan.cnmeach.common.view.skill;

class ResetGunTask implements Runnable {
    final SkillGun gun;

    ResetGunTask(SkillGun skillGun) {
        gun = skillGun;
    }

    @Override
    public void run() {
        gun.firing = false;
        gun.fire();
    }
}
