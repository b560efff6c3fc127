/*
 * Receives the second reverse-geocode result, stores it in cityStr and sends the throw request
 * with the location, cityStr, the touch point and provinceStr.
 */
package com.elvavan.cnmeach.module.throwball;

import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.elvavan.cnmeach.App;
import com.orhanobut.logger.Logger;

import net.calnovan.IqRequestSender;

class ReverseGeoUploadListener implements OnGetGeoCoderResultListener {
    final ReverseGeoListener parent;

    ReverseGeoUploadListener(ReverseGeoListener parent) {
        this.parent = parent;
    }

    public void onGetGeoCodeResult(GeoCodeResult result) {
    }

    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        Logger.w(this.parent.activity.formatAddress(result));

        try {
            this.parent.activity.cityStr = this.parent.activity.formatAddress(result);
            // Coordinates become strings by concatenation with ""; the id comes from the user's
            // jid and the last argument is empty.
            IqRequestSender.sendBallThrow(App.myVcard.getIdFromJid(), this.parent.activity.lastLatLng.latitude + "", this.parent.activity.lastLatLng.longitude + "", this.parent.activity.cityStr, this.parent.activity.touchLatLng.latitude + "", this.parent.activity.touchLatLng.longitude + "", this.parent.activity.provinceStr, "");
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }
}
