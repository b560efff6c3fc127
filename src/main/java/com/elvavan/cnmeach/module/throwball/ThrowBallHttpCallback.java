/*
 * Download callback: on success it logs the returned string and hands it to the activity's
 * playMusic; errors only print their stack trace.
 */
package com.elvavan.cnmeach.module.throwball;

import android.util.Log;

import com.talrera.lib.http.DownloadCallbackAdapter;

class ThrowBallHttpCallback extends DownloadCallbackAdapter {
    ThrowBallMapActivity activity;

    ThrowBallHttpCallback(ThrowBallMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Exception e) {
        e.printStackTrace();
    }

    @Override
    public void onSuccess(String msg) {
        Log.e("TitleBarActivity", "onFinish: " + msg);
        activity.playMusic(msg);
    }
}
