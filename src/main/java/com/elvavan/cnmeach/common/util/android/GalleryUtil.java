/*
 * Copies an existing image file into the media store and asks the media scanner to index the file,
 * so the picture shows up in the gallery.
 */
package com.elvavan.cnmeach.common.util.android;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Puts a saved picture into the system gallery.
 */
public class GalleryUtil {

    /** Inserts the image file into the media store under title; null when it fails. */
    public static String saveImageToGallery(Context context, String path, String title) {
        // Returns null early for a missing file, so insertImage is only called on a path that
        // exists.
        if (path == null || !new File(path).exists()) {
            return null;
        }
        try {
            // insertImage returns the new content URI as a string, or null when the insert fails;
            // that value is passed back as it is.
            String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), path, title, title);
            // The scan broadcast is for the original path; the store entry from insertImage is a
            // separate copy.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
            return uri;
        } catch (FileNotFoundException e) {
            // Reached when the file vanishes between the exists() check and the insert.
            return null;
        }
    }
}
