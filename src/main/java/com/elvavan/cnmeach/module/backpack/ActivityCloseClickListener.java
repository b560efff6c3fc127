/*
 * Dialog button handler whose click just dismisses the dialog owned by the supplied
 * AlertDialogUtil, with no further effect on the activity.
 */
package com.elvavan.cnmeach.module.backpack;

import android.view.View;

import com.elvavan.cnmeach.common.util.AlertDialogUtil;

class ActivityCloseClickListener implements View.OnClickListener {

    final MyPackageActivity activity;
    final AlertDialogUtil dialogUtil;

    ActivityCloseClickListener(MyPackageActivity activity, AlertDialogUtil dialogUtil) {
        this.activity = activity;
        this.dialogUtil = dialogUtil;
    }

    @Override
    public void onClick(View v) {
        dialogUtil.dismissDialog();
    }
}
