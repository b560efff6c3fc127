/*
 * A click only calls the activity's resetToPreview; this listener shows no dialog itself.
 */
package com.elvavan.cnmeach.module.throwball;

import android.view.View;

/**
 * 点击后重置界面
 */
class ShowDialogOnClickListener implements View.OnClickListener {

    ThrowBallMapActivity activity;

    ShowDialogOnClickListener(ThrowBallMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resetToPreview();
    }
}
