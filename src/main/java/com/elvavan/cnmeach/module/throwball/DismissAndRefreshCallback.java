/*
 * Confirm callback for an AlertDialogCreator dialog. It dismisses the dialog first and then calls
 * the activity's resetToPreview, so the reset happens with the dialog already closed.
 */
package com.elvavan.cnmeach.module.throwball;

import com.elvavan.cnmeach.common.dialog.AlertDialogCreator;
import com.elvavan.cnmeach.common.dialog.callback.ConfirmListener;

/**
 * 关闭弹窗，然后重置界面
 */
class DismissAndRefreshCallback implements ConfirmListener {
    ThrowBallMapActivity activity;
    AlertDialogCreator dialog;

    DismissAndRefreshCallback(ThrowBallMapActivity activity, AlertDialogCreator dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        dialog.dismissDialog();
        activity.resetToPreview();
    }
}
