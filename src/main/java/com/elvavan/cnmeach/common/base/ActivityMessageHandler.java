/*
 * Handles messages for a BaseActivity: code 0 broadcasts the alert-dialog notification event with
 * uiDialogDismiss false, and code 20000 calls showAbove on the activity. Messages with any other
 * code are ignored.
 */
package com.elvavan.cnmeach.common.base;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.common.entity.Events;

class ActivityMessageHandler extends Handler
{
    final BaseActivity activity;

    ActivityMessageHandler(BaseActivity baseactivity)
    {
        activity = baseactivity;
    }

    public void handleMessage(Message message)
    {
        switch(message.what)
        {
        case 0:
            Intent intent = new Intent(Events.NOTIFY_SERVICE_NEED_SHOW_ALERT_DIALOG);
            intent.putExtra("uiDialogDismiss", false);
            activity.sendBroadcast(intent);
            break;
        
        case 20000:
            activity.showAbove();
            break;
        }
    }
}
