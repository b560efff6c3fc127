/*
 * Location listener tied to a GpsUtils instance; SimpleLocationListener is an inner class of
 * GpsUtils, so it needs tracker.super().
 */
package com.elvavan.cnmeach.common.util;

import android.location.Location;

class TrackerLocationListener extends GpsUtils.SimpleLocationListener {
    final GpsUtils tracker;

    TrackerLocationListener(GpsUtils tracker) {
        tracker.super();
        this.tracker = tracker;
    }

    @Override
    public void onLocationChanged(Location location) {
    }
}
