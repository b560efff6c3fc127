/*
 * Callback for an HTTP result. When the result code is 200, it reads the order signature and
 * passes it with requestId to service.setPaid. onError and onBundle do nothing.
 */
package net.calnovan;

import android.os.Bundle;

import net.dalrira.GoogleChargeHttpResultWrap;
import net.dalrira.HttpResultWrap;

class PaymentResultCallback implements HttpDataAsynHelper.ResultCallback {

	PaymentResultCallback(TalreraService service, int requestId) {
		this.service = service;
		this.requestId = requestId;
	}

	TalreraService service;
	int requestId;

	@Override
	public void onResult(HttpResultWrap result) {
		if (result.getResultCode() == 200) {
			// The cast assumes that a 200 result is a GoogleChargeHttpResultWrap. Any other
			// subtype raises ClassCastException.
			GoogleChargeHttpResultWrap wrap = (GoogleChargeHttpResultWrap) result;
			service.setPaid(requestId, wrap.getOrdersign());
		}
	}

	@Override
	public void onError(Exception e) {

	}

	@Override
	public void onBundle(Bundle data) {
	}

}
