/*
 * Receives share outcomes from the IWeiboShare flow, records them in the activity's weibo and qq
 * flags, and then posts a follow-up Runnable to the UI thread. When mMissionId is
 * "forpointsshare", the follow-up is ShareSuccessTask or ShareFailTask. Otherwise it is a finisher
 * that closes the share flow.
 */
package com.elvavan.cnmeach.common.base;

import com.elvavan.cnmeach.module.weiboshare.IWeiboShare;

class ActivityShareCallback implements IWeiboShare.ShareCallback
{
    final BaseActivity activity;

    ActivityShareCallback(BaseActivity baseactivity)
    {
        activity = baseactivity;
    }
    
    public void onSuccess(int i)
    {
    	switch (i) {
		
		// Case 2 sets the weibo flags and case 3 sets the qq flags. Any other code changes no flag
		// but still runs the follow-up below.
		case 2:
		{
			activity.weiboShared = true;
			activity.weiboSharedForTask = true;
			break;
		}
		
		case 3:
		{
			activity.qqShared = true;
			activity.qqSharedForTask = true;
			break;
		}

		default:
			break;
		}
    	
    	// The null test comes before equals, so a missing mission id goes to the finisher instead
    	// of throwing.
    	if (activity.mMissionId != null && activity.mMissionId.equals("forpointsshare")) {
    		activity.runOnUiThread(new ShareSuccessTask(this));
		}else {
			activity.runOnUiThread(new ShareSuccessFinisher(this));
		}
    }

    public void onFailed(int i)
    {
    	switch (i) {
		
		case 1:
		{
			activity.weiboShared = true;
			activity.qqShared = true;
			activity.weiboSharedForTask = false;
			activity.qqSharedForTask = false;
			break;
		}
		
		case 2:
		{
			activity.weiboShared = true;
			activity.weiboSharedForTask = false;
			break;
		}
		
		case 3:
		{
			activity.qqShared = true;
			activity.qqSharedForTask = false;
			break;
		}

		default:
			break;
		}
    	
    	if (activity.mMissionId != null && activity.mMissionId.equals("forpointsshare")) {
    		activity.runOnUiThread(new ShareFailTask(this));
		}else {
			activity.runOnUiThread(new ShareFailFinisher(this));
		}
    }

    public void onStartShare()
    {
    	activity.startShareFlow();
    }

}
