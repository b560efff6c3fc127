/*
 * Tells the task's callback that the download is starting, once the main handler runs it.
 */
package com.talrera.lib.appupdate.business;

class UpdateStartRunnable implements Runnable {

    final DownloadTask task;

    UpdateStartRunnable(DownloadTask task){
        this.task = task;
    }

    @Override
    public void run() {
        task.callback.onUpdateStart();
    }
}
