/*
 * Decline handler for the newer two-button optional update dialog. It dismisses newUpdateDialog
 * and clears isShowingDialog. It then sends message 0 to notifyHandler when
 * App.isShowGoldShareDialog is set, and shows the login award otherwise.
 */
package com.elvavan.cnmeach.common.base;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.dialog.callback.ConfirmListener;

class UpdateRightListener
    implements ConfirmListener
{
    final UpdateDialogTask updateTask;

    UpdateRightListener(UpdateDialogTask updatedialogtask)
    {
        updateTask = updatedialogtask;
    }

    public void onConfirm()
    {
        updateTask.activity.newUpdateDialog.dismissDialog();
        updateTask.activity.isShowingDialog = false;
        if (App.isShowGoldShareDialog)
            updateTask.activity.notifyHandler.sendEmptyMessage(0);
        if (!App.isShowGoldShareDialog)
            updateTask.activity.showLoginAward();
    }
}
