/*
 * Holds an error code and message from DownloadTask and passes them to the task's callback when
 * the main handler runs it.
 */
package com.talrera.lib.appupdate.business;

class ErrorRunnable implements Runnable {

    final DownloadTask task;
    final int code;
    final String message;

    ErrorRunnable(DownloadTask task, int code, String message){
        this.task = task;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        task.callback.onUpdateError(code, message);
    }
}
