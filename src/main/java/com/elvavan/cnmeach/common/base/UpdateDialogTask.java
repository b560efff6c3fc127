/*
 * Builds and shows the new-version dialog, using either AlertDialogUtil or AlertDialogCreator
 * depending on App.isUseNewDialog. In both styles the title is a fixed prefix followed by the
 * latest version, and the body is the server's change notes. A forced update gets only an update
 * button and cannot be cancelled, while an optional update also gets a decline button. The
 * listeners created here read the dialog back through the activity's updateDialog or
 * newUpdateDialog field, so that field is assigned before any of them can run.
 */
package com.elvavan.cnmeach.common.base;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.dialog.AlertDialogCreator;
import com.elvavan.cnmeach.common.util.AlertDialogUtil;

class UpdateDialogTask
    implements Runnable
{
    final BaseActivity activity;

    UpdateDialogTask(BaseActivity baseactivity)
    {
        activity = baseactivity;
    }

    public void run()
    {
        if (!App.isUseNewDialog)
        {
            activity.updateDialog = new AlertDialogUtil(activity, true, false, (new StringBuilder()).append(activity.getString(R.string.string_new_version_now)).append(App.serverInfo.getLatestVer()).toString(), App.serverInfo.getWhatsNew(), null);
            activity.updateDialog.setPostiveButtonName(activity.getString(R.string.string_update_now));
            activity.updateDialog.setPostiveButtonListener(new UpdatePositiveListener(this));
            // The decline button is added only for an optional update, which leaves a forced
            // update with the update button as its only action.
            if (!App.serverInfo.isForceUpdate())
            {
                activity.updateDialog.setNegativeButtonListener(new UpdateNegativeListener(this));
                activity.updateDialog.setNegativeButtonName(activity.getString(R.string.string_not_update));
            }
            if (App.serverInfo.isForceUpdate())
                activity.updateDialog.setCancelable(false);
            activity.updateDialog.showDialog();
        } else
        {
            if (App.serverInfo.isForceUpdate())
            {
                // The one-button layout carries just the central update button, which is wired to
                // UpdateCenterListener.
                activity.newUpdateDialog = AlertDialogCreator.createOneButtonNormalDialog(activity, false);
                activity.newUpdateDialog.setCentralButtonName(activity.getString(R.string.string_update_now));
                if (App.serverInfo.isForceUpdate())
                    activity.newUpdateDialog.setCancelable(false);
                activity.newUpdateDialog.setCenterKeyListener(new UpdateCenterListener(this));
            } else
            {
                // An optional update uses two buttons: update on the left and decline on the
                // right.
                activity.newUpdateDialog = AlertDialogCreator.createTwoButtonNormalDialog(activity, false);
                activity.newUpdateDialog.setLeftButtonName(activity.getString(R.string.string_update_now));
                activity.newUpdateDialog.setLeftKeyListener(new UpdateLeftListener(this));
                activity.newUpdateDialog.setRightKeyListener(new UpdateRightListener(this));
                activity.newUpdateDialog.setRightButtonName(activity.getString(R.string.string_not_update));
            }
            activity.newUpdateDialog.setTitle((new StringBuilder()).append(activity.getString(R.string.string_new_version_now)).append(App.serverInfo.getLatestVer()).toString());
            activity.newUpdateDialog.setMessage(App.serverInfo.getWhatsNew());
            activity.newUpdateDialog.showDialog();
        }
    }
}
