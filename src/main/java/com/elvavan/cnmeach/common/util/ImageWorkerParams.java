/*
 * A plain holder that ImageWorkerCallback receives, carrying the loaded bitmap.
 */
package com.elvavan.cnmeach.common.util;

import android.graphics.Bitmap;

/**
 * The result of an image load: bm is null when it failed.
 */
public class ImageWorkerParams {

    public Bitmap bm;
}
