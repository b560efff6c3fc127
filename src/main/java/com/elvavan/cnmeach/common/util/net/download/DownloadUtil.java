/*
 * Builds the task, checks the network, and only then hands the task to a fixed pool of three
 * threads, so at most three downloads run at once and the rest queue. The task is returned in
 * either case so the caller can keep it, for example to read its progress.
 */
package com.elvavan.cnmeach.common.util.net.download;

import android.content.Context;

import com.elvavan.cnmeach.common.util.NetworkUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Starts ALHttpDownloadTasks on a small background pool.
 */
public class DownloadUtil {

    private static final ExecutorService POOL = Executors.newFixedThreadPool(3);

    /** Downloads url into dir/fileName (null: the URL's last segment); the task's tag is null. */
    public static ALHttpDownloadTask download(Context ctx, String url, String dir, String fileName,
            DownloadCallback callback) {
        return download(ctx, url, dir, fileName, callback, null);
    }

    /**
     * Downloads url into dir/fileName, tagging the task with tag. Without a network the callback
     * hears AL_HTTP_DOWNLOAD_TYPE_ERROR_NO_INTENET_CONNECTION at once.
     */
    public static ALHttpDownloadTask download(Context ctx, String url, String dir, String fileName,
            DownloadCallback callback, String tag) {
        ALHttpDownloadTask task = new ALHttpDownloadTask(url, dir, fileName, tag, callback);
        // A null context skips the network check and always queues the task. When the check fails,
        // onDownloadFail runs at once on the calling thread rather than being posted, and
        // onPreDownload is never called.
        if (ctx != null && !NetworkUtil.isNetworkAvailable(ctx)) {
            if (callback != null) {
                callback.onDownloadFail(ALHttpDownloadTask.ALHttpDownloadErrorCode.AL_HTTP_DOWNLOAD_TYPE_ERROR_NO_INTENET_CONNECTION,
                        url, task);
            }
            return task;
        }
        POOL.execute(task);
        return task;
    }
}
