/*
 * Shows the loading progress and restarts the location client with a stop followed by a start;
 * unlike the throw button, it leaves isClickThrow untouched.
 */
package com.elvavan.cnmeach.module.throwball;

import android.view.View;

/**
 * 点击后重新开始定位
 */
class RestartAnimationListener implements View.OnClickListener {

    ThrowBallMapActivity activity;

    RestartAnimationListener(ThrowBallMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 显示加载进度
        activity.showLoadingProgress();
        // 停止之前的请求
        activity.locationClient.stop();
        // 开启新的请求
        activity.locationClient.start();
    }
}
