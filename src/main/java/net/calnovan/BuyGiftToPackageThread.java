/*
 * Sends a buy-gift-to-package request on a background thread and reports back through the result
 * callback. If the request throws, the callback gets onError with the exception; otherwise it gets
 * onResult with the returned result. With a null callback the outcome is dropped.
 */
package net.calnovan;

import net.dalrira.HttpSendGiftResult;
import net.dalrira.SendGiftHttpRqWrap;

final class BuyGiftToPackageThread extends Thread {
    final SendGiftHttpRqWrap request;
    final HttpDataAsynHelper.ResultCallback callback;

    BuyGiftToPackageThread(SendGiftHttpRqWrap request, HttpDataAsynHelper.ResultCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    public void run() {
        HttpSendGiftResult result;
        try {
            result = HttpDataHelper.requestBuyGiftToPackage(request);
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(e);
            }
            // Returning here means each run calls exactly one of onError or onResult.
            return;
        }
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
