package com.elvavan.cnmeach.module.startup;

import android.os.Handler;
import android.os.Message;

/**
 * Advances the bar 1% per 100 ms up to 99%, then waits 1 s before 100%, holding there until
 * loading ends.
 */
class UpgradeProgressHandler extends Handler{

	private final UpgradeDataActivity activity;
	
	UpgradeProgressHandler(UpgradeDataActivity activity){
		this.activity = activity;
	}
	
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // The step that reaches 100% queues one more; after that no message is sent, so if loading
        // is still running then onPostExecute must call finishUpgrade.
        if (activity.progress == 100) {
            if (activity.loaded) {
                activity.finishUpgrade();
            }
        } else {
            activity.progress++;
            if (activity.progress <= 99) {
                activity.progressHandler.sendEmptyMessageDelayed(1000, 100);
            } else {
                activity.progressHandler.sendEmptyMessageDelayed(1000, 1000);
            }
            activity.progressBar.setProgress(activity.progress);
            activity.progressText.setText(activity.progress + "%");
        }

    }

	
}
