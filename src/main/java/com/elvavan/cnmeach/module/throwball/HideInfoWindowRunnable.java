/*
 * Closes whatever info window the activity's map is showing, reaching the map through the activity
 * it was built with.
 */
package com.elvavan.cnmeach.module.throwball;

class HideInfoWindowRunnable implements Runnable {
    final ThrowBallMapActivity activity;

    HideInfoWindowRunnable(ThrowBallMapActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.baiduMap.hideInfoWindow();
    }
}
