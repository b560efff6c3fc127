/*
 * Binds a location listener to a GpsUtils instance and ignores every update it is given.
 */
package com.elvavan.cnmeach.common.util;

import android.location.Location;

/**
 * The third of GpsUtils' location listeners; like the other two it keeps no fix.
 */
class AlternateLocationListener extends GpsUtils.SimpleLocationListener {
    final GpsUtils tracker;

    AlternateLocationListener(GpsUtils tracker) {
        // SimpleLocationListener is an inner class of GpsUtils, so its constructor needs an
        // enclosing instance, which the qualified super call supplies.
        tracker.super();
        this.tracker = tracker;
    }

    @Override
    public void onLocationChanged(Location location) {
    }
}
