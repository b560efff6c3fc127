/*
 * Posted progress job for ApkDownloadListener that updates the notification with its stored
 * percentage, unless that equals the owner's lastProgress.
 */
package com.elvavan.cnmeach.common.util;

class ProgressRunnable implements Runnable {

	final ApkDownloadListener owner;
	
	final int progress;
	
	ProgressRunnable(ApkDownloadListener owner, int progress) {
		this.owner = owner;
		this.progress = progress;
	}
	
	@Override
	public void run() {
		if (owner.lastProgress != progress) {
			
			owner.lastProgress = progress;
			
			ApkDownloader.updateProgress(ApkDownloader.appContext, owner.notification, progress, "", "");
		}
		
	}
	
}
