/*
 * Runs the cover ad's countdown, reposting itself on the activity's handler every second and
 * opening the next screen at zero unless the ad was clicked.
 */
package com.elvavan.cnmeach.module.startup;

import com.elvavan.cnmeach.R;

class CoverCountdownTask implements Runnable {

	private final AdvertisementCoverActivity activity;

	CoverCountdownTask(AdvertisementCoverActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.setViewText(R.id.time, activity.leftTime + activity.getString(R.string.string_seconds));
		// From leftTime 3 the label shows 3, 2, 1 and then 0, after which the next screen opens.
		if (activity.leftTime < 1) {
			if (!activity.adClicked) {
				activity.openNextScreen();
			}
		} else {
			activity.leftTime--;
			activity.handler.postDelayed(this, 1000);
		}
	}
}
