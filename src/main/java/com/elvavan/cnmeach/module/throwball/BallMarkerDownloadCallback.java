/*
 * Adds a marker for a nearby ball once its icon has downloaded, unless the activity is in throw
 * mode by then, and caches the icon descriptor by file id. A failed download adds nothing.
 */
package com.elvavan.cnmeach.module.throwball;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.talrera.lib.http.DownloadCallbackAdapter;

class BallMarkerDownloadCallback extends DownloadCallbackAdapter {
    final ThrowBallMapActivity activity;
    final Ball ball;

    BallMarkerDownloadCallback(ThrowBallMapActivity activity, Ball ball) {
        this.activity = activity;
        this.ball = ball;
    }

    @Override
    public void onError(Exception e) {
    }

    @Override
    public void onSuccess(String filePath) {
        if (!this.activity.isInThrowMode()) {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            this.activity.iconCache.put(this.ball.fileid, BitmapDescriptorFactory.fromBitmap(bitmap));
            // lat and lng are strings, so non-numeric values throw NumberFormatException here; the
            // 0.5 anchors centre the icon on the point.
            MarkerOptions options = (new MarkerOptions()).position(new LatLng(Double.parseDouble(this.ball.lat), Double.parseDouble(this.ball.lng))).icon(BitmapDescriptorFactory.fromBitmap(bitmap)).anchor(0.5F, 0.5F).perspective(false);
            Bundle bundle = new Bundle();
            // The ball rides in the marker's extra info so marker handlers can read it back.
            bundle.putSerializable("ball", this.ball);
            options.extraInfo(bundle);
            Marker marker = (Marker) this.activity.baiduMap.addOverlay(options);
            marker.setPerspective(false);
        }

    }
}
