/*
 * Handles the server reply to sending a gift. On result code 200 it forwards the gift over XMPP
 * through TalreraService.adapter, fills in the cost and money type from the reply, and broadcasts
 * success. Otherwise, or when the request throws, it broadcasts failure. Each broadcast carries
 * the recipient jid and the gift.
 */
package net.calnovan;

import android.content.Intent;
import android.os.Bundle;

import com.elvavan.cnmeach.common.entity.Events;

import net.dalrira.Gifts;
import net.dalrira.HttpResultWrap;
import net.dalrira.HttpSendGiftResult;

class GiveGiftCallback implements HttpDataAsynHelper.ResultCallback {
    final TalreraService service;
    final Gifts gifts;
    final String jid;
    final String giftId;
    final boolean isFree;

    GiveGiftCallback(TalreraService service, Gifts gifts, String jid, String giftId, boolean isFree) {
        this.service = service;
        this.gifts = gifts;
        this.jid = jid;
        this.giftId = giftId;
        this.isFree = isFree;
    }

    @Override
    public void onResult(HttpResultWrap e) {
        Intent intent = new Intent();
        Gifts giftItem = gifts;
        HttpSendGiftResult item = (HttpSendGiftResult) e;
        if (e.getResultCode() == 200) {
            TalreraService.adapter.xmppGiveGift(jid, giftId, isFree);
            intent.setAction(Events.NOTIFY_UI_GIVE_GIFTS_SUCCESS);
            // Without a caller-supplied Gifts, a new one holding only giftId receives the cost, so
            // the broadcast still identifies the gift.
            if (giftItem == null) {
                giftItem = new Gifts();
                giftItem.setId(giftId);
            }
            giftItem.setCost(item.getGold());
            intent.putExtra("moneytype", item.getMoneyType());
        } else {
            intent.setAction(Events.NOTIFY_UI_GIVE_GIFTS_FAIL);
            intent.putExtra("code", e.getResultCode());
        }
        intent.putExtra("jid", jid);
        intent.putExtra("gift", giftItem);
        service.sendBroadcast(intent);
    }

    @Override
    public void onError(Exception e) {
        // Unlike a non-200 reply, this failure carries no code extra and sends the original gifts,
        // which may be null.
        Intent intent = new Intent();
        intent.setAction(Events.NOTIFY_UI_GIVE_GIFTS_FAIL);
        intent.putExtra("jid", jid);
        intent.putExtra("gift", gifts);
        service.sendBroadcast(intent);
    }

    @Override
    public void onBundle(Bundle bundle) {
    }
}
