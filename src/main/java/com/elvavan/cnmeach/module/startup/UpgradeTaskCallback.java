package com.elvavan.cnmeach.module.startup;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.util.DebugLog;
import com.elvavan.cnmeach.common.util.image.ImageLoadCallback;

/**
 * Builds chat history in the background while the progress bar animates separately.
 */
class UpgradeTaskCallback implements ImageLoadCallback {

	private final UpgradeDataActivity activity;


	UpgradeTaskCallback(UpgradeDataActivity activity){
		this.activity = activity;
	}
	
	@Override
	public Object doInBackground(Object params) {
		DebugLog.debug("开始执行升级");
		App.dbUtil.createChatHistory();
		activity.loadChatHistory();
		return null;
	}

	@Override
	public Object onPostExecute(Object result) {
		// Whichever of load and progress finishes last calls finishUpgrade; a progress step still
		// queued at 100% calls it itself.
		activity.loaded = true;
		if (activity.progress == 100 && !activity.progressHandler.hasMessages(1000)) {
			activity.finishUpgrade();//如果进度已完成100%，升级开启自动进入下一个Activity
		}
		return null;
	}

	@Override
	public Object onPreExecute() {
		return null;
	}
	
}
