/*
 * Answers whether a package is installed by asking the PackageManager for its package info.
 */
package com.elvavan.cnmeach.common.util.apk;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Questions about other installed apps.
 */
public class ApkUtils {

    /** True when the app packageName is installed. */
    public static boolean isInstalled(Context context, String packageName) {
        // getPackageInfo throws NameNotFoundException for an unknown package, so the exception
        // itself is the "not installed" answer. Flag 0 asks for no extra details.
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
