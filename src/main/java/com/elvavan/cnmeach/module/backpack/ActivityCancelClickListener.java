/*
 * Dialog button handler: a click closes the dialog held by the AlertDialogUtil given at
 * construction and triggers no other action.
 */
package com.elvavan.cnmeach.module.backpack;

import android.view.View;

import com.elvavan.cnmeach.common.util.AlertDialogUtil;

class ActivityCancelClickListener implements View.OnClickListener {

    final MyPackageActivity activity;
    final AlertDialogUtil dialogUtil;

    ActivityCancelClickListener(MyPackageActivity activity, AlertDialogUtil dialogUtil) {
        this.activity = activity;
        this.dialogUtil = dialogUtil;
    }

    @Override
    public void onClick(View v) {
        dialogUtil.dismissDialog();
    }
}
