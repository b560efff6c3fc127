/*
 * Click-listener form of the same fire logic, for dialogs built with AlertDialogUtil. A click
 * fires the master for type 1 or the apprentice for type 2 on the details activity, and then
 * dismisses the dialog.
 */
package com.elvavan.cnmeach.module.apprentice;

import android.view.View;

import com.elvavan.cnmeach.common.util.AlertDialogUtil;

class DetailsActionDialogClickListener implements View.OnClickListener {
    private final MasterAndApprenticeDetailsActivity activity;
    private final int type;
    private final AlertDialogUtil dialogUtil;

    DetailsActionDialogClickListener(MasterAndApprenticeDetailsActivity detailsActivity, int i, AlertDialogUtil alertDialogUtil) {
        this.activity = detailsActivity;
        this.type = i;
        this.dialogUtil = alertDialogUtil;
    }

    @Override
    public void onClick(View view) {
        // Types other than 1 and 2 only dismiss; for example, type 3 leaves both relationships
        // untouched.
        switch (this.type) {
            case 1:
                activity.fireMaster();
                break;
            case 2:
                activity.fireApprentice();
                break;
            default:
                break;
        }
        dialogUtil.dismissDialog();
    }
}
