/*
 * Confirm handler that switches from the main view to the throw-settings panel and turns on
 * love-ball setting mode.
 */
package com.elvavan.cnmeach.module.throwball;

import android.view.View;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.dialog.callback.ConfirmListener;

class ThrowBallResetListener implements ConfirmListener {
    final NewThrowBallIndexActivity1 activity;

    ThrowBallResetListener(NewThrowBallIndexActivity1 hostActivity) {
        activity = hostActivity;
    }

    @Override
    public void onConfirm() {
        activity.mainLayout.setVisibility(View.GONE);
        activity.hideViewById(R.id.scroll_txt_layout);
        if (null != activity.ballView) {
            activity.ballView.setVisibility(View.GONE);
        }
        activity.throwSettingLayout.setVisibility(View.VISIBLE);
        // While true, the event receiver skips incoming-ball broadcasts; throw results and the
        // refresh listeners clear it.
        activity.isSettingLoveBall = true;
    }
}
