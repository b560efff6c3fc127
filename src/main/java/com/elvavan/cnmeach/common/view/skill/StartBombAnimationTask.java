/*
 * Starts the frame animation on the gun's bomb image background, which fire stopped earlier.
 * GunFireListener posts this task 500 ms after the swing starts.
 */
package com.elvavan.cnmeach.common.view.skill;

import android.graphics.drawable.AnimationDrawable;

class StartBombAnimationTask implements Runnable {
    final SkillGun.GunFireListener gunFireListener;

    StartBombAnimationTask(SkillGun.GunFireListener gunFireListener) {
        this.gunFireListener = gunFireListener;
    }

    @Override
    public void run() {
        ((AnimationDrawable) gunFireListener.gun.toBombImage.getBackground()).start();
    }
}
