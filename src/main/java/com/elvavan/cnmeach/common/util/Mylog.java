/*
 * Static logging helpers that wrap the message in ### markers and write it only when the app's
 * version config enables logs; d writes at info priority through Log.i.
 */
package com.elvavan.cnmeach.common.util;

import android.util.Log;

import com.elvavan.cnmeach.App;

public class Mylog {

    public static boolean debugEnable = true;

    public static void d(String tag, String msg) {
        if (App.mVersionConfig.isShowLog()) {
            Log.i(tag, "### " + msg + " ###");
        }
    }

    public static void w(String tag, String msg) {
        if (App.mVersionConfig.isShowLog()) {
            Log.w(tag, "### " + msg + " ###");
        }
    }

    public static void e(String tag, String msg) {
        if (App.mVersionConfig.isShowLog()) {
            Log.e(tag, "### " + msg + " ###");
        }
    }
}
