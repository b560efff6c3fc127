/*
 * Handles a recharge HTTP result for one order. It removes the stored recharge record for orderId,
 * logs under the "pay" tag, and passes the result code and card status to
 * service.onRechargeResult.
 */
package net.calnovan;

import android.os.Bundle;

import com.elvavan.cnmeach.App;
import com.orhanobut.logger.Logger;

import net.dalrira.GoogleChargeHttpResultWrap;
import net.dalrira.HttpResultWrap;

class RechargeCallback implements HttpDataAsynHelper.ResultCallback {
    final TalreraService service;
    final String orderId;

    RechargeCallback(TalreraService service, String orderId) {
        this.service = service;
        this.orderId = orderId;
    }

    @Override
    public void onResult(final HttpResultWrap result) {
        GoogleChargeHttpResultWrap res = (GoogleChargeHttpResultWrap) result;
        App.dbUtil.deletRechargeRecordByOrderId(orderId); // 移除record
        Logger.t("pay").i("HttpDataAsynHelper.Callback -银联");
        service.onRechargeResult(res.getResultCode(), res.getCardstatus());
    }

    @Override
    public void onBundle(Bundle bundle) {
        // no op
    }

    /**
     * An error leaves the recharge record for orderId in place, since only onResult deletes it.
     */
    @Override
    public void onError(Exception e) {
        // no op
    }
}
