/*
 * Retry click handler that asks the points screen to request its points list again.
 */
package com.elvavan.cnmeach.module.wallet;

import android.view.View;

class PointsRetryClickListener implements View.OnClickListener {
    final MyPointsListActivity activity;


    PointsRetryClickListener(MyPointsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestPointsList();
    }
}
