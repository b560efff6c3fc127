/*
 * Update button handler for the older-style dialog. For a forced update it first shows a new
 * loading dialog, which is not kept in any field. It then calls startUpdate, dismisses
 * updateDialog and clears isShowingDialog.
 */
package com.elvavan.cnmeach.common.base;

import android.content.DialogInterface;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.view.LoadingDialog;

class UpdatePositiveListener
    implements android.content.DialogInterface.OnClickListener
{
    final UpdateDialogTask updateTask;

    UpdatePositiveListener(UpdateDialogTask updatedialogtask)
    {
        updateTask = updatedialogtask;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        if (App.serverInfo.isForceUpdate())
            LoadingDialog.createLoadingDialog(updateTask.activity).show();
        updateTask.activity.startUpdate();
        updateTask.activity.updateDialog.dismissDialog();
        updateTask.activity.isShowingDialog = false;
    }
}
