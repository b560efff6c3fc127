/*
 * Click listener that dismisses the AlertDialogUtil dialog and then finishes the details activity
 * for any type other than 3, 4, 6 or 8. Those four types leave the screen open.
 */
package com.elvavan.cnmeach.module.apprentice;

import android.view.View;

import com.elvavan.cnmeach.common.util.AlertDialogUtil;

class DetailsDialogClickListener implements View.OnClickListener {
    private final MasterAndApprenticeDetailsActivity activity;
    private final AlertDialogUtil dialogUtil;
    private final int type;

    DetailsDialogClickListener(MasterAndApprenticeDetailsActivity detailsActivity, AlertDialogUtil alertDialogUtil, int i) {
        this.activity = detailsActivity;
        this.dialogUtil = alertDialogUtil;
        this.type = i;
    }

    @Override
    public void onClick(View view) {
        dialogUtil.dismissDialog();
        // For example, type 1 dismisses and finishes the activity, while type 8 only dismisses.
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
