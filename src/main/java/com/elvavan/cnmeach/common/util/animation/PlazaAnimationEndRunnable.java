/*
 * Stops the plaza animation, then posts a PLAZA_ANIMATION_END event on the default EventBus so
 * that subscribers learn it has ended.
 */
package com.elvavan.cnmeach.common.util.animation;

import de.greenrobot.event.EventBus;

import net.calnovan.ALXmppEvent;
import net.calnovan.ALXmppEventType;

final class PlazaAnimationEndRunnable implements Runnable {
    @Override
    public void run() {
        AnimationUtils.stopPlazaAnimation();
        EventBus.getDefault().post(new ALXmppEvent(ALXmppEventType.PLAZA_ANIMATION_END));
    }
}
