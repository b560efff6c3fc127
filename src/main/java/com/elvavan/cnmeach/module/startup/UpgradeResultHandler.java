/*
 * Routes the user on from the data-upgrade screen. Each message finishes the activity, then starts
 * the screen that msg.what picks: 0 opens MainActivity with "first", 1 and 2 open PageLogin, 3
 * opens GetAccountActivity, and 4000 opens the guide or MainActivity, depending on
 * App.isShowGuideActivity.
 */
package com.elvavan.cnmeach.module.startup;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.module.account.GetAccountActivity;
import com.elvavan.cnmeach.module.account.PageLogin;
import com.elvavan.cnmeach.module.home.MainActivity;

class UpgradeResultHandler extends Handler {
	
	private final UpgradeDataActivity activity;

	UpgradeResultHandler(UpgradeDataActivity activity){
		this.activity = activity;
	}
	

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		activity.finish();
		Intent intent = new Intent();
		switch (msg.what) {
		case 0:
		{
			intent.setClass(activity, MainActivity.class);
			intent.putExtra("first", true);
		}
			break;
		case 1:
		case 2:
			intent.setClass(activity, PageLogin.class);
			break;
		case 3:
			intent.setClass(activity, GetAccountActivity.class);
			break;

		case 4000:
			if (App.isShowGuideActivity) {
				intent.setClass(activity, GuideActivity.class);
			} else {
					intent.setClass(activity, MainActivity.class);
					intent.putExtra("first", true);
			}
			break;
		}
		// Any other what value reaches here with no target class set on the intent.
		activity.startMyActivity(intent);
	}
	
}
