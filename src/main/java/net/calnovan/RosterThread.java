/*
 * Requests the roster on its own thread and passes the listener straight to
 * HttpDataHelper.requestRoster, which is where results go. An exception from that call is only
 * printed here; nothing in this class tells the listener about it.
 */
package net.calnovan;

import com.elvavan.cnmeach.common.util.RosterHelper;

final class RosterThread extends Thread {
    final String userId;
    final String sessionId;
    final String appId;
    final String channel;
    final String rosterType;
    final RosterHelper.Listener listener;

    RosterThread(String userId, String sessionId, String appId, String channel, String rosterType, RosterHelper.Listener listener) {
        this.userId = userId;
        this.sessionId = sessionId;
        this.appId = appId;
        this.channel = channel;
        this.rosterType = rosterType;
        this.listener = listener;
    }

    public void run() {
        try {
            HttpDataHelper.requestRoster(userId, sessionId, appId, channel, rosterType, listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
