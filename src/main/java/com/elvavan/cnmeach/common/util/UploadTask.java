package com.elvavan.cnmeach.common.util;

import android.os.Looper;

import java.util.Map;

/**
 * Runs one upload on a pool thread.
 */
final class UploadTask implements Runnable {
    final String url;
    final String filePath;
    final String userName;
    final Map headers;

    UploadTask(String url, String filePath, String userName, Map headers) {
        this.url = url;
        this.filePath = filePath;
        this.userName = userName;
        this.headers = headers;
    }

    @Override
    public void run() {
        // A Looper is prepared before the upload, and loop() afterwards blocks this pool thread
        // forever, so it is never returned to the pool.
        Looper.prepare();
        HttpUploadUtil.uploadFile(url, filePath, userName, headers);
        Looper.loop();
    }
}
