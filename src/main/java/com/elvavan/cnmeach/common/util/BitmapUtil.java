/*
 * Static helpers that decode image files at a reduced size, stretch, round or centre-crop bitmaps,
 * and close streams quietly. decodeSampledBitmapFromFile first reads only the image size, picks a
 * power-of-two sample with calculateInSampleSize, then decodes through decodeFile. scaleBitmap
 * either pads a small source onto a target-sized canvas or scales it to cover the target and crops
 * the centre, freeing any intermediate bitmap it made.
 */
package com.elvavan.cnmeach.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;

import com.elvavan.cnmeach.App;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

/**
 * Decoding, scaling and shaping of bitmaps.
 */
public class BitmapUtil {

    /** The cached image dir + fileName, or null when it is not there or can't be decoded. */
    public static Bitmap decodeBitmap(String dir, String fileName) {
        if (dir == null || StringUtil.isEmpty(fileName)) {
            return null;
        }
        // The cached file's path comes from App, and the image is decoded at full size.
        return decodeFile(App.getLocalFileByFileId(dir, fileName), 1);
    }

    /** Decodes a file at 1/sampleSize of its size; null when it is missing or not an image. */
    public static Bitmap decodeFile(String path, int sampleSize) {
        if (path == null || !new File(path).exists()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Sample sizes below 1, such as 0 or negative values, are treated as 1.
        options.inSampleSize = Math.max(1, sampleSize);
        try {
            return BitmapFactory.decodeFile(path, options);
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    /** The largest power-of-two sample size that keeps the image at least reqWidth x reqHeight. */
    public static int calculateInSampleSize(int width, int height, int reqWidth, int reqHeight) {
        int sampleSize = 1;
        if (reqWidth <= 0 || reqHeight <= 0) {
            return sampleSize;
        }
        // The sample doubles while both halved sides still reach the request. For 4000x3000 and a
        // request of 1000x700: 2 gives 2000x1500, which fits; 4 gives 1000x750, which fits; 8
        // gives 500, which is below 1000, so the loop stops and the result is 4.
        while (width / (sampleSize * 2) >= reqWidth && height / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    /** Decodes a file sampled down to about reqWidth x reqHeight. */
    public static Bitmap decodeSampledBitmapFromFile(String path, int reqWidth, int reqHeight) {
        if (path == null || !new File(path).exists()) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // loaded.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        return decodeFile(path, calculateInSampleSize(bounds.outWidth, bounds.outHeight, reqWidth, reqHeight));
    }

    /** A drawable of a drawable resource, for pages that recycle it later. */
    public static BitmapDrawable createBitmapDrawable(int resId) {
        Bitmap bitmap = BitmapFactory.decodeResource(App.ctx.getResources(), resId);
        return new BitmapDrawable(App.ctx.getResources(), bitmap);
    }

    /** The bitmap stretched to width x height. */
    public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
        Matrix matrix = new Matrix();
        // Each axis is scaled on its own, so the aspect ratio is not kept.
        matrix.postScale((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** The bitmap with its corners rounded by radius pixels. */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float radius) {
        // ARGB_8888 keeps an alpha channel, so the cut-off corners stay transparent.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(new RectF(rect), radius, radius, paint);
        // SRC_IN keeps the bitmap's pixels only where the rounded rectangle was painted.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * Scales source so that it covers targetWidth x targetHeight, then crops the centre to that
     * size. A source smaller than the target is only enlarged when scaleUp is set; else it is
     * centred on a target-sized bitmap. May return source itself when nothing changes.
     */
    public static Bitmap scaleBitmap(Matrix scaler, Bitmap source, int targetWidth, int targetHeight,
            boolean scaleUp) {
        int srcW = source.getWidth();
        int srcH = source.getHeight();
        if (!scaleUp && (srcW < targetWidth || srcH < targetHeight)) {
            Bitmap out = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(out);
            // For a 100x300 source and a 200x200 target: left is 0 and top is 50, so src is
            // (0,50,100,250). Then dstX is 50 and dstY is 0, so dst is (50,0,150,200) and the
            // strip is centred with no scaling.
            int left = Math.max(0, (srcW - targetWidth) / 2);
            int top = Math.max(0, (srcH - targetHeight) / 2);
            Rect src = new Rect(left, top, left + Math.min(targetWidth, srcW), top + Math.min(targetHeight, srcH));
            int dstX = (targetWidth - src.width()) / 2;
            int dstY = (targetHeight - src.height()) / 2;
            Rect dst = new Rect(dstX, dstY, targetWidth - dstX, targetHeight - dstY);
            canvas.drawBitmap(source, src, dst, null);
            return out;
        }
        // Taking the larger ratio makes both sides cover the target. For 400x300 into 200x200, the
        // scale is max(0.5, 0.667), which gives about 267x200, and the crop then takes x = 33 and
        // y = 0.
        float scale = Math.max((float) targetWidth / srcW, (float) targetHeight / srcH);
        // A caller's matrix is reused, but setScale overwrites whatever it held before.
        Matrix matrix = scaler != null ? scaler : new Matrix();
        Bitmap scaled = source;
        if (scale != 1f) {
            matrix.setScale(scale, scale);
            scaled = Bitmap.createBitmap(source, 0, 0, srcW, srcH, matrix, true);
        }
        int x = Math.max(0, (scaled.getWidth() - targetWidth) / 2);
        int y = Math.max(0, (scaled.getHeight() - targetHeight) / 2);
        // When the scaled bitmap already matches the target exactly, it is returned uncropped,
        // which may be the source itself.
        if (x == 0 && y == 0 && scaled.getWidth() == targetWidth && scaled.getHeight() == targetHeight) {
            return scaled;
        }
        // The min calls keep the crop inside the scaled bitmap when float rounding leaves it a
        // pixel short of the target.
        Bitmap cropped = Bitmap.createBitmap(scaled, x, y, Math.min(targetWidth, scaled.getWidth()),
                Math.min(targetHeight, scaled.getHeight()));
        // Only the intermediate scaled bitmap is freed; the caller's source and the returned
        // bitmap are never recycled here.
        if (scaled != source && scaled != cropped) {
            scaled.recycle();
        }
        return cropped;
    }

    public static void closeSilently(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            // Any IOException from close is ignored, and a null argument is allowed.
            c.close();
        } catch (IOException ignored) {
        }
    }
}
