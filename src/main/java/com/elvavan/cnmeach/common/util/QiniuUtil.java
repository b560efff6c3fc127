package com.elvavan.cnmeach.common.util;

/**
 * Media upload for chat messages.
 */
public class QiniuUtil {

    /** Hears the end of an upload: the stored file's URL, or a failure. */
    public interface UploadCallback {
        void onUploadSuccess(String url);

        void onUploadFailed();
    }
}
