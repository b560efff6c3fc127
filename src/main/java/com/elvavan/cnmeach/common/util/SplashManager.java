/*
 * Keeps the splash image on disk and stores its version and path in App.settings. A caller checks
 * updateSplashVersion and, when it reports a new version, calls downloadSplash. The download
 * completes through the DownloadCallback methods, which copy the file into place and record its
 * path. The downloading flag lets this object start only one download at a time, and either
 * completion callback clears it.
 */
package com.elvavan.cnmeach.common.util;

import android.content.SharedPreferences;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.util.FileUtil2;
import com.elvavan.cnmeach.common.util.net.download.ALHttpDownloadTask;
import com.elvavan.cnmeach.common.util.net.download.DownloadCallback;
import com.elvavan.cnmeach.common.util.net.download.DownloadUtil;

public class SplashManager implements DownloadCallback {
    private final String tag = "ALSplashManager";
    private final String tmpSuffix = "_tmp";
    private final String splashFileName = "splash";
    private static SplashManager instance;
    /**
     * Set once a download has been handed to DownloadUtil, and cleared in onDownloadFinish or
     * onDownloadFail.
     */
    private boolean downloading = false;

    public SplashManager() {
    }

    public static SplashManager getInstance() {
        if (instance == null) {
            instance = new SplashManager();
        }
        return instance;
    }

    public void saveSplashPath(String path) {
        if (App.settings != null) {
            SharedPreferences.Editor editor = App.settings.edit();
            editor.putString("splash_path", path);
            editor.commit();
        }
    }

    public void saveSplashVersion(String version) {
        if (App.settings != null) {
            SharedPreferences.Editor editor = App.settings.edit();
            editor.putString("splash_ver", version);
            editor.commit();
        }
    }

    public String getSplashVersion() {
        // Unlike the save methods, this does not check App.settings for null, so settings must be
        // loaded before it is called.
        return App.settings.getString("splash_ver", "");
    }

    /**
     * Returns true and stores version only when it differs from the saved one. For example, a
     * saved "" and a call with "3" returns true, and a second call with "3" returns false.
     */
    public boolean updateSplashVersion(String version) {
        if (!getSplashVersion().equals(version)) {
            saveSplashVersion(version);
            return true;
        }
        return false;
    }

    public synchronized void downloadSplash(String url) {
        // While a download is in flight, further calls return without starting another.
        if (downloading) {
            return;
        }else{
            String downloadUrl = "";
            // Both branches build base + "/android/" + language + "/" + height + "/" + width, so a
            // base of x or x/ both give x/android/LANG/H/W.
            if (url.endsWith("/")) {
                downloadUrl = url + "android/" + App.getCurrentLanguage() + "/" +App.screen_height + "/" + App.screen_width;
            }else{
                downloadUrl = url + "/android/" + App.getCurrentLanguage() + "/" +App.screen_height + "/" + App.screen_width;
            }

            String desPath = App.SPLASH_PATH;
            // The old splash file is deleted before the download starts. Until onDownloadFinish
            // copies a new one, no file exists at that path, even though splash_path may still
            // name it.
            FileUtil2.deleteFile(desPath + splashFileName);
            String splashTmpPath = splashFileName + tmpSuffix;
            DownloadUtil.download(App.ctx, downloadUrl, desPath, null, this);
            downloading = true;
        }
    }

    @Override
    public void onPreDownload(String originalUrl) {

    }

    @Override
    public void onUpdateProcess(ALHttpDownloadTask task) {

    }

    @Override
    public void onDownloadFinish(ALHttpDownloadTask task) {
        downloading = false;
        String srcFilePath = task.getFilePath();
        
        // SPLASH_PATH is joined to the file name with no separator added, so it must already end
        // with one.
        String desFilePath = App.SPLASH_PATH + splashFileName;
        boolean copyOk = FileUtil2.copyFile(srcFilePath, desFilePath);

        // The path is saved only if the copy reports success and the file is then found at the
        // destination.
        if (copyOk && FileUtil2.fileExists(desFilePath)) {
            saveSplashPath(App.SPLASH_PATH + splashFileName);
        }
    }

    @Override
    public void onDownloadFail(ALHttpDownloadTask.ALHttpDownloadErrorCode code, String message, ALHttpDownloadTask task) {
        downloading = false;
        // Clearing the saved version makes the next updateSplashVersion call report a change
        // again, so a failed download gets retried.
        saveSplashVersion("");
    }
}
