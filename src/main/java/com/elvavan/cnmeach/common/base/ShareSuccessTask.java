/*
 * UI-thread step after a successful share for the points mission. It clears the activity's
 * isSharing flag, shows a centered success toast, and then calls onShareRewarded.
 */
package com.elvavan.cnmeach.common.base;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.util.ToastManager;

class ShareSuccessTask
    implements Runnable
{
    final ActivityShareCallback shareCallback;

    ShareSuccessTask(ActivityShareCallback shareCallback1)
    {
        shareCallback = shareCallback1;
    }

    public void run()
    {
        shareCallback.activity.isSharing = false;
        ToastManager.getInstance().showCenterToast(shareCallback.activity.getString(R.string.string_get_share_success));
        shareCallback.activity.onShareRewarded();
    }
}
