/*
 * Reads the device identifier: the telephony IMEI first, then the secure Android id as a fallback.
 * Neither method returns null.
 */
package com.elvavan.cnmeach.common.util.android;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * The device's id, for the server's per-device requests.
 */
public class ActivityContextHelper {

    /** The IMEI, or "" when the phone service gives none (or may not be read). */
    public static String getImei(Context ctx) {
        String imei = null;
        try {
            // The manager comes from EmailIntentHelper; on a device without telephony it may be
            // null, and then the result is "".
            TelephonyManager tm = EmailIntentHelper.getTelephonyManager(ctx);
            if (tm != null) {
                imei = tm.getDeviceId();
            }
        } catch (SecurityException e) {
            imei = null;
        }
        return imei == null ? "" : imei;
    }

    /** The IMEI, or the Android id when there is no IMEI. */
    public static String getValue(Context ctx) {
        String id = getImei(ctx);
        // "" from getImei triggers the fallback, so a device with no IMEI still gets an id.
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // Settings.Secure.getString may return null; it is turned into "" so callers never see
        // null.
        return id == null ? "" : id;
    }
}
