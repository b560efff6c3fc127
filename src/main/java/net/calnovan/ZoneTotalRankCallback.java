/*
 * Broadcasts the zone total rank list. The RankData found under "result" in the Bundle from the
 * HTTP helper goes out with the NOTIFY_UI_ZONE_TOTAL_RANK_LIST action as the "list" extra. Results
 * and errors take no action.
 */
package net.calnovan;

import android.content.Intent;
import android.os.Bundle;

import com.elvavan.cnmeach.common.entity.Events;

import net.dalrira.HttpResultWrap;
import net.dalrira.RankData;

class ZoneTotalRankCallback implements HttpDataAsynHelper.ResultCallback {
    final TalreraService service;

    ZoneTotalRankCallback(TalreraService service) {
        this.service = service;
    }

    @Override
    public void onResult(HttpResultWrap e) {
    }

    @Override
    public void onError(Exception e) {
    }

    @Override
    public void onBundle(Bundle bundle) {
        // When the Bundle has no "result", getSerializable gives null and the broadcast carries a
        // null list.
        RankData rankDataList = (RankData) bundle.getSerializable("result");
        Intent rankDataIntent = new Intent(Events.NOTIFY_UI_ZONE_TOTAL_RANK_LIST);
        rankDataIntent.putExtra("list", rankDataList);
        service.sendBroadcast(rankDataIntent);
    }
}
