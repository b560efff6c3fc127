/*
 * Runnable that finishes the older activities in App.myActivities that sit before a given one,
 * clearing each finished activity's bitmap cache entries by its name.
 */
package com.elvavan.cnmeach;

import com.elvavan.cnmeach.common.base.BaseActivity;

import java.util.ArrayList;

final class ActivityFinisher implements Runnable {
    final BaseActivity activity;

    final boolean includeRoot;

    ActivityFinisher(BaseActivity activity, boolean includeroot) {
        this.activity = activity;
        this.includeRoot = includeroot;
    }

    @Override
    public void run() {
        // A position of -1 means the activity was not found, so nothing is finished.
        int position = App.checkSpecActivityPosition(activity);
        if (position != -1 && position < App.myActivities.size()) {
            ArrayList<BaseActivity> rubbishs = new ArrayList<BaseActivity>();
            // Works on a snapshot so the loop indices stay fixed even if App.myActivities changes
            // while the loop runs.
            rubbishs.addAll(App.myActivities);
            // Finish every activity below the given one, the root one only when includeRoot is set
            int i;
            if (includeRoot) {
                i =0;
            } else {
                i =1;
            }
            // The given activity at index position is never finished; e.g. position 3 with
            // includeRoot false finishes indices 1 and 2.
            for (; i < position; i++) {
                BaseActivity baseactivity = rubbishs.get(i);
                if (baseactivity != null) {
                    baseactivity.finish();
                    App.getApplication(baseactivity).getBitmapCache()
                            .clear(true, (baseactivity).name);
                    App.getApplication(baseactivity).getBitmapCache()
                            .clear(true, (baseactivity).name);
                }
            }
            rubbishs.clear();
        }
    }
}
