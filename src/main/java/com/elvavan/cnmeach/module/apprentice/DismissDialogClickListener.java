/*
 * Click listener for the master-and-apprentice screen that dismisses the AlertDialogUtil dialog on
 * click. The stored index leads to no further action, so every index behaves the same and the
 * activity stays open.
 */
package com.elvavan.cnmeach.module.apprentice;

import android.view.View;

import com.elvavan.cnmeach.common.util.AlertDialogUtil;

class DismissDialogClickListener implements View.OnClickListener {
    private final MasterAndApprenticeActivity activity;
    private final AlertDialogUtil dialogUtil;
    private final int index;

    DismissDialogClickListener(MasterAndApprenticeActivity masterAndApprenticeActivity, AlertDialogUtil alertDialogUtil, int i) {
        this.activity = masterAndApprenticeActivity;
        this.dialogUtil = alertDialogUtil;
        this.index = i;
    }

    @Override
    public void onClick(View view) {
        dialogUtil.dismissDialog();
        switch (this.index) {
            default:
                break;
        }
    }
}
