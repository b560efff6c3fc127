/*
 * Listener for a TalreraHttp download that shows the same notification as ApkDownloadCallback.
 * onStart sets App.isDownloadingApk and builds the notification, onProgress posts ProgressRunnable
 * jobs, onSuccess shows the completed state at 100 percent, and onError shows a failure. onFinish
 * only clears the flag.
 */
package com.elvavan.cnmeach.common.util;

import android.os.Handler;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.util.net.download.ALHttpDownloadTask;
import com.elvavan.cnmeach.common.util.notification.ALNotification;
import com.elvavan.cnmeach.common.util.notification.NotificationUtil;
import com.talrera.lib.http.DownloadCallbackAdapter;
import com.talrera.lib.http.TalreraHeaders;

final class ApkDownloadListener extends DownloadCallbackAdapter {
	
	/**
	 * Used in the titles at start, on error and on success; progress updates pass an empty name
	 * instead.
	 */
	final String fileName;
	
	ALNotification notification = null;
	
	ApkDownloadListener(String fileName) {
		this.fileName = fileName;
	}
	
	@Override
	public void onStart(boolean des, long currentLength, TalreraHeaders headers,
			long totalLength) {
		super.onStart(des, currentLength, headers, totalLength);
		App.isDownloadingApk = true;
		
		notification = ApkDownloader.createNotification(ApkDownloader.appContext, fileName);
	}
	
	int lastProgress = 0;
	
	@Override
	public void onProgress(int progress, long downloadSpeed) {
		super.onProgress(progress, downloadSpeed);
		
		Handler handler = new Handler();
		handler.post(new ProgressRunnable(this, progress));
	}
	
	@Override
	public void onFinish() {
		super.onFinish();
		App.isDownloadingApk = false;
	}
	
	@Override
	public void onError(Exception e) {
		App.isDownloadingApk = false;
		
		// Every exception is reported with the no-connection code, so the notification shows the
		// network-error title whatever the cause.
		ApkDownloader.showDownloadError(ApkDownloader.appContext, notification, 
				ALHttpDownloadTask.ALHttpDownloadErrorCode.AL_HTTP_DOWNLOAD_TYPE_ERROR_NO_INTENET_CONNECTION, fileName);
	}
	
	@Override
	public void onSuccess(String t) {
		App.isDownloadingApk = false;
		NotificationUtil.cancelNotification(ApkDownloader.appContext,notification);
		// t is passed as the file path, which updateProgress uses to build the install intent.
		ApkDownloader.updateProgress(ApkDownloader.appContext, notification, 100, t, fileName);
	}
	
}
