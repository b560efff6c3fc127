/*
 * Runs the same end sequence as PlazaAnimationEndRunnable, but first clears App.showIsLuYin,
 * before stopping the plaza animation and posting PLAZA_ANIMATION_END on EventBus.
 */
package com.elvavan.cnmeach.common.util.animation;

import com.elvavan.cnmeach.App;

import de.greenrobot.event.EventBus;

import net.calnovan.ALXmppEvent;
import net.calnovan.ALXmppEventType;

final class PlazaAnimationEndWithLuYinRunnable implements Runnable {
    @Override
    public void run() {
        App.showIsLuYin = false;
        AnimationUtils.stopPlazaAnimation();
        EventBus.getDefault().post(new ALXmppEvent(ALXmppEventType.PLAZA_ANIMATION_END));
    }
}
