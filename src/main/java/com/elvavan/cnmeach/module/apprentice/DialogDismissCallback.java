/*
 * Confirm listener for the master-and-apprentice screen. Whatever index it was built with,
 * confirming ends in the same step: dismissing the dialog held by the given creator, with no other
 * change made to the activity.
 */
package com.elvavan.cnmeach.module.apprentice;

import com.elvavan.cnmeach.common.dialog.AlertDialogCreator;
import com.elvavan.cnmeach.common.dialog.callback.ConfirmListener;

class DialogDismissCallback implements ConfirmListener {
    private final MasterAndApprenticeActivity activity;
    private final int index;
    private final AlertDialogCreator dialogCreator;

    DialogDismissCallback(MasterAndApprenticeActivity masterAndApprenticeActivity, int i, AlertDialogCreator alertDialogCreator) {
        this.activity = masterAndApprenticeActivity;
        this.index = i;
        this.dialogCreator = alertDialogCreator;
    }

    @Override
    public void onConfirm() {
        switch (index) {
            default:
                break;
        }
        dialogCreator.dismissDialog();
    }
}
