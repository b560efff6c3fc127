/*
 * Location listener bound to a GpsUtils instance; SimpleLocationListener is an inner class of
 * GpsUtils, so it needs the tracker.super() call.
 */
package com.elvavan.cnmeach.common.util;

import android.location.Location;

class FallbackLocationListener extends GpsUtils.SimpleLocationListener {
    final GpsUtils tracker;

    FallbackLocationListener(GpsUtils tracker) {
        tracker.super();
        this.tracker = tracker;
    }

    @Override
    public void onLocationChanged(Location location) {
    }
}
