/*
 * Receives the outcome of a screenshot save on the handler's thread. Message 1 shares the image
 * with the share type read from the Bundle key "type", and message 2 shows a save-failed toast.
 */
package com.elvavan.cnmeach.module.task;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.util.ToastManager;

class MissionDetailHandler extends Handler {
    final NewMissionDetailActivity activity;

    MissionDetailHandler(NewMissionDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Runs for every message, unknown ones included, so the capturing flag and the loading
        // indicator are reset whatever the outcome.
        activity.isCapturing = false;
        activity.dismissLoadingProgress();
        switch (msg.what) {
            case 1:
                final Bundle bundle = msg.getData();
                final int type = bundle.getInt("type");
                activity.shareImage(type);
                break;
            case 2:
                ToastManager.getInstance().showCenterToast(activity.getString(R.string.string_save_fail));
                break;
            default:
                break;
        }

    }

}
