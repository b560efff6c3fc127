/*
 * Handler that calls App.killAllActivities when a message's what is 2; it ignores every other code
 * and never reads its activity reference.
 */
package com.elvavan.cnmeach.module.about;

import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.App;

class KillAppHandler extends Handler {
    final AboutActivity activity;

    KillAppHandler(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                App.killAllActivities();
                break;
            default:
                break;
        }
    }
}
