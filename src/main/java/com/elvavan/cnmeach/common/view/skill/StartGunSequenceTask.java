/*
 * GunFireListener posts this task at 1300 ms. It calls showBulletHoles on the listener's gun,
 * which schedules the hole reveals and the reset.
 */
package com.elvavan.cnmeach.common.view.skill;

class StartGunSequenceTask implements Runnable {
    final SkillGun.GunFireListener gunFireListener;

    StartGunSequenceTask(SkillGun.GunFireListener gunFireListener) {
        this.gunFireListener = gunFireListener;
    }

    @Override
    public void run() {
        gunFireListener.gun.showBulletHoles();
    }
}
