package com.elvavan.cnmeach.common.util.image;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * A memory cache of decoded images keyed by file id, bounded by their byte size.
 */
public class ImageCache extends LruCache<String, Bitmap> {

    public ImageCache(int maxBytes) {
        super(maxBytes);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getByteCount();
    }
}
