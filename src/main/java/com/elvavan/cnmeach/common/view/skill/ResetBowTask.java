/*
 * Clears the bow's shooting flag and immediately calls shoot again, so the bow starts another run.
 */
package com.elvavan.cnmeach.common.view.skill;

class ResetBowTask implements Runnable {
    final SkillBow bow;

    ResetBowTask(SkillBow bow) {
        this.bow = bow;
    }

    @Override
    public void run() {
        bow.shooting = false;
        bow.shoot();
    }
}
