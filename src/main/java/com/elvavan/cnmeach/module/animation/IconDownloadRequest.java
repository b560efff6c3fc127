/*
 * Fetches one file over HTTP on its own thread and reports the outcome as a broadcast. send
 * reduces the id with App.getBareFileId, falls back to App.ICON_PATH when no folder is given, and
 * lets the boolean from download pick the answer's action. download streams the body into a
 * sibling ".part" file and reaches the final name only by renaming that file once the body is
 * complete.
 */
package com.elvavan.cnmeach.module.animation;

import android.content.Intent;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.entity.Events;

import net.calnovan.ServiceRequest;
import net.calnovan.TalreraService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The service's download of a picture from the media server (Events.ACTION_REQUEST_DOWNLOAD_ICON_FROM_MEDIA_SERVER
 * with the extras fileid, viewid and path): App.getNetImgPath(fileid) is saved as path + fileid,
 * then NOTIFY_UI_DOWNLOAD_ICON_SUCCESS (or _FAIL) is broadcast with the same fileid and viewid.
 */
public class IconDownloadRequest extends ServiceRequest {

    public IconDownloadRequest() {
        super("media:download", null, null);
    }

    @Override
    public void send(final TalreraService service, final Intent request) {
        // download can block for up to the two 30-second timeouts, so it runs off the caller's
        // thread, and the broadcast is sent from that thread.
        new Thread() {
            @Override
            public void run() {
                // The answer's fileid is this bare id, not the raw extra.
                String fileId = App.getBareFileId(request.getStringExtra("fileid"));
                String dir = request.getStringExtra("path");
                Intent answer = new Intent(download(fileId, dir == null ? App.ICON_PATH : dir)
                        ? Events.NOTIFY_UI_DOWNLOAD_ICON_SUCCESS : Events.NOTIFY_UI_DOWNLOAD_ICON_FAIL);
                answer.putExtra("fileid", fileId);
                answer.putExtra("viewid", request.getStringExtra("viewid"));
                service.sendBroadcast(answer);
            }
        }.start();
    }

    /** Saves the media server's file of the id as dir + fileId; false when it could not be had. */
    public static boolean download(String fileId, String dir) {
        if (fileId == null || fileId.length() == 0) {
            return false;
        }
        // dir is joined by plain concatenation, so it must end with a separator: "/icons/" and
        // "a1" give "/icons/a1" and the temporary "/icons/a1.part".
        File target = new File(dir + fileId);
        File part = new File(target.getPath() + ".part");
        HttpURLConnection con = null;
        try {
            con = (HttpURLConnection) new URL(App.getNetImgPath(fileId)).openConnection();
            con.setConnectTimeout(30000);
            con.setReadTimeout(30000);
            // Any status other than 200 returns false before any folder or file is made.
            if (con.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            target.getParentFile().mkdirs();
            InputStream in = con.getInputStream();
            OutputStream out = new FileOutputStream(part);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
                in.close();
            }
            // An empty body counts as a failure; otherwise the result is whether the rename
            // succeeded.
            return part.length() > 0 && part.renameTo(target);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // Runs on every return path, the early ones included.
            if (con != null) {
                con.disconnect();
            }
        }
    }
}
