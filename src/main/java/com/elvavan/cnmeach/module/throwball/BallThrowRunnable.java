/*
 * Starts a throw by projecting start and end to screen pixels and flying the ball image between
 * them for 800 ms; BallThrowEndListener takes over at the end.
 */
package com.elvavan.cnmeach.module.throwball;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;
import com.elvavan.cnmeach.common.anim.ScaleMoveAnimator;
import com.daimajia.androidanimations.library.YoYo;

class BallThrowRunnable implements Runnable {
    final ThrowBallMapActivity activity;
    /**
     * startX is used as latitude and startY as longitude when the LatLng is built.
     */
    final double startX, startY;
    final LatLng endPoint;
    final int index;

    BallThrowRunnable(ThrowBallMapActivity activity, double startX, double startY, LatLng endPoint, int index) {
        this.activity = activity;
        this.startX = startX;
        this.startY = startY;
        this.endPoint = endPoint;
        this.index = index;
    }

    @Override
    public void run() {
        // Projected inside run(), so the pixels match the map as it is when this runs.
        Point start = this.activity.baiduMap.getProjection().toScreenLocation(new LatLng(this.startX, this.startY));
        Point end = this.activity.baiduMap.getProjection().toScreenLocation(this.endPoint);
        this.activity.animBallImage.setVisibility(0);
        YoYo.with(new ScaleMoveAnimator(start.x, start.y, end.x, end.y)).duration(800L).withListener(new BallThrowEndListener(this)).playOn(this.activity.animBallImage);
    }
}
