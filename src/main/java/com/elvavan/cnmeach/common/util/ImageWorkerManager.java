/*
 * Holds only the callback type through which a finished image load hands back its
 * ImageWorkerParams.
 */
package com.elvavan.cnmeach.common.util;

/**
 * Background image loading: the loaded image comes back through ImageWorkerCallback.
 */
public class ImageWorkerManager {

    /** Hears a finished load; may be called off the main thread. */
    public interface ImageWorkerCallback {
        void iwCallback(ImageWorkerParams params);
    }
}
