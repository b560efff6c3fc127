/*
 * Drives the APK download notification from ALHttpDownloadTask events and keeps
 * App.isDownloadingApk in step with them. onPreDownload sets the flag and stores the notification,
 * progress events are posted as DownloadProgressRunnable jobs that read notification and
 * lastProgress, and onDownloadFinish or onDownloadFail clear the flag and pass that notification
 * to ApkDownloader. onPreDownload has to run first, because the later calls use the notification
 * it stores.
 */
package com.elvavan.cnmeach.common.util;

import android.os.Handler;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.util.net.download.ALHttpDownloadTask;
import com.elvavan.cnmeach.common.util.net.download.DownloadCallback;
import com.elvavan.cnmeach.common.util.notification.ALNotification;
import com.elvavan.cnmeach.common.util.notification.NotificationUtil;

final class ApkDownloadCallback implements DownloadCallback {
	ALNotification notification = null;

	@Override
	public void onUpdateProcess(final ALHttpDownloadTask httpDownloadTask) {
		// new Handler() binds to the Looper of the calling thread, so the update runs later on
		// that thread, and that thread must have a Looper.
		Handler handler = new Handler();
		handler.post(new DownloadProgressRunnable(this, httpDownloadTask));
	}

	@Override
	public void onDownloadFinish(ALHttpDownloadTask downloadTask) {
		App.isDownloadingApk = false;
		
		NotificationUtil.cancelNotification(ApkDownloader.appContext, notification);
		ApkDownloader.updateProgress(ApkDownloader.appContext, notification, 100, downloadTask.getFilePath(), downloadTask.getFileName());
	}

	@Override
	public void onPreDownload(final String fileName) {
		// Create the notification
		App.isDownloadingApk = true;
		
		notification = ApkDownloader.createNotification(ApkDownloader.appContext, fileName);
	}

	@Override
	public void onDownloadFail(final ALHttpDownloadTask.ALHttpDownloadErrorCode downloadErrorCode,
			final String fileName, ALHttpDownloadTask downloadTask) {
		App.isDownloadingApk = false;
		
		ApkDownloader.showDownloadError(ApkDownloader.appContext, notification, downloadErrorCode, fileName);
	}

	/**
	 * The last percentage shown, which DownloadProgressRunnable reads and updates so that a
	 * repeated value is not posted again.
	 */
	int lastProgress = 0;

}
