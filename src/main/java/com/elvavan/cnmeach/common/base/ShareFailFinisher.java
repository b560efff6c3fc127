/*
 * UI-thread step after a failed share outside the points mission. It ends the flow with
 * completeMissionShare when a mission id is set, and with completeShare otherwise.
 */
package com.elvavan.cnmeach.common.base;

class ShareFailFinisher
    implements Runnable
{
    final ActivityShareCallback shareCallback;

    ShareFailFinisher(ActivityShareCallback shareCallback1)
    {
        shareCallback = shareCallback1;
    }

    public void run()
    {
        if (shareCallback.activity.mMissionId != null)
            shareCallback.activity.completeMissionShare();
        else
            shareCallback.activity.completeShare();
    }
}
