/*
 * Answers connectivity questions by reading the active NetworkInfo from ConnectivityManager. The
 * helper fetches it, and both public checks treat a null result as offline.
 */
package com.elvavan.cnmeach.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo2(context);
        return info != null && info.isConnected()
                && (info.getType() == ConnectivityManager.TYPE_WIFI);
    }

    /** True when any network is connected. */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo2(context);
        return info != null && info.isConnected();
    }

    static NetworkInfo getActiveNetworkInfo2(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active.
        return connectivity.getActiveNetworkInfo();
    }
}
