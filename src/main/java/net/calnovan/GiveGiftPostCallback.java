/*
 * Callback that wraps each HTTP result in a GiveGiftPostRunnable and posts it to
 * service.mainHandler. The success or failure broadcasts are therefore built on that handler's
 * thread, not the thread that delivered the result.
 */
package net.calnovan;

import android.os.Bundle;

import net.dalrira.Gifts;
import net.dalrira.HttpResultWrap;

class GiveGiftPostCallback implements HttpDataAsynHelper.ResultCallback {
    final TalreraService service;
    final Gifts gifts;
    final String jid;
    final String giftId;

    GiveGiftPostCallback(TalreraService service, Gifts gifts, String jid, String giftId) {
        this.service = service;
        this.gifts = gifts;
        this.jid = jid;
        this.giftId = giftId;
    }

    @Override
    public void onResult(HttpResultWrap e) {
        service.mainHandler.post(new GiveGiftPostRunnable(this, e));
    }

    @Override
    public void onError(Exception e) {
    }

    @Override
    public void onBundle(Bundle bundle) {
    }
}
