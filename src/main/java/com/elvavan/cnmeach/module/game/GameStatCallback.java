/*
 * Uses GameNotifyReadBean as its result type, like the notice-read callback, and logs the same
 * way: the code of the answer, -1 when there is no result, or the response code on failure.
 */
package com.elvavan.cnmeach.module.game;

import com.elvavan.cnmeach.common.util.DebugLog;
import com.talrera.lib.http.HttpCallbackAdapter;
import com.talrera.lib.http.HttpResponse;

import net.dalrira.GameNotifyReadBean;

/** Answer of a game click count; only logged. */
class GameStatCallback extends HttpCallbackAdapter<GameNotifyReadBean> {
    final GameCenterActivity activity;

    GameStatCallback(GameCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HttpResponse<GameNotifyReadBean> response) {
        // Nothing is retried or shown to the user in either case.
        DebugLog.debug("game click counted: " + (response.getResult() == null ? -1 : response.getResult().getCode()));
    }

    @Override
    public void onFailure(Exception e, int responseCode) {
        DebugLog.debug("game click count failed: " + responseCode);
    }
}
