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
        // A Looper is prepared before the upload; it is asked to quit after it, so loop() returns
        // and this pool thread goes back to the pool.
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
        HttpUploadUtil.uploadFile(url, filePath, userName, headers);
        Looper.myLooper().quit();
        Looper.loop();
    }
}
