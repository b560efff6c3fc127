/*
 * A single static null-and-lifecycle check on an Activity.
 */
package com.talrera.common;

import android.app.Activity;

/**
 * Activity helpers for the share handlers.
 */
public class ActivityUtils {

    /**
     * An activity can host a share while it is neither finishing nor destroyed.
     */
    public static boolean isActivityValid(Activity activity) {
        // A null activity gives false instead of throwing; isDestroyed exists from API level 17.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
