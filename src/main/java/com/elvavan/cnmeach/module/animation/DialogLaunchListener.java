/*
 * Runs when the rise animation started by RiseAnimationListener ends, opening
 * DialogOperationActivity and closing the animation screen.
 */
package com.elvavan.cnmeach.module.animation;

import android.content.Intent;
import android.view.animation.Animation;

import com.elvavan.cnmeach.common.util.animation.SimpleAnimationListener;
import com.elvavan.cnmeach.module.DialogOperationActivity;

class DialogLaunchListener extends SimpleAnimationListener {
    final RiseAnimationListener riseListener;

    DialogLaunchListener(RiseAnimationListener riseListener) {
        this.riseListener = riseListener;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The activity is reached through the rise listener; the dialog style and the whole
        // dialogParam travel as the "style" and "param" extras.
        Intent intent = new Intent(this.riseListener.activity, DialogOperationActivity.class);
        intent.putExtra("style", this.riseListener.activity.dialogParam.getDialogStyle());
        intent.putExtra("param", this.riseListener.activity.dialogParam);
        this.riseListener.activity.startActivity(intent);
        // Finishing right after startActivity replaces the animation screen with the dialog.
        this.riseListener.activity.finish();
    }
}
