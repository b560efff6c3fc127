/*
 * Requests a rank list on a background thread from the given RankData, type, period and user id.
 * Success reaches the callback through onBundle rather than onResult, with the RankData stored as
 * a Serializable under the key "result". An exception goes to onError, and with a null callback
 * the outcome is dropped.
 */
package net.calnovan;

import android.os.Bundle;

import net.dalrira.RankData;

final class RankListThread extends Thread {
    final RankData rankData;
    final String rankType;
    final String rankPeriod;
    final String userId;
    final HttpDataAsynHelper.ResultCallback callback;

    RankListThread(RankData rankData, String rankType, String rankPeriod, String userId, HttpDataAsynHelper.ResultCallback callback) {
        this.rankData = rankData;
        this.rankType = rankType;
        this.rankPeriod = rankPeriod;
        this.userId = userId;
        this.callback = callback;
    }

    public void run() {
        RankData result;
        try {
            result = HttpDataHelper.requestRankList(rankData, rankType, rankPeriod, userId);
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(e);
            }
            return;
        }
        if (callback != null) {
            // Receivers must read the result with the "result" key from the bundle.
            Bundle bundle = new Bundle();
            bundle.putSerializable("result", result);
            callback.onBundle(bundle);
        }
    }
}
