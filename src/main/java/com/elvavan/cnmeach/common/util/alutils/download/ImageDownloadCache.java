/*
 * Starts downloads through DownloadUtil while refusing a path already in flight, relays each
 * callback to one optional listener, and reports every finish or failure by broadcast. A path is
 * marked before DownloadUtil is called and unmarked in onDownloadFinish or onDownloadFail, so one
 * of those callbacks must arrive before the path can be downloaded again. On success, a bitmap is
 * set on any view held for the key.
 */
package com.elvavan.cnmeach.common.util.alutils.download;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.util.BitmapUtil;
import com.elvavan.cnmeach.common.util.net.download.ALHttpDownloadTask;
import com.elvavan.cnmeach.common.util.net.download.DownloadCallback;
import com.elvavan.cnmeach.common.util.net.download.DownloadUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class ImageDownloadCache implements DownloadCallback {

    /**
     * Static, so it is shared by all instances, including ones made with the public constructor;
     * the check and the mark happen inside one synchronized download call.
     */
    private static ArrayList<String> downloadingPaths = new ArrayList<String>();

    /**
     * Keyed by the broadcast key; notifyFinished reads the entry and removes it after every finish
     * or failure.
     */
    private HashMap<String, View> viewsByKey = new HashMap<String, View>();

    /**
     * At most one listener; setListener replaces it, and null stops relaying.
     */
    private DownloadCallback listener;

    private static ImageDownloadCache instance;

    /**
     * Lazy and unsynchronized.
     */
    public static ImageDownloadCache getInstance() {
        if (instance == null) {
            instance = new ImageDownloadCache();
        }
        return instance;
    }

    private final String photoServletPath = "/MediaServerMblove/servlet/Proxy/PhotoServlet/";
    private final String audioServletPath = "/MediaServerMblove/servlet/Proxy/AudioServlet/";

    public void setListener(DownloadCallback callback) {
        this.listener = callback;
    }

    public ImageDownloadCache() {
    }

    /**
     * localDownloadDir is passed where downloadMedia passes the built URL and serves as the
     * in-flight key; savedFileName is passed both as the file name and as the last argument.
     */
    public synchronized void downloadImage(Context ctx, String localDownloadDir, String savedFileName,
            boolean isPicInPic) {
        if (TextUtils.isEmpty(localDownloadDir))
            return;

        // true picks App.ICON_PATH, false picks App.AUDIO_PATH.
        String downloadDir = this.pathFor(isPicInPic);

        if (!this.isDownloadable(localDownloadDir)) {
            return;
        }
        markDownloading(localDownloadDir);
        DownloadUtil.download(ctx, localDownloadDir, downloadDir, savedFileName, this, savedFileName);
    }

    public synchronized void downloadMedia(Context ctx, String picId, boolean isPicInPic) {
        String baseUrl = buildBaseUrl(picId, isPicInPic);
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }
        String downloadDir = this.pathFor(isPicInPic);
        // E.g. picId 42 with isPicInPic true yields the photo servlet URL ending in
        // PhotoServlet/42, saved as 42 under ICON_PATH.
        String remotePath = baseUrl + picId;

        if (!this.isDownloadable(remotePath)) {
            return;
        }
        markDownloading(remotePath);
        DownloadUtil.download(ctx, remotePath, downloadDir, picId, this, picId);
    }

    @Override
    public void onUpdateProcess(ALHttpDownloadTask task) {
        if (this.listener != null) {
            this.listener.onUpdateProcess(task);
        }
    }

    @Override
    public void onDownloadFinish(ALHttpDownloadTask task) {
        // Assumes task.getUrl() is the same string that was marked; otherwise the path stays blocked.
        unmarkDownloading(task.getUrl(), true);
        // The path is already unmarked when the listener runs, so the listener can request the
        // same path again at once.
        if (this.listener != null) {
            this.listener.onDownloadFinish(task);
        }
        notifyFinished(task, true);
    }

    @Override
    public void onPreDownload(String downloadUri) {
        if (this.listener != null) {
            this.listener.onPreDownload(downloadUri);
        }
    }

    @Override
    public void onDownloadFail(ALHttpDownloadTask.ALHttpDownloadErrorCode errorCode, String downloadUri, ALHttpDownloadTask task) {
        // Failure unmarks by downloadUri, and the broadcast goes out before the listener hears of
        // it, the reverse of the finish order.
        unmarkDownloading(downloadUri, false);
        notifyFinished(task, false);
        if (this.listener != null) {
            this.listener.onDownloadFail(errorCode, downloadUri, task);
        }
    }

    /**
     * Unsynchronized read, so the answer can change before a later download call; those calls
     * check again under the lock.
     */
    public boolean isDownloadable(String localDownloadDir) {
        return notDownloading(localDownloadDir);
    }

    private void removeView(String key) {
        this.viewsByKey.remove(key);
    }

    private View getView(String key) {
        return this.viewsByKey.get(key);
    }

    private synchronized void markDownloading(String localDownloadDir) {
        this.downloadingPaths.add(localDownloadDir);
    }

    private synchronized void unmarkDownloading(String localDownloadDir,
                                                boolean success) {
        this.downloadingPaths.remove(localDownloadDir);
    }

    private boolean notDownloading(String localDownloadDir) {
        return !this.downloadingPaths.contains(localDownloadDir);
    }

    private void notifyFinished(ALHttpDownloadTask task, boolean isDone) {
        Intent intent = new Intent();
        // The broadcast key is task.getTag(), falling back to task.getUrl() when empty, e.g. the remote URL.
        String key = task.getTag();
        Bitmap downloaded = null;

        if (TextUtils.isEmpty(key)) {
            key = task.getUrl();
        }

        // A bitmap is decoded only on success with a view waiting, from the file named by key
        // under ICON_PATH; otherwise the bitmap extra is null.
        if (isDone && this.getView(key) != null) {
            View view = this.getView(key);
            downloaded = BitmapUtil.decodeBitmap(App.ICON_PATH,key);
            if (downloaded != null)
                view.setBackgroundDrawable(new BitmapDrawable(downloaded));
        }

        intent.putExtra("fileId", key);
        intent.putExtra("bitmap", downloaded);
        intent.putExtra("path", task.getFilePath());
        intent.setAction(Events.NOTIFY_UI_DOWNLOAD_FINISH);
        intent.putExtra("isDone", isDone);
        App.ctx.sendBroadcast(intent);
        // The view entry is dropped after every notice, success or not, so each view is used once.
        this.removeView(key);
    }

    private String buildBaseUrl(String picId, boolean isPicInPic) {
        String mediaServerIp;
        String mediaServerPort;

        // Without serverInfo, a built-in host and port 8080 are used.
        if (App.serverInfo == null) {
            mediaServerIp = "img1.media-server.example";
            mediaServerPort = "8080";
        } else {
            mediaServerIp = App.serverInfo.getMediaServerIp();
            mediaServerPort = App.serverInfo.getMediaServerPort();
        }
        // false selects the audio servlet and true the photo servlet, matching the local directory
        // pathFor picks.
        if (!isPicInPic)
            return "http://" + mediaServerIp + ":" + mediaServerPort
                    + this.audioServletPath;
        else {
            return "http://" + mediaServerIp + ":"
                    + mediaServerPort + this.photoServletPath;
        }

    }

    private String pathFor(boolean isPicInPic) {
        return isPicInPic ? App.ICON_PATH
                : App.AUDIO_PATH;
    }
}
