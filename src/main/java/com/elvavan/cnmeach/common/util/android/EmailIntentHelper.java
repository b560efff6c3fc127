/*
 * Looks up the telephony and wifi system services for the device-info helpers, and starts a mail
 * composer through an ACTION_SENDTO intent.
 */
package com.elvavan.cnmeach.common.util.android;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

/**
 * System services for device information, and the mail composer.
 */
public class EmailIntentHelper {

    public static TelephonyManager getTelephonyManager(Context ctx) {
        return (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static WifiManager getWifiManager(Context ctx) {
        // The wifi service is taken from the application context, so the manager holds no
        // reference to an activity.
        return (WifiManager) ctx.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /** Opens a mail app addressed to address; subject and body may be null. */
    public static boolean sendEmail(Activity activity, String address, String subject, String body) {
        // The address is appended to "mailto:" as it is, with no encoding, so it should already be
        // a valid address.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
        if (subject != null) {
            // An extra is added only when given, so a null subject or body leaves that field empty
            // in the composer.
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        if (body != null) {
            intent.putExtra(Intent.EXTRA_TEXT, body);
        }
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            // false means no installed app handles mailto intents; true only means the composer
            // was launched, not that mail was sent.
            return false;
        }
    }
}
