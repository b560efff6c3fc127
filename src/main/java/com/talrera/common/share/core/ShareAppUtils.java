/*
 * Checks whether an app is installed by scanning the installed-package list for one exact package
 * name, and can show a centered toast asking the user to install it. The three checks differ only
 * in the package name and the message resource. Each returns true on the first match, and shows
 * the toast only when nothing matches and showToast is true.
 */
package com.talrera.common.share.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.widget.Toast;

import com.talrera.common.R;

import java.util.List;

public class ShareAppUtils {

    public static boolean isQqInstalled(Context context, boolean showToast) {
        PackageManager packageManager = context.getPackageManager();
        // Fetches every installed package with no extra flags; the linear scan grows with the
        // number of installed apps.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        // A null list counts as not installed.
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        if (showToast)
            showToast(context, context.getString(R.string.please_installed_qq));

        return false;
    }

    public static boolean isWeixinInstalled(Context context, boolean showToast) {
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        if (showToast)
            showToast(context, context.getString(R.string.please_installed_weixin));

        return false;
    }

    public static boolean isWeiboInstalled(Context context, boolean showToast) {
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.sina.weibo")) {
                    return true;
                }
            }
        }
        if (showToast)
            showToast(context, context.getString(R.string.please_installed_sina_weibo));

        return false;
    }

    public static void showToast(Context context, String message) {
        try {
            // The toast is created with empty text, and the message is set after the gravity.
            Toast toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
            toast.setText(message);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
