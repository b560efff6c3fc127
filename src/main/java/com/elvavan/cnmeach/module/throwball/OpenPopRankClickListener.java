/*
 * Click handler that opens BallPopRankActivity through the activity's own startMyActivity; the
 * clicked view is ignored and no extras are sent.
 */
package com.elvavan.cnmeach.module.throwball;

import android.content.Intent;
import android.view.View;

class OpenPopRankClickListener implements View.OnClickListener {
    final ThrowBallMapActivity activity;

    OpenPopRankClickListener(ThrowBallMapActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(this.activity, BallPopRankActivity.class);
        this.activity.startMyActivity(intent);
    }
}
