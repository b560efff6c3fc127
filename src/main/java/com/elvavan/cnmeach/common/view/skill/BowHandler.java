/*
 * Handler tied to a SkillBow. Its handleMessage only defers to the base class, so it adds no
 * message handling of its own.
 */
package com.elvavan.cnmeach.common.view.skill;

import android.os.Handler;
import android.os.Message;

class BowHandler extends Handler {
    final SkillBow bow;

    BowHandler(SkillBow bow) {
        this.bow = bow;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
