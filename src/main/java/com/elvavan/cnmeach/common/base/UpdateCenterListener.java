/*
 * Confirm handler for the single button of the forced-update dialog. When the update is forced, it
 * shows a loading indicator before starting the update, then dismisses newUpdateDialog and clears
 * isShowingDialog.
 */
package com.elvavan.cnmeach.common.base;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.dialog.callback.ConfirmListener;

class UpdateCenterListener
    implements ConfirmListener
{
    final UpdateDialogTask updateTask;

    UpdateCenterListener(UpdateDialogTask updatedialogtask)
    {
        updateTask = updatedialogtask;
    }

    public void onConfirm()
    {
        if (App.serverInfo.isForceUpdate())
            updateTask.activity.showLoadingProgress();
        updateTask.activity.startUpdate();
        updateTask.activity.newUpdateDialog.dismissDialog();
        updateTask.activity.isShowingDialog = false;
    }
}
