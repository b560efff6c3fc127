/*
 * Starts an ALHttpUploadTask that posts a file to the audio servlet under the picture-download
 * base URL, and turns the task's events into the two outcomes of UploadCallback; start and
 * progress events are dropped.
 */
package com.elvavan.cnmeach.common.util;

import android.content.Context;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.util.net.upload.ALHttpUploadListener;
import com.elvavan.cnmeach.common.util.net.upload.ALHttpUploadTask;

/**
 * Media upload for chat messages.
 */
public class QiniuUtil {

    /** Hears the end of an upload: the stored file's URL, or a failure. */
    public interface UploadCallback {
        void onUploadSuccess(String url);

        void onUploadFailed();
    }

    /**
     * Uploads the file at filePath to the media server's audio servlet (ALHttpUploadTask); the
     * callback gets the server's answer, the stored file's id, or a failure (also for an empty
     * answer).
     */
    public static void upload(Context context, String filePath, final UploadCallback callback) {
        // The servlet path is appended to the base as is, with no separator added between them.
        String url = App.getPicDownloadUrl(false) + "MediaServerMblove/servlet/AudioServlet";
        new ALHttpUploadTask(context, filePath, url, new ALHttpUploadListener() {
            @Override
            public void onUploadStart(ALHttpUploadTask task) {
            }

            @Override
            public void onUploadError(ALHttpUploadTask task, ALHttpUploadTask.ALHttpUploadErrorCode errorMsg) {
                // Every error code ends in the same failure, and the code itself is not passed on.
                callback.onUploadFailed();
            }

            @Override
            public void onUploadProgress(ALHttpUploadTask task) {
            }

            @Override
            public void onUploadComplete(ALHttpUploadTask task) {
                // Surrounding whitespace is trimmed, and a null or blank reply counts as failure,
                // so success always gets a non-empty string: " abc\n" passes "abc".
                String id = task.getResponse() == null ? "" : task.getResponse().trim();
                if (id.length() == 0) {
                    callback.onUploadFailed();
                } else {
                    callback.onUploadSuccess(id);
                }
            }
        }).execute();
    }
}
