/*
 * When run, hands the downloaded file to the task's callback. DownloadTask posts it to the
 * main-thread handler.
 */
package com.talrera.lib.appupdate.business;

import java.io.File;

class CompleteRunnable implements Runnable {

    final DownloadTask task;
    final File file;

    CompleteRunnable(DownloadTask task, File file){
        this.task = task;
        this.file = file;
    }

    @Override
    public void run() {
        task.callback.onUpdateComplete(file);
    }
}
