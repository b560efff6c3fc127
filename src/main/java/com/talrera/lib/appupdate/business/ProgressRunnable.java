/*
 * Captures the downloaded and total byte counts when it is posted. Each progress event therefore
 * delivers the values from its own moment, not later ones.
 */
package com.talrera.lib.appupdate.business;

class ProgressRunnable implements Runnable {

    final DownloadTask task;
    final long downloadedBytes;
    final long totalBytes;

    ProgressRunnable(DownloadTask task, long downloadedBytes, long totalBytes){
        this.task = task;
        this.downloadedBytes = downloadedBytes;
        this.totalBytes = totalBytes;
    }

    @Override
    public void run() {
        task.callback.onUpdateProgress(downloadedBytes, totalBytes);
    }
}
