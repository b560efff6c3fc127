/*
 * Combines an LruCache sized in bitmap bytes with a per-tag record of URLs. remember adds a URL
 * under a tag. clear walks that tag's URLs and removes each one from this cache and, once the
 * ImageLoader singleton is initialised, from its memory cache; it can also drop the tag.
 * recycleBitmaps and releaseTag both simply call clear.
 */
package com.elvavan.cnmeach.common.util.image;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * A memory cache of decoded images keyed by file id, bounded by their byte size. It also keeps
 * which image addresses each screen (its cache tag) loaded, so a closing screen can release them
 * from the image loader's memory cache.
 */
public class ImageCache extends LruCache<String, Bitmap> {

    private final Map<String, Set<String>> tagged = new HashMap<String, Set<String>>();

    public ImageCache(int maxBytes) {
        super(maxBytes);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        // getByteCount makes maxBytes a byte budget. For example, a 100 by 100 ARGB_8888 bitmap
        // counts as 40000.
        return value.getByteCount();
    }

    /** Notes that the screen with this tag shows the image at url. */
    public synchronized void remember(String tag, String url) {
        // A null tag or url is ignored rather than stored, so null never becomes a key in tagged.
        if (tag == null || url == null) {
            return;
        }
        Set<String> urls = tagged.get(tag);
        if (urls == null) {
            urls = new HashSet<String>();
            tagged.put(tag, urls);
        }
        urls.add(url);
    }

    /** Drops the tag's images from the memory caches; forget also forgets the tag. */
    public synchronized void clear(boolean forget, String tag) {
        // An unknown or null tag finds no set, so clear does nothing.
        Set<String> urls = tagged.get(tag);
        if (urls == null) {
            return;
        }
        for (String url : urls) {
            remove(url);
            // Skipped until the ImageLoader has been initialised, so clearing also works before
            // the loader is set up.
            if (ImageLoader.getInstance().isInited()) {
                MemoryCacheUtils.removeFromCache(url, ImageLoader.getInstance().getMemoryCache());
            }
        }
        // With forget false the tag's URLs stay listed, so a later clear removes the same URLs
        // again.
        if (forget) {
            tagged.remove(tag);
        }
    }

    public void recycleBitmaps(boolean forget, String tag) {
        clear(forget, tag);
    }

    public void releaseTag(boolean forget, String tag) {
        clear(forget, tag);
    }
}
