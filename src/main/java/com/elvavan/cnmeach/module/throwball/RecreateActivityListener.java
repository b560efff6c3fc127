/*
 * Restarts the map screen by showing progress and then starting a new ThrowBallMapActivity with
 * transitions turned off by overridePendingTransition(0, 0). It finishes the current instance 200
 * ms later through a FinishActivityRunnable posted on eventImage3.
 */
package com.elvavan.cnmeach.module.throwball;

import android.content.Intent;
import android.view.View;

/**
 * 点击后重新启动当前界面
 */
class RecreateActivityListener implements View.OnClickListener {

    ThrowBallMapActivity activity;

    RecreateActivityListener(ThrowBallMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showLoadingProgress();
        activity.overridePendingTransition(0, 0);
        Intent intent = new Intent(activity, ThrowBallMapActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);

        activity.eventImage3.postDelayed(new FinishActivityRunnable(this), 200);
    }
}
