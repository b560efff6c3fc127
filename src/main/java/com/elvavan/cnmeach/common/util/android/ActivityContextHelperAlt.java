/*
 * Returns the distribution channel string from MutiChannelConfig, unchanged.
 */
package com.elvavan.cnmeach.common.util.android;

import android.content.Context;

import com.elvavan.cnmeach.common.util.MutiChannelConfig;

/**
 * The install's distribution channel, sent with the device id on activation.
 */
public class ActivityContextHelperAlt {

    public static String getValue(Context ctx) {
        // Passes the context straight through; any null handling is up to MutiChannelConfig.
        return MutiChannelConfig.getChannel(ctx);
    }
}
