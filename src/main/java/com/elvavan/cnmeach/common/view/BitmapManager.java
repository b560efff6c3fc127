/*
 * A singleton whose cancelDecoding marks a BitmapRequest cancelled and asks BitmapFactory to abort
 * any decode that uses the request's options.
 */
package com.elvavan.cnmeach.common.view;

import android.graphics.BitmapFactory;

/** Keeps track of bitmap decodes so that a screen can cancel its own when it pauses. */
public class BitmapManager {

    /** One decode: its options, and whether it has been cancelled. */
    public static class BitmapRequest {
        public final BitmapFactory.Options options = new BitmapFactory.Options();
        /**
         * volatile so that a decoding thread sees a cancel set from another thread.
         */
        public volatile boolean cancelled;
    }

    private static final BitmapManager INSTANCE = new BitmapManager();

    public static BitmapManager getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("deprecation")
    public void cancelDecoding(BitmapRequest request) {
        request.cancelled = true;
        // Only a decode that uses this same options object is affected.
        request.options.requestCancelDecode();
    }
}
