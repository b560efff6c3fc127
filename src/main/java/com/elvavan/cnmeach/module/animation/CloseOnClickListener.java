/*
 * Click handler for NewAnimationActivity that finishes it on a tap, except while animationType is
 * TYPE_GIFT_OF_RAIN or TYPE_PLAZA_SHOW_LOTTERY_RESULT.
 */
package com.elvavan.cnmeach.module.animation;

import android.view.View;

class CloseOnClickListener implements View.OnClickListener {
    final NewAnimationActivity activity;

    CloseOnClickListener(NewAnimationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // In those two animation types a tap is ignored and the screen stays open.
        if (this.activity.animationType != NewAnimationActivity.PalazaAnimationType.TYPE_GIFT_OF_RAIN &&
                this.activity.animationType != NewAnimationActivity.PalazaAnimationType.TYPE_PLAZA_SHOW_LOTTERY_RESULT)
            this.activity.finish();
    }
}
