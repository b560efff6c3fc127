/*
 * Update button handler for the two-button dialog used for an optional update. It starts the
 * update, dismisses newUpdateDialog and clears isShowingDialog.
 */
package com.elvavan.cnmeach.common.base;

import com.elvavan.cnmeach.common.dialog.callback.ConfirmListener;

class UpdateLeftListener
    implements ConfirmListener
{
    final UpdateDialogTask updateTask;

    UpdateLeftListener(UpdateDialogTask updatedialogtask)
    {
        updateTask = updatedialogtask;
    }

    public void onConfirm()
    {
        updateTask.activity.startUpdate();
        updateTask.activity.newUpdateDialog.dismissDialog();
        updateTask.activity.isShowingDialog = false;
    }
}
