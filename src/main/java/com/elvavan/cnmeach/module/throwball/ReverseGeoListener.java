/*
 * Handles the first reverse-geocode result of a throw: stores its formatted address in
 * provinceStr, then reverse-geocodes the map's current location data, whose result
 * ReverseGeoUploadListener turns into the upload.
 */
package com.elvavan.cnmeach.module.throwball;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.orhanobut.logger.Logger;

class ReverseGeoListener implements OnGetGeoCoderResultListener {
    final ThrowBallMapActivity activity;

    ReverseGeoListener(ThrowBallMapActivity activity) {
        this.activity = activity;
    }

    public void onGetGeoCodeResult(GeoCodeResult result) {
    }

    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        Logger.w(this.activity.formatAddress(result));
        // formatAddress runs twice, once for the log and once for the stored value.
        this.activity.provinceStr = this.activity.formatAddress(result);
        GeoCoder coder = GeoCoder.newInstance();
        coder.setOnGetGeoCodeResultListener(new ReverseGeoUploadListener(this));
        // lastLatLng is set before the request so the second listener can read it when its result
        // arrives.
        this.activity.lastLatLng = new LatLng(this.activity.baiduMap.getLocationData().latitude, this.activity.baiduMap.getLocationData().longitude);
        ReverseGeoCodeOption option = (new ReverseGeoCodeOption()).location(this.activity.lastLatLng);
        coder.reverseGeoCode(option);
    }
}
