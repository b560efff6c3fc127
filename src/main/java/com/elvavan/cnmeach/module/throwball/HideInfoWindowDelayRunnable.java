/*
 * Closes the map's info window; BallMarkerCallback posts it 3 s after showing a marker's window.
 */
package com.elvavan.cnmeach.module.throwball;

class HideInfoWindowDelayRunnable implements Runnable {
    final BallMarkerCallback parent;

    HideInfoWindowDelayRunnable(BallMarkerCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.activity.baiduMap.hideInfoWindow();
    }
}
