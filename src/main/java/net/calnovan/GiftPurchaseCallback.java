/*
 * Turns the server's answer to a gift request into one UI broadcast. On result code 200 it does
 * one of two things: it forwards the gift over XMPP through the shared TalreraService.adapter and
 * announces a gift sent, or it announces a gift bought into the bag, with the bag list, index and
 * new bag id. Any other code announces failure with that code. The constructor captures the
 * request's context so the asynchronous reply can be tied to its recipient and gift.
 */
package net.calnovan;

import android.content.Intent;
import android.os.Bundle;

import com.elvavan.cnmeach.common.entity.Events;

import java.util.ArrayList;

import net.dalrira.Gifts;
import net.dalrira.HttpResultWrap;
import net.dalrira.HttpSendGiftResult;

class GiftPurchaseCallback implements HttpDataAsynHelper.ResultCallback {
    final TalreraService service;
    final Gifts gifts;
    final String jid;
    final String giftId;
    final boolean isFree;
    final ArrayList bagList;
    final int bagIndex;

    GiftPurchaseCallback(TalreraService service, Gifts gifts, String jid, String giftId, boolean isFree,
            ArrayList bagList, int bagIndex) {
        this.service = service;
        this.gifts = gifts;
        this.jid = jid;
        this.giftId = giftId;
        this.isFree = isFree;
        this.bagList = bagList;
        this.bagIndex = bagIndex;
    }

    @Override
    public void onResult(HttpResultWrap e) {
        Intent intent = new Intent();
        // giftItem starts as the caller's Gifts reference, so setCost below changes that same
        // object.
        Gifts giftItem = gifts;
        HttpSendGiftResult item = (HttpSendGiftResult) e;
        if (e.getResultCode() == 200) {
            // "give" sends the gift directly; otherwise it was bought into the bag
            if ("give".equals(item.getBagtype())) {
                TalreraService.adapter.xmppGiveGift(jid, giftId, isFree);
                intent.setAction(Events.NOTIFY_UI_GIVE_GIFTS_SUCCESS);
                // When the caller passed no Gifts, a new one carrying only giftId is built so the
                // success broadcast still names the gift.
                if (giftItem == null) {
                    giftItem = new Gifts();
                    giftItem.setId(giftId);
                }
                giftItem.setCost(item.getGold());
                intent.putExtra("moneytype", item.getMoneyType());
            } else {
                intent.setAction(Events.NOTIFY_UI_BUY_GIFTS_TO_PACKAGE_SUCCESS);
                intent.putExtra("list", bagList);
                intent.putExtra("index", bagIndex);
                intent.putExtra("bagid", item.getBagid());
            }
        } else {
            intent.setAction(Events.NOTIFY_UI_GIVE_GIFTS_FAIL);
            intent.putExtra("code", e.getResultCode());
        }
        // jid and gift are added on every branch; on failure or a bag purchase, gift is null if
        // none was passed in.
        intent.putExtra("jid", jid);
        intent.putExtra("gift", giftItem);
        service.sendBroadcast(intent);
    }

    @Override
    public void onError(Exception e) {
    }

    @Override
    public void onBundle(Bundle bundle) {
    }
}
