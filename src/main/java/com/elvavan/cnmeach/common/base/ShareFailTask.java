/*
 * UI-thread step after a failed share for the points mission. It clears the activity's isSharing
 * flag, shows a centered failure toast, and then calls onShareFailed.
 */
package com.elvavan.cnmeach.common.base;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.util.ToastManager;

class ShareFailTask
    implements Runnable
{
    final ActivityShareCallback shareCallback;

    ShareFailTask(ActivityShareCallback shareCallback1)
    {
        shareCallback = shareCallback1;
    }

    public void run()
    {
        shareCallback.activity.isSharing = false;
        ToastManager.getInstance().showCenterToast(shareCallback.activity.getString(R.string.string_share_fail));
        shareCallback.activity.onShareFailed();
    }
}
