/*
 * Decline handler for the older-style optional update dialog. It closes updateDialog, clears
 * isShowingDialog, and then runs one follow-up.
 */
package com.elvavan.cnmeach.common.base;

import android.content.DialogInterface;

import com.elvavan.cnmeach.App;

class UpdateNegativeListener
    implements android.content.DialogInterface.OnClickListener
{
    final UpdateDialogTask updateTask;

    UpdateNegativeListener(UpdateDialogTask updatedialogtask)
    {
        updateTask = updatedialogtask;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        updateTask.activity.updateDialog.dismissDialog();
        updateTask.activity.isShowingDialog = false;
        // The two checks are complementary: when isShowGoldShareDialog is set, message 0 goes to
        // notifyHandler, and otherwise the login award is shown.
        if (App.isShowGoldShareDialog)
            updateTask.activity.notifyHandler.sendEmptyMessage(0);
        if (!App.isShowGoldShareDialog)
            updateTask.activity.showLoginAward();
    }
}
