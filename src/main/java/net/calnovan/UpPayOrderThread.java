/*
 * Uploads a UPPay order on a background thread. The returned UPPayInfo reaches the callback
 * through onBundle as a Serializable under "result", and an exception through onError. Nothing is
 * reported when the callback is null.
 */
package net.calnovan;

import android.os.Bundle;

import net.dalrira.UPPayInfo;

final class UpPayOrderThread extends Thread {
    final UPPayInfo payInfo;
    final HttpDataAsynHelper.ResultCallback callback;

    UpPayOrderThread(UPPayInfo payInfo, HttpDataAsynHelper.ResultCallback callback) {
        this.payInfo = payInfo;
        this.callback = callback;
    }

    public void run() {
        UPPayInfo result;
        try {
            result = HttpDataHelper.requestUPPayUploadUPPayOrder(payInfo);
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(e);
            }
            return;
        }
        if (callback != null) {
            // Delivered in a Bundle, so the receiver reads it by the "result" key instead of
            // getting it through onResult.
            Bundle bundle = new Bundle();
            bundle.putSerializable("result", result);
            callback.onBundle(bundle);
        }
    }
}
