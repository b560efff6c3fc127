/*
 * For any message it receives, asks the activity to refresh its data with both flags set to true.
 */
package com.elvavan.cnmeach.common.base;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler
{
    final BaseActivity activity;

    RefreshHandler(BaseActivity baseactivity)
    {
        activity = baseactivity;
    }

    public void handleMessage(Message message)
    {
        activity.refreshData(true, true);
    }
}
