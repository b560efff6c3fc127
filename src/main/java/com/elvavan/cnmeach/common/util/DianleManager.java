/*
 * Handles tag strings through a lazily created single instance. A tag is only examined when it is
 * non-empty and a current activity exists; both checks return quietly otherwise.
 */
package com.elvavan.cnmeach.common.util;

import android.text.TextUtils;

import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.util.image.ActivityManager;

public class DianleManager {

    private static DianleManager instance;

    /**
     * The instance is created on first call with no locking, so calls should come from one thread.
     */
    public static DianleManager getInstance() {
        if (instance == null) {
            instance = new DianleManager();
        }
        return instance;
    }

    public void onDianleTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        // The top activity is taken from ActivityManager; without one the tag is dropped.
        BaseActivity topActivity = ActivityManager.getActivityManager().getCurrentActivity();
        if (topActivity == null) {
            return;
        }
        if ("dianle".equals(tag)) {
            // no action is taken for this tag
        }
    }
}
