/*
 * Once the reverse geocode returns, sends sendBallReceiveGet with the formatted address, the
 * stored coordinates and pickedBall's id. It shows no progress and ignores forward geocode
 * results.
 */
package com.elvavan.cnmeach.module.throwball;

import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.elvavan.cnmeach.App;

import net.calnovan.IqRequestSender;

class ReverseGeoUploadListener2 implements OnGetGeoCoderResultListener {
    ThrowBallHandler2 handler;
    double latitude;
    double longitude;

    ReverseGeoUploadListener2(ThrowBallHandler2 handler, double latitude, double longitude) {
        this.handler = handler;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // pickedBall is read only when this result arrives, so it must not change between the
        // geocode request and this callback.
        String address = handler.activity.formatAddress(reverseGeoCodeResult);
        // 拾取球的请求发送
        IqRequestSender.sendBallReceiveGet(App.myVcard.getIdFromJid(), handler.activity.pickedBall.getBallid(), "" + latitude, "" + longitude, address);
    }
}
