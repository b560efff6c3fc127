/*
 * Forwards a tap on the dialog's central key to the creator's central-key confirm callback; with
 * no callback set the tap does nothing here.
 */
package com.elvavan.cnmeach.common.dialog;

import android.content.DialogInterface;

class CentralKeyClick implements DialogInterface.OnClickListener {

    final AlertDialogCreator creator;

    CentralKeyClick(AlertDialogCreator creator) {
        this.creator = creator;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (creator.mCentralKeyListener != null) {
            creator.mCentralKeyListener.onConfirm();
        }
    }
}
