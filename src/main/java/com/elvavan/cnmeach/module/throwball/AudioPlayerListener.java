/*
 * Relays audio player callbacks to the map activity: every callback logs, and start, stop and
 * error also write the activity's shared actionState field.
 */
package com.elvavan.cnmeach.module.throwball;

import com.talrera.lib.media.player.PlayerCallback;
import com.orhanobut.logger.Logger;

class AudioPlayerListener implements PlayerCallback {

    ThrowBallMapActivity activity;
    AudioPlayerListener(ThrowBallMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Logger.d("音频开始播放");
        activity.actionState = 2;
    }

    @Override
    public void onStop() {
        Logger.d("音频播放已停止");
        activity.actionState = 0;
    }

    /**
     * Pause and progress only log, so actionState keeps the 2 written by onStart until stop or
     * error resets it to 0.
     */
    @Override
    public void onPause() {
        Logger.d("音频暂停播放");
    }

    @Override
    public void onError() {
        Logger.d("音频播放错误");
        activity.actionState = 0;
    }

    @Override
    public void onProgress(int progress) {
        Logger.d("音频播放进度变化：" + progress);
    }
}
