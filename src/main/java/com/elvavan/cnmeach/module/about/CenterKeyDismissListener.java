/*
 * Confirm callback for AboutActivity's already-latest dialog built with AlertDialogCreator;
 * onConfirm only dismisses the dialog and never reads the stored activity.
 */
package com.elvavan.cnmeach.module.about;

import com.elvavan.cnmeach.common.dialog.AlertDialogCreator;
import com.elvavan.cnmeach.common.dialog.callback.ConfirmListener;

class CenterKeyDismissListener implements ConfirmListener {
    final AboutActivity activity;
    final AlertDialogCreator creator;

    CenterKeyDismissListener(AboutActivity activity, AlertDialogCreator creator) {
        this.activity = activity;
        this.creator = creator;
    }

    @Override
    public void onConfirm() {
        creator.dismissDialog();
    }
}
