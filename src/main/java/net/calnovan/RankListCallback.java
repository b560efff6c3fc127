/*
 * Delivers a rank list to the UI. When the HTTP helper hands over a Bundle, the RankData stored
 * under "result" is broadcast with the NOITFY_UI_RANK_LIST action as the "list" extra. Results and
 * errors take no action.
 */
package net.calnovan;

import android.content.Intent;
import android.os.Bundle;

import com.elvavan.cnmeach.common.entity.Events;

import net.dalrira.HttpResultWrap;
import net.dalrira.RankData;

class RankListCallback implements HttpDataAsynHelper.ResultCallback {
    final TalreraService service;

    RankListCallback(TalreraService service) {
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
        // getSerializable returns null when "result" is absent; casting null succeeds, so the
        // broadcast then carries a null list.
        RankData rankList = (RankData) bundle.getSerializable("result");
        Intent rankIntent = new Intent(Events.NOITFY_UI_RANK_LIST);
        rankIntent.putExtra("list", rankList);
        service.sendBroadcast(rankIntent);
    }
}
