/*
 * Turns a splash route code into the next screen. Each message builds an intent from msg.what,
 * starts it, then finishes WelcomeActivity. Codes 0 to 3 and 4000 route as they do in
 * UpgradeResultHandler, 1000 opens UpgradeDataActivity, and 4 opens AdvertisementCoverActivity
 * with the ad's strings.
 */
package com.elvavan.cnmeach.module.startup;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.module.account.GetAccountActivity;
import com.elvavan.cnmeach.module.account.PageLogin;
import com.elvavan.cnmeach.module.home.MainActivity;

class WelcomeHandler extends Handler{
	
	private final WelcomeActivity activity;
	
	WelcomeHandler(WelcomeActivity activity){
		this.activity = activity;
	}
	
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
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

		case 1000:
			intent.setClass(activity, UpgradeDataActivity.class);
			break;

		case 4000:
			if (App.isShowGuideActivity) {
				intent.setClass(activity, GuideActivity.class);
			} else {
					intent.setClass(activity, MainActivity.class);
					intent.putExtra("first", true);
			}
			break;

		case 4:
			intent.setClass(activity,AdvertisementCoverActivity.class);
			// adData must already be set when what 4 arrives; onResult assigns it before the photo
			// load that leads here.
			String leftTime = (String)activity.adData.get("left_time");
			String photos = (String)activity.adData.get("photos");
			String link = (String)activity.adData.get("link");
			intent.putExtra("left_time", leftTime);
			intent.putExtra("photos", photos);
			intent.putExtra("link", link);
			break;	
		}

		// An unrecognised what value still reaches here, with no class set on the intent.
		activity.startMyActivity(intent);
		activity.finish();
    }
}
