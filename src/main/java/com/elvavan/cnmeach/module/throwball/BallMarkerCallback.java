/*
 * Turns a downloaded ball icon into a map marker and caches its descriptor by file id, falling
 * back to the float icon on failure. With hideLater set, the new marker's info window is shown for
 * 3 s.
 */
package com.elvavan.cnmeach.module.throwball;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.talrera.lib.http.DownloadCallbackAdapter;

class BallMarkerCallback extends DownloadCallbackAdapter {
    final Bitmap bitmap;
    final Ball ball;
    final ThrowBallMapActivity activity;
    final boolean hideLater;

    BallMarkerCallback(ThrowBallMapActivity activity, Bitmap bitmap, Ball ball, boolean hideLater) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.ball = ball;
        this.hideLater = hideLater;
    }

    @Override
    public void onError(Exception e) {
        // The fallback path does not call showBallInfoWindow or schedule a hide, whatever
        // hideLater holds.
        this.activity.createBallMarker(this.activity.floatIcon.getBitmap(), this.bitmap, this.ball);
    }

    @Override
    public void onSuccess(String filePath) {
        Bitmap decoded = BitmapFactory.decodeFile(filePath);
        if (decoded == null) {
            onError(null);
            return;
        }
        // The mutable ARGB_8888 copy, not the decoded original, becomes the marker icon.
        Bitmap icon = decoded.copy(Bitmap.Config.ARGB_8888, true);
        this.activity.iconCache.put(this.ball.fileid, BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeFile(filePath)));
        Marker marker = this.activity.createBallMarker(icon, this.bitmap, this.ball);
        if (this.hideLater) {
            // Clearing every pending callback stops an earlier hide timer from closing this new
            // window early.
            this.activity.delayHandler.removeCallbacksAndMessages(null);
            this.activity.showBallInfoWindow(marker, this.ball);
            this.activity.delayHandler.postDelayed(new HideInfoWindowDelayRunnable(this), 3000L);
        }

    }
}
