/*
 * Sends a gift on a background thread. The returned HttpSendGiftResult goes to the callback's
 * onResult and any exception to onError. A null callback means the outcome is dropped.
 */
package net.calnovan;

import net.dalrira.HttpSendGiftResult;
import net.dalrira.SendGiftHttpRqWrap;

final class SendGiftThread extends Thread {
    final SendGiftHttpRqWrap request;
    final HttpDataAsynHelper.ResultCallback callback;

    SendGiftThread(SendGiftHttpRqWrap request, HttpDataAsynHelper.ResultCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    public void run() {
        HttpSendGiftResult result;
        try {
            result = HttpDataHelper.requestSendGift(request);
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(e);
            }
            // Returning here keeps the callback to one notification per run.
            return;
        }
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
