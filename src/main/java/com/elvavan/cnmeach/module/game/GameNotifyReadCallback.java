/*
 * Writes the answer's code to the debug log, or -1 when the answer has no parsed result; a failure
 * logs the HTTP response code instead, and no state is changed.
 */
package com.elvavan.cnmeach.module.game;

import com.elvavan.cnmeach.common.util.DebugLog;
import com.talrera.lib.http.HttpCallbackAdapter;
import com.talrera.lib.http.HttpResponse;

import net.dalrira.GameNotifyReadBean;

/** Answer of marking the notice that opened the game center as read; only logged. */
class GameNotifyReadCallback extends HttpCallbackAdapter<GameNotifyReadBean> {
    final GameCenterActivity activity;

    GameNotifyReadCallback(GameCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HttpResponse<GameNotifyReadBean> response) {
        // -1 marks a null result in this log line.
        DebugLog.debug("game notice read: " + (response.getResult() == null ? -1 : response.getResult().getCode()));
    }

    @Override
    public void onFailure(Exception e, int responseCode) {
        // Only the response code is logged, and the exception is not logged.
        DebugLog.debug("game notice read failed: " + responseCode);
    }
}
