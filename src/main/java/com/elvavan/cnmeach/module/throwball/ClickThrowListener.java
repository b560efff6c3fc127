/*
 * Sets isClickThrow before showing progress and restarting the location client, so the flag is
 * already true when the new location request runs.
 */
package com.elvavan.cnmeach.module.throwball;

import android.view.View;

/**
 * 发送按钮监听
 */
class ClickThrowListener implements View.OnClickListener {

    ThrowBallMapActivity activity;

    ClickThrowListener(ThrowBallMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 显示操作进度框
        activity.isClickThrow = true;
        activity.showLoadingProgress();

        // 停止之前的请求
        activity.locationClient.stop();
        // 开启新的请求
        activity.locationClient.start();
    }
}
