/*
 * Shows the reload view, but only while the activity is not in throw mode at the moment this runs.
 */
package com.elvavan.cnmeach.module.throwball;

import com.elvavan.cnmeach.R;

class ShowReloadRunnable implements Runnable {
    final ThrowBallMapActivity activity;

    ShowReloadRunnable(ThrowBallMapActivity activity) {
        this.activity = activity;
    }

    public void run() {
        if (!this.activity.isInThrowMode()) {
            this.activity.findViewById(R.id.reload).setVisibility(0);
        }

    }
}
