/*
 * Runs a job on a new worker thread while a modal progress dialog is up, and passes bitmap scaling
 * and stream closing to BitmapUtil. The dialog is created on the calling thread. It is dismissed
 * on the handler's thread once the job finishes or throws.
 */
package com.elvavan.cnmeach.common.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;

import java.io.Closeable;

/**
 * Helpers of the crop screen: a background job behind a progress dialog, and bitmap fitting.
 */
public class ImageUtil {

    /**
     * Shows a progress dialog with title and message, runs job on a new thread, then dismisses
     * the dialog through handler.
     */
    public static void startBackgroundJob(Activity activity, String title, String message,
            final Runnable job, final Handler handler) {
        // The last two arguments make the dialog indeterminate and not cancelable, so the user
        // cannot close it while the job runs; this has to be called on the main thread.
        final ProgressDialog dialog = ProgressDialog.show(activity, title, message, true, false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    job.run();
                } finally {
                    // handler should run on the main looper, since the dialog must be dismissed on
                    // the thread that owns its window.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Skipped when the dialog has already closed.
                            if (dialog.isShowing()) {
                                try {
                                    dialog.dismiss();
                                } catch (IllegalArgumentException ignored) {
                                    // the window is already gone with its activity
                                }
                            }
                        }
                    });
                }
            }
        }).start();
    }

    /** See {@link BitmapUtil#scaleBitmap}. */
    public static Bitmap transform(Matrix scaler, Bitmap source, int targetWidth, int targetHeight,
            boolean scaleUp) {
        return BitmapUtil.scaleBitmap(scaler, source, targetWidth, targetHeight, scaleUp);
    }

    public static void closeSilently(Closeable c) {
        BitmapUtil.closeSilently(c);
    }
}
