/*
 * Confirm listener for the details screen's fire dialogs. On confirm it maps the stored type to an
 * action on the details activity: type 1 calls fireMaster and type 2 calls fireApprentice. It then
 * dismisses the creator's dialog.
 */
package com.elvavan.cnmeach.module.apprentice;

import com.elvavan.cnmeach.common.dialog.AlertDialogCreator;
import com.elvavan.cnmeach.common.dialog.callback.ConfirmListener;

class DetailsActionDialogCallback implements ConfirmListener {
    private final MasterAndApprenticeDetailsActivity activity;
    private final int type;
    private final AlertDialogCreator dialogCreator;

    DetailsActionDialogCallback(MasterAndApprenticeDetailsActivity detailsActivity, int i, AlertDialogCreator alertDialogCreator) {
        this.activity = detailsActivity;
        this.type = i;
        this.dialogCreator = alertDialogCreator;
    }

    @Override
    public void onConfirm() {
        // Any other type runs no action. The dismissal comes after the switch in every case, so
        // the chosen action runs while the dialog is still showing.
        switch (type) {
            case 1:
                activity.fireMaster();
                break;
            case 2:
                activity.fireApprentice();
                break;
            default:
                break;
        }
        dialogCreator.dismissDialog();
    }
}
