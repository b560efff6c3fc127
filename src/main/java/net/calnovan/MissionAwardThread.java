/*
 * Requests a mission award on a background thread. The returned GetMissionAwardResult goes to the
 * callback's onResult and an exception to onError. A null callback drops the outcome.
 */
package net.calnovan;

import net.dalrira.GetMissionAwardResult;
import net.dalrira.MissionAwardHttpRqWrap;

final class MissionAwardThread extends Thread {
    final MissionAwardHttpRqWrap request;
    final HttpDataAsynHelper.ResultCallback callback;

    MissionAwardThread(MissionAwardHttpRqWrap request, HttpDataAsynHelper.ResultCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    public void run() {
        GetMissionAwardResult result;
        try {
            result = HttpDataHelper.requestNewMissonAward(request);
        } catch (Exception e) {
            // The stack trace is printed only when a callback is present; with a null callback a
            // failure leaves no trace.
            if (callback != null) {
                callback.onError(e);
                e.printStackTrace();
            }
            return;
        }
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
