/*
 * Click listener that only dismisses the AlertDialogUtil dialog and leaves the details activity
 * open. It is the close-only path beside the listeners that also fire or finish.
 */
package com.elvavan.cnmeach.module.apprentice;

import android.view.View;

import com.elvavan.cnmeach.common.util.AlertDialogUtil;

class DismissDetailsDialogClickListener implements View.OnClickListener {
    private final MasterAndApprenticeDetailsActivity activity;
    private final AlertDialogUtil dialogUtil;

    DismissDetailsDialogClickListener(MasterAndApprenticeDetailsActivity detailsActivity, AlertDialogUtil alertDialogUtil) {
        this.activity = detailsActivity;
        this.dialogUtil = alertDialogUtil;
    }

    @Override
    public void onClick(View view) {
        dialogUtil.dismissDialog();
    }
}
