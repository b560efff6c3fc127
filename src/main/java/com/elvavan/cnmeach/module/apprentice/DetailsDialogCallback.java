/*
 * Confirm listener that dismisses the creator's dialog first. Unless the stored type is 3, 4, 6 or
 * 8, it then finishes the details activity, so confirming closes the whole screen for every other
 * type.
 */
package com.elvavan.cnmeach.module.apprentice;

import com.elvavan.cnmeach.common.dialog.AlertDialogCreator;
import com.elvavan.cnmeach.common.dialog.callback.ConfirmListener;

class DetailsDialogCallback implements ConfirmListener {
    private final MasterAndApprenticeDetailsActivity activity;
    private final AlertDialogCreator dialogCreator;
    private final int type;

    DetailsDialogCallback(MasterAndApprenticeDetailsActivity detailsActivity, AlertDialogCreator alertDialogCreator, int i) {
        this.activity = detailsActivity;
        this.dialogCreator = alertDialogCreator;
        this.type = i;
    }

    @Override
    public void onConfirm() {
        dialogCreator.dismissDialog();
        // Worked cases: type 5 dismisses and closes the activity, while type 6 only dismisses and
        // leaves the screen open.
        switch (type) {
            case 3:
            case 4:
            case 6:
            case 8:
                break;
            default:
                activity.finish();
                break;
        }
    }
}
