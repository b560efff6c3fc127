/*
 * Confirm callback for AboutActivity's connection-error dialog built with AlertDialogCreator;
 * onConfirm dismisses that dialog and nothing else, so the about screen stays open.
 */
package com.elvavan.cnmeach.module.about;

import com.elvavan.cnmeach.common.dialog.AlertDialogCreator;
import com.elvavan.cnmeach.common.dialog.callback.ConfirmListener;

class ErrorCreatorDismissListener implements ConfirmListener {
    final AboutActivity activity;
    final AlertDialogCreator creator;

    ErrorCreatorDismissListener(AboutActivity activity, AlertDialogCreator creator) {
        this.activity = activity;
        this.creator = creator;
    }

    @Override
    public void onConfirm() {
        creator.dismissDialog();
    }
}
