/*
 * The task is passed back so a listener can read its url, tag, file path and progress.
 */
package com.elvavan.cnmeach.common.util.net.download;

/**
 * Hears an ALHttpDownloadTask; every call comes on the main thread.
 */
public interface DownloadCallback {

    void onPreDownload(String url);

    void onUpdateProcess(ALHttpDownloadTask task);

    void onDownloadFinish(ALHttpDownloadTask task);

    void onDownloadFail(ALHttpDownloadTask.ALHttpDownloadErrorCode errorCode, String url, ALHttpDownloadTask task);
}
