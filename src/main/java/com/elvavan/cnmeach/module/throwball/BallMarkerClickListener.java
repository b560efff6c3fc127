/*
 * Handles taps on ball markers, whose extra bundle holds the ball and an ismyball flag. For the
 * user's own ball it toggles the info window; for any other ball it sends a pick-up request. In
 * both branches the tapped marker and ball are stored in the activity's tempMarker and pickedBall
 * fields.
 */
package com.elvavan.cnmeach.module.throwball;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;

import net.calnovan.IqRequestSender;

class BallMarkerClickListener implements BaiduMap.OnMarkerClickListener {

    ThrowBallMapActivity activity;
    BallMarkerClickListener(ThrowBallMapActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // A marker without a bundle carries no ball, so an error dialog is shown and the tap is
        // reported as unhandled.
        if (marker.getExtraInfo() == null) {
            // 弹框告知拾取球异常
            activity.showAlertDialog(activity.getString(R.string.dialog_pick_throwball_error_110), activity.getString(R.string.dialog_know));
            return false;
        }
        activity.tempMarker = marker;
        Ball data = (Ball) marker.getExtraInfo().getSerializable("ball");

        boolean myBall = marker.getExtraInfo().getBoolean("ismyball");
        if (myBall) {
            // 如果当前操作的是自己抛的球，则不做拾取
            if(data == activity.pickedBall){
                // 如果点击的是已经被选中的球，则取消选中
                activity.baiduMap.hideInfoWindow();
                activity.pickedBall = null;
                return true;
            }
            // 创建InfoWindow展示的view
            activity.showBallInfoWindow(marker, data);
            // Storing the ball here lets the next tap on the same marker reach the deselect branch
            // above.
            activity.pickedBall = (Ball) marker.getExtraInfo().getSerializable("ball");
        } else {
            // 拾取不是自己抛的球

            activity.pickedBall = (Ball) marker.getExtraInfo().getSerializable("ball");
            // 显示加载进度
            activity.showLoadingProgress();
            // 拾取球的请求发送
            IqRequestSender.sendBallReceive(App.myVcard.getIdFromJid(), activity.pickedBall.getBallid());
        }

        return true;
    }
}
