/*
 * Receives the reverse geocode started for a system ball pick-up. It shows the loading progress,
 * then sends sendBallReceiveGet with the formatted address, the constructor's coordinates and
 * pickedBall's id.
 */
package com.elvavan.cnmeach.module.throwball;

import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.elvavan.cnmeach.App;

import net.calnovan.IqRequestSender;

/**
 * 地址反查完成后显示进度框并发送请求
 */
class ReverseGeoLoadingListener implements OnGetGeoCoderResultListener {

    ThrowBallHandler2 handler;
    double latitude;
    double longitude;

    ReverseGeoLoadingListener(ThrowBallHandler2 handler, double latitude, double longitude){
        this.handler = handler;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // The coordinates are those captured when the geocode was requested, not re-read from the
        // map, so the request matches the address looked up.
        String address = handler.activity.formatAddress(reverseGeoCodeResult);
        handler.activity.showLoadingProgress();
        // 拾取球的请求发送
        IqRequestSender.sendBallReceiveGet(App.myVcard.getIdFromJid(), handler.activity.pickedBall.getBallid(), "" + latitude, "" + longitude, address);
    }
}
