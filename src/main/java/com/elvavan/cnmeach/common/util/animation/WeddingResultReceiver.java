/*
 * Handles three wedding result broadcasts. A finished yes-I-do result posts yesIDoRunnable, and a
 * finished ring change posts changeRingRunnable, both on weddingHandler. A red packet or sugar
 * take result ends the animation and rebroadcasts its info as NOTIFY_UI_CLICK_SUGAR_AND_REDPACKT.
 * Each case acts only on code 0 with a non-null payload. After any broadcast, matching or not, it
 * unregisters AnimationUtils.weddingReceiver.
 */
package com.elvavan.cnmeach.common.util.animation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.common.entity.Events;

import net.dalrira.WeddingChangeRingInfo;
import net.dalrira.WeddingTakeRedPacketAndSugar;
import net.dalrira.WeddingYesIDoInfo;

final class WeddingResultReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Events.NOTIFY_UI_GET_WEDDING_YES_I_DO_RESULT.equals(action)) {
            // A missing code extra defaults to 0, which is treated as success.
            int responseCode = intent.getIntExtra("code", 0);
            if (responseCode == 0) {
                WeddingYesIDoInfo info = (WeddingYesIDoInfo) intent
                        .getSerializableExtra("weddingYesIDoInfo");
                if (info != null && info.isFinish()) {
                    AnimationUtils.weddingHandler.post(AnimationUtils.yesIDoRunnable);
                }
            }
        } else {
            if (Events.NOTIFY_UI_WEDDING_CHANGE_RING.equals(action)) {
                int responseCode = intent.getIntExtra("code", 0);
                if (responseCode == 0) {
                    WeddingChangeRingInfo info = (WeddingChangeRingInfo) intent
                            .getSerializableExtra("weddingChangeRingInfo");
                    if (info != null && info.isFinish()) {
                        AnimationUtils.weddingHandler.post(AnimationUtils.changeRingRunnable);
                    }
                }
            } else if (Events.NOTIFY_UI_GET_TAKE_WEDDING_RED_PACKET_AND_SUGAR.equals(action)) {
                int responseCode = intent.getIntExtra("code", 0);
                if (responseCode == 0) {
                    WeddingTakeRedPacketAndSugar info = (WeddingTakeRedPacketAndSugar) intent.getSerializableExtra("takeRedPacketAndSugar");
                    if (info != null) {
                        // endAnimation runs before the rebroadcast is sent, so it has already run
                        // when the UI receivers get the info.
                        AnimationUtils.endAnimation();
                        Intent intent2 = new Intent();
                        intent2.setAction(Events.NOTIFY_UI_CLICK_SUGAR_AND_REDPACKT);
                        intent2.putExtra("takeRedPacketAndSugar", info);
                        context.sendBroadcast(intent2);

                    }
                }
            }
        }
        // unregisterReceiver throws IllegalArgumentException if the receiver is not registered
        // with this context.
        if (AnimationUtils.weddingReceiver != null) {
            context.unregisterReceiver(AnimationUtils.weddingReceiver);
        }
    }
}
