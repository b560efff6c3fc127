/*
 * Sends a buy-privilege request on a background thread. An exception from the request goes to the
 * callback's onError and the returned BuyPrivilegeResult goes to onResult. Both are skipped when
 * the callback is null.
 */
package net.calnovan;

import net.dalrira.BuyPrivilegeHttpRqWrap;
import net.dalrira.BuyPrivilegeResult;

final class BuyPrivilegeThread extends Thread {
    final BuyPrivilegeHttpRqWrap request;
    final HttpDataAsynHelper.ResultCallback callback;

    BuyPrivilegeThread(BuyPrivilegeHttpRqWrap request, HttpDataAsynHelper.ResultCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    public void run() {
        BuyPrivilegeResult result;
        try {
            result = HttpDataHelper.requestBuyPrivilege(request);
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(e);
            }
            // Returning after the error keeps onResult from also being called for the same run.
            return;
        }
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
