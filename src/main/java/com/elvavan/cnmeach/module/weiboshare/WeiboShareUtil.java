/*
 * Static helpers for the share screens. They build urls by appending to one site base, give the
 * fixed platform list of the share menu, and provide saveBitmap, which writes a JPEG and reports
 * the outcome to its callback.
 */
package com.elvavan.cnmeach.module.weiboshare;

import android.app.Activity;
import android.graphics.Bitmap;

import com.talrera.common.share.core.ShareManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Helpers of the share screens: the site's share urls, the platforms of the share menu and
 * saving a rendered bitmap to share it as a file.
 */
public class WeiboShareUtil {

    private static final String SITE_URL = "http://www.app-site.example";

    /** Told when a bitmap given to saveBitmap is written, with its path, or could not be. */
    public interface SaveBitmapCallback {
        void onSaveSuccess(String path);

        void onSaveFailed();
    }

    /** The platforms of the share menu (share_active_layout): Weibo, WeChat and Qzone. */
    public static ShareManager.SharePlatform[] getDefaultShareMenuItem(Activity activity) {
        // Builds a new array on each call, so a caller may change it freely.
        return new ShareManager.SharePlatform[] { ShareManager.SharePlatform.sinaweibo,
                ShareManager.SharePlatform.wechat, ShareManager.SharePlatform.qzone };
    }

    /** The page of a user on the site, by the user part of the jid. */
    public static String getUserHomePageUrl(String jid) {
        // The jid is appended as given, with no escaping; a null jid is appended as the text null.
        return SITE_URL + "/user/" + jid;
    }

    /** The app's logo on the site, shared when a share has no image of its own. */
    public static String getMeachLogoImageUrl() {
        return SITE_URL + "/img/logo.png";
    }

    /** Writes the bitmap as a JPEG file at path (its folder is made when missing). */
    public static void saveBitmap(String path, Bitmap bitmap, SaveBitmapCallback callback) {
        // Stays false unless compress succeeds and the stream closes cleanly. So a null path or
        // bitmap, a recycled bitmap, or any I/O failure all end in onSaveFailed.
        boolean saved = false;
        if (path != null && bitmap != null && !bitmap.isRecycled()) {
            File file = new File(path);
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                // The result of mkdirs is not checked. If the folder is still missing, opening the
                // stream throws an IOException and the save is reported as failed.
                dir.mkdirs();
            }
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(file);
                // Uses quality 90 of 100. compress returns false when it cannot write, which also
                // counts as a failure.
                saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                saved = false;
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        // A failed close can leave the file incomplete, so it overrides an earlier
                        // success.
                        saved = false;
                    }
                }
            }
        }
        // The callback runs synchronously on the calling thread and may be null.
        if (callback != null) {
            if (saved) {
                callback.onSaveSuccess(path);
            } else {
                callback.onSaveFailed();
            }
        }
    }
}
