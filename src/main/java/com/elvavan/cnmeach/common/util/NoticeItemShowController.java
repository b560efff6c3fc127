/*
 * Lifecycle listener that follows one BaseActivity. The activity field holds the one most recently
 * created or resumed. The shown flag is true only between onResumed and the next onPaused. Every
 * other lifecycle callback leaves the state untouched.
 */
package com.elvavan.cnmeach.common.util;

import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.util.image.ActivityManager;

public class NoticeItemShowController implements ActivityManager.ActivityLifeCycleListener {

    private final String tag = "NoticeItemShowController";
    private boolean shown = false;
    private BaseActivity activity;


    @Override
    public void onCreated(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStarted(BaseActivity activity) {

    }

    @Override
    public void onResumed(BaseActivity activity) {

        // Resume refreshes the activity as well, so a resumed activity that this listener never
        // saw created is still tracked.
        NoticeItemShowController.this.shown = true;
        this.activity = activity;
    }

    @Override
    public void onPaused(BaseActivity activity) {
        // The flag is cleared on every pause, whichever activity is paused.
        shown = false;
    }

    @Override
    public void onStopped(BaseActivity activity) {

    }

    @Override
    public void onFinished(BaseActivity activity) {

    }

    @Override
    public void onDestroyed(BaseActivity activity) {

    }

}
