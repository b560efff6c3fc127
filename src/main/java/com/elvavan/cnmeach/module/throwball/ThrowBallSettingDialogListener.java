/*
 * Dialog button handler that enters ball setting. After dismissing, it hides the scroll area, its
 * text row and the back button, and shows throwBallLayout. It also sets isSettingLoveBall so the
 * countdown's end does not show dialog 23.
 */
package com.elvavan.cnmeach.module.throwball;

import android.content.DialogInterface;
import android.view.View;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.util.AlertDialogUtil;

class ThrowBallSettingDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialogUtil != null) {
            dialogUtil.dismissDialog();
        }
        activity.scrollLayout.setVisibility(View.GONE);
        activity.hideViewById(R.id.scroll_txt_layout);
        if (activity.backButton != null) {
            activity.backButton.setVisibility(View.GONE);
        }
        activity.throwBallLayout.setVisibility(View.VISIBLE);
        // The flag stays set until a leave, confirm or close handler clears it.
        activity.isSettingLoveBall = true;
    }

    ThrowBallSettingDialogListener(NewThrowBallIndexActivity1 activity, AlertDialogUtil dialogUtil) {
        this.activity = activity;
        this.dialogUtil = dialogUtil;
    }

    final NewThrowBallIndexActivity1 activity;
    final AlertDialogUtil dialogUtil;
}
