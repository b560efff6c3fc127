/*
 * Passes recharge information to the UI. The UPPayInfo stored under "result" in the handed Bundle
 * is broadcast with the NOTIFY_UI_UPPAY_UPLOAD_RECHARGE_INFO action as the "uppinfo" extra.
 */
package net.calnovan;

import android.content.Intent;
import android.os.Bundle;

import com.elvavan.cnmeach.common.entity.Events;

import net.dalrira.HttpResultWrap;
import net.dalrira.UPPayInfo;

class UPPayInfoCallback implements HttpDataAsynHelper.ResultCallback {
    final TalreraService service;

    UPPayInfoCallback(TalreraService service) {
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
        // A Bundle without "result" yields null, which the cast lets through into the broadcast.
        UPPayInfo info = (UPPayInfo) bundle.getSerializable("result");
        Intent intent = new Intent(Events.NOTIFY_UI_UPPAY_UPLOAD_RECHARGE_INFO);
        intent.putExtra("uppinfo", info);
        service.sendBroadcast(intent);
    }
}
