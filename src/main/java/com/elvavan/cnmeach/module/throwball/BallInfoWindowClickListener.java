/*
 * Opens the ball record screen when a ball's map info window is tapped, passing the ball given at
 * construction as the "ball" extra through the activity's own start method.
 */
package com.elvavan.cnmeach.module.throwball;

import android.content.Intent;

import com.baidu.mapapi.map.InfoWindow;

class BallInfoWindowClickListener implements InfoWindow.OnInfoWindowClickListener {

   ThrowBallMapActivity activity;
    Ball data;
    BallInfoWindowClickListener(ThrowBallMapActivity activity, Ball data){
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onInfoWindowClick() {
        Intent intent = new Intent(activity, BallRecordActivity.class);
        intent.putExtra("ball", data);
        activity.startMyActivity(intent);
    }
}
