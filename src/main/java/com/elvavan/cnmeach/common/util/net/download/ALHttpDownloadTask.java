/*
 * Runs on a pool thread. It posts onPreDownload, opens the connection with 20-second timeouts,
 * checks for a 2xx answer and enough free space, and copies the body into fileName.tmp while
 * posting onUpdateProcess on each whole-percent change. It then replaces the target by renaming
 * the temporary file. Each path through run that ends normally or with an IOException posts either
 * onDownloadFinish or onDownloadFail to the main thread, and the finally block closes the streams,
 * deletes any leftover .tmp file and disconnects.
 */
package com.elvavan.cnmeach.common.util.net.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one URL into dir/fileName over HTTP. The file is written under a ".tmp" name and
 * renamed when complete, so a half-written file is never taken for a cached one. Progress and
 * the result go to the DownloadCallback on the main thread.
 */
public class ALHttpDownloadTask implements Runnable {

    /**
     * Two codes cover every reported failure: network and HTTP problems map to the first, and
     * folder, space, file-creation and rename problems map to the second.
     */
    public enum ALHttpDownloadErrorCode {
        /** The server could not be reached or the transfer broke off. */
        AL_HTTP_DOWNLOAD_TYPE_ERROR_NO_INTENET_CONNECTION,
        /** The folder can't be written or has too little room. */
        AL_HTTP_DOWNLOAD_TYPE_ERROR_EXTENAL_STORAGE_OUT_OF_RANGE
    }

    /**
     * Used for both the connect and read timeouts, in milliseconds.
     */
    static final int TIMEOUT_MS = 20000;

    /**
     * Shared by all tasks and created on the first post, under the class lock.
     */
    private static Handler mainHandler;

    private final String url;
    private final String dir;
    private final String fileName;
    private final String tag;
    private final DownloadCallback callback;
    /**
     * Written by the worker and read on the main thread through getProgress, hence volatile. It
     * rises only on whole-percent changes, and for a body of unknown length it stays 0 until it
     * jumps to 100 at the end.
     */
    private volatile int progress;

    public ALHttpDownloadTask(String url, String dir, String fileName, String tag, DownloadCallback callback) {
        this.url = url;
        this.dir = dir;
        this.fileName = fileName != null && fileName.length() > 0 ? fileName : nameFromUrl(url);
        this.tag = tag;
        this.callback = callback;
    }

    /** The last path segment of url without its query, or "download" when there is none. */
    static String nameFromUrl(String url) {
        String path = url == null ? "" : url;
        int q = path.indexOf('?');
        if (q >= 0) {
            path = path.substring(0, q);
        }
        while (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        int slash = path.lastIndexOf('/');
        String name = slash >= 0 ? path.substring(slash + 1) : path;
        return name.length() == 0 || name.contains(":") ? "download" : name;
    }

    public String getUrl() {
        return url;
    }

    public String getTag() {
        return tag;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return new File(dir, fileName).getAbsolutePath();
    }

    /** Percent done, 0 to 100. */
    public int getProgress() {
        return progress;
    }

    @Override
    public void run() {
        // onPreDownload is posted, so it reaches the main thread later, possibly after the worker
        // has moved on.
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onPreDownload(url);
                }
            }
        });
        File folder = new File(dir);
        // The result of mkdirs is ignored; whether the folder exists is checked with isDirectory
        // after connecting.
        folder.mkdirs();
        File target = new File(folder, fileName);
        // Writing under a separate .tmp name means an interrupted or failed copy never leaves a
        // partial file at the target path.
        File tmp = new File(folder, fileName + ".tmp");
        HttpURLConnection conn = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            // Any status outside 200–299, such as 404 or 304, is reported as the connection error.
            if (conn.getResponseCode() / 100 != 2) {
                fail(ALHttpDownloadErrorCode.AL_HTTP_DOWNLOAD_TYPE_ERROR_NO_INTENET_CONNECTION);
                return;
            }
            // getContentLength gives -1 when the server sends no length, and then both the space
            // check and the percent updates are skipped.
            long total = conn.getContentLength();
            // For example, a 5,000,000-byte body with 4,000,000 bytes usable fails here, before
            // any data is read.
            if (!folder.isDirectory() || (total > 0 && folder.getUsableSpace() < total)) {
                fail(ALHttpDownloadErrorCode.AL_HTTP_DOWNLOAD_TYPE_ERROR_EXTENAL_STORAGE_OUT_OF_RANGE);
                return;
            }
            in = conn.getInputStream();
            // Caught here so that a file that can't be created is reported as a storage failure,
            // not as the connection error the outer catch would give.
            try {
                out = new FileOutputStream(tmp);
            } catch (IOException e) {
                fail(ALHttpDownloadErrorCode.AL_HTTP_DOWNLOAD_TYPE_ERROR_EXTENAL_STORAGE_OUT_OF_RANGE);
                return;
            }
            byte[] buffer = new byte[8192];
            long done = 0;
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                if (total > 0) {
                    // done is a long, so done * 100 can't overflow for large files. For example,
                    // 3,000 of 8,000 bytes gives 37.
                    int percent = (int) (done * 100 / total);
                    // Posting only on a change limits updates to at most 100, however many reads
                    // there are.
                    if (percent != progress) {
                        progress = percent;
                        postProgress();
                    }
                }
            }
            // Closed before the rename so every byte is written out and the file released. out is
            // set to null so the finally block does not close it again.
            out.close();
            out = null;
            // The old file is removed first because renameTo may fail when the target already
            // exists.
            target.delete();
            if (!tmp.renameTo(target)) {
                fail(ALHttpDownloadErrorCode.AL_HTTP_DOWNLOAD_TYPE_ERROR_EXTENAL_STORAGE_OUT_OF_RANGE);
                return;
            }
            // Set to 100 even when the length was unknown and no progress was ever posted.
            progress = 100;
            post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onDownloadFinish(ALHttpDownloadTask.this);
                    }
                }
            });
        } catch (IOException e) {
            // Any IOException not handled above, including timeouts and malformed URLs, is
            // reported as the connection error.
            fail(ALHttpDownloadErrorCode.AL_HTTP_DOWNLOAD_TYPE_ERROR_NO_INTENET_CONNECTION);
        } finally {
            close(in);
            close(out);
            // After a successful rename tmp no longer exists, so this only removes partial copies.
            tmp.delete();
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void postProgress() {
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onUpdateProcess(ALHttpDownloadTask.this);
                }
            }
        });
    }

    /**
     * Like the other posts, this checks callback on the main thread, so a task with a null
     * callback runs silently.
     */
    private void fail(final ALHttpDownloadErrorCode code) {
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onDownloadFail(code, url, ALHttpDownloadTask.this);
                }
            }
        });
    }

    /**
     * Close errors are swallowed so that a failure closing one stream can't skip the rest of the
     * cleanup.
     */
    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static synchronized void post(Runnable r) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(r);
    }
}
