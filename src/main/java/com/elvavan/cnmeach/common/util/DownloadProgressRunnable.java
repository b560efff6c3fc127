/*
 * Posted progress job for ApkDownloadCallback. When it runs, it reads the task's current progress
 * and updates the notification only if that value differs from the owner's lastProgress.
 */
package com.elvavan.cnmeach.common.util;

import com.elvavan.cnmeach.common.util.net.download.ALHttpDownloadTask;

class DownloadProgressRunnable implements Runnable {

	final ApkDownloadCallback owner;
	
	final ALHttpDownloadTask task;
	
	DownloadProgressRunnable(ApkDownloadCallback owner,			
			ALHttpDownloadTask task) {
		this.owner = owner;
		this.task = task;
	}
	
	@Override
	public void run() {
		if (owner.lastProgress != task.getProgress()) {
			
			owner.lastProgress = task.getProgress();
			ApkDownloader.updateProgress(ApkDownloader.appContext, owner.notification, task.getProgress() , task.getFilePath(), task.getFileName());
		}
	}
	
}
