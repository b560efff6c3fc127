/*
 * Forwards the result of the HTTP request to the activity's uiHandler, so the lists are updated on
 * that handler's thread and not in the callback.
 */
package com.elvavan.cnmeach.module.game;

import android.os.Message;

import com.talrera.lib.http.HttpCallbackAdapter;
import com.talrera.lib.http.HttpResponse;

import net.dalrira.GameCenter;

/**
 * Answer of the game list request (GAMECENTER_REQUEST_URL): the game center is handed to the
 * screen's handler (message 1); a failure is message 2.
 */
class GameCenterCallback extends HttpCallbackAdapter<GameCenter> {
    final GameCenterActivity activity;

    GameCenterCallback(GameCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HttpResponse<GameCenter> response) {
        // The GameCenter goes out as msg.obj and may be null; GameCenterHandler checks for that.
        Message.obtain(activity.uiHandler, 1, response.getResult()).sendToTarget();
    }

    @Override
    public void onFailure(Exception e, int responseCode) {
        // The failure message carries no data, and the handler only ends the loading progress for
        // it.
        activity.uiHandler.sendEmptyMessage(2);
    }
}
