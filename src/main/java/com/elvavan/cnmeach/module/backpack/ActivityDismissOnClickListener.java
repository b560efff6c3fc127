/*
 * Dialog button handler that responds to a click by dismissing the AlertDialogUtil's dialog and
 * taking no other action.
 */
package com.elvavan.cnmeach.module.backpack;

import android.view.View;

import com.elvavan.cnmeach.common.util.AlertDialogUtil;

class ActivityDismissOnClickListener implements View.OnClickListener {

    final MyPackageActivity activity;
    final AlertDialogUtil dialogUtil;

    ActivityDismissOnClickListener(MyPackageActivity activity, AlertDialogUtil dialogUtil) {
        this.activity = activity;
        this.dialogUtil = dialogUtil;
    }

    @Override
    public void onClick(View v) {
        dialogUtil.dismissDialog();
    }
}
