/*
 * Every load method comes down to toUrl then show: toUrl turns a file id into a download address
 * or keeps a full URL, and show hands it with display options to the shared ImageLoader. options
 * builds those options from a corner radius and cache flags. The methods that take a cache tag
 * also record the URL in App's bitmap cache through remember before loading; the others skip that
 * step.
 */
package com.elvavan.cnmeach.common.view.cacheimage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.elvavan.cnmeach.App;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * An ImageView that shows a picture of the media server, or any http URL, through Universal Image
 * Loader, which keeps it in its memory and disk caches. A file id is turned into the media
 * server's download address; a full URL is loaded as it is. The cache tag of the load calls names
 * the screen the picture belongs to: App's bitmap cache notes it, so the screen can release its pictures.
 */
public class NetworkedCacheableImageView extends ImageView {

    /** Told about the steps of a load, as Universal Image Loader reports them. */
    public interface ImageLoadListener extends ImageLoadingListener {
    }

    public NetworkedCacheableImageView(Context context) {
        super(context);
    }

    public NetworkedCacheableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NetworkedCacheableImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Loads a file id or URL with the default caches. */
    public void loadImage(String fileId) {
        // Full-size address, memory and disk caching, no rounding, no cache tag.
        loadImage(fileId, false, 0, null);
    }

    /** Loads with the given options; null options keep the defaults. */
    public void loadImage(String fileId, DisplayImageOptions options) {
        // Does not record the URL under any tag and always uses the full-size address.
        show(toUrl(fileId, false), options);
    }

    /** Loads a file id; thumb picks the thumbnail address, corners above 0 round the picture. */
    public void loadImage(String fileId, boolean thumb, float corners, String cacheTag) {
        // toUrl runs twice with the same arguments, so the noted URL and the loaded one match.
        remember(cacheTag, toUrl(fileId, thumb));
        show(toUrl(fileId, thumb), options(corners, true, true));
    }

    public void loadImage(String fileId, float corners, boolean thumb, DisplayImageOptions options) {
        // Clones the given options and only swaps in a rounded displayer; with corners at 0 or
        // below they are used unchanged.
        show(toUrl(fileId, thumb), corners > 0
                ? new DisplayImageOptions.Builder().cloneFrom(options).displayer(new RoundedBitmapDisplayer((int) corners)).build()
                : options);
    }

    /** As loadImage, without keeping the bitmap in the memory cache when noMemoryCache is set. */
    public void loadImage(String fileId, boolean thumb, boolean noMemoryCache, int corners, String cacheTag) {
        remember(cacheTag, toUrl(fileId, thumb));
        // Memory caching is the opposite of noMemoryCache; disk caching stays on.
        show(toUrl(fileId, thumb), options(corners, !noMemoryCache, true));
    }

    public void loadImage(String fileId, boolean thumb, int corners, String cacheTag, boolean noMemoryCache,
            boolean onDisk) {
        remember(cacheTag, toUrl(fileId, thumb));
        show(toUrl(fileId, thumb), options(corners, !noMemoryCache, onDisk));
    }

    /** Loads a picture that is given by URL, or by file id. */
    public void loadNetworkImage(String url, boolean thumb, int corners, String cacheTag) {
        // Same as loadImage with these arguments, since toUrl keeps any string containing "://" as
        // it is.
        loadImage(url, thumb, corners, cacheTag);
    }

    /** reset clears the picture shown before while the new one loads. */
    public void loadImageWithOptions(String fileId, boolean thumb, int corners, String cacheTag,
            boolean noMemoryCache, boolean reset, boolean onDisk) {
        remember(cacheTag, toUrl(fileId, thumb));
        // Starts from the same options as the other tagged loads and only adds
        // resetViewBeforeLoading.
        show(toUrl(fileId, thumb), new DisplayImageOptions.Builder().cloneFrom(options(corners, !noMemoryCache, onDisk))
                .resetViewBeforeLoading(reset).build());
    }

    public void displayImage(String fileId, DisplayImageOptions options) {
        show(toUrl(fileId, false), options);
    }

    private static DisplayImageOptions options(float corners, boolean inMemory, boolean onDisk) {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder().cacheInMemory(inMemory)
                .cacheOnDisk(onDisk);
        if (corners > 0) {
            // The radius is truncated to whole pixels, so 2.7 becomes 2.
            builder.displayer(new RoundedBitmapDisplayer((int) corners));
        }
        return builder.build();
    }

    /** A full URL stays; a file id gets the media server's address in front of its bare form. */
    static String toUrl(String fileId, boolean thumb) {
        // Null or empty input yields a null URL, which is still passed on to the loader.
        if (fileId == null || fileId.length() == 0) {
            return null;
        }
        if (fileId.contains("://")) {
            return fileId;
        }
        // Example: thumb true and id "abc" give App.getPicDownloadUrl(true) followed by
        // App.getBareFileId("abc").
        return App.getPicDownloadUrl(thumb) + App.getBareFileId(fileId);
    }

    /** Notes the picture under the screen's cache tag in App's bitmap cache. */
    private void remember(String cacheTag, String url) {
        // Skipped when the application is not App, so such contexts load without the URL being
        // noted.
        if (getContext().getApplicationContext() instanceof App) {
            App.getApplication(getContext()).getBitmapCache().remember(cacheTag, url);
        }
    }

    private void show(String url, DisplayImageOptions options) {
        ImageLoader loader = ImageLoader.getInstance();
        // Null options leave the loader's configured defaults in force.
        if (options == null) {
            loader.displayImage(url, this);
        } else {
            loader.displayImage(url, this, options);
        }
    }
}
