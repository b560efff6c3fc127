/*
 * Handler that SkillGun uses to post its delayed tasks. handleMessage only defers to the base
 * class, so it handles no messages itself.
 */
package com.elvavan.cnmeach.common.view.skill;

import android.os.Handler;
import android.os.Message;

class GunHandler extends Handler {
    final SkillGun gun;

    GunHandler(SkillGun skillGun) {
        gun = skillGun;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
