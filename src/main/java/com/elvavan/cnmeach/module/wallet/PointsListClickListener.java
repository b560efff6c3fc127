/*
 * Routes clicks on the points screen by view id, so the back view finishes the activity and the
 * clear button calls clearPoints. Any other id falls through with no effect.
 */
package com.elvavan.cnmeach.module.wallet;

import android.view.View;

import com.elvavan.cnmeach.R;

class PointsListClickListener implements View.OnClickListener {
    final MyPointsListActivity activity;

    PointsListClickListener(MyPointsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_back:
                activity.finish();
                break;
            case R.id.btn_clear:
                activity.clearPoints();
                break;

            default:
                break;
        }
    }
}
