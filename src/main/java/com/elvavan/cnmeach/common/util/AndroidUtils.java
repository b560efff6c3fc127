/*
 * Builds an intent that opens the system package installer for an APK file.
 */
package com.elvavan.cnmeach.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Intents to the system's own screens.
 */
public class AndroidUtils {

    /** The package installer for the APK at filePath, or null when there is no such file. */
    public static Intent getInstallIntent(Context context, String filePath) {
        if (filePath == null) {
            return null;
        }
        File apk = new File(filePath);
        // A directory, or a path that does not exist, fails isFile and so gives null.
        if (!apk.isFile()) {
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        // NEW_TASK lets the intent be started from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
