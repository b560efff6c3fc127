/*
 * Sends one recharge HTTP request per broadcast, and the form constant fixed at construction picks
 * the call. UPPAY passes the broadcast's UPPayInfo through unchanged. Every other form builds an
 * OrderRqWrap from the logged-in user's jid and token and the order, product and fee extras.
 * HttpDataHelper posts such a wrap's fields by reflection, so fee, cardNo and cardPwd appear in
 * the form under exactly those names.
 */
package net.calnovan;

import android.content.Intent;

import com.elvavan.cnmeach.App;

import net.dalrira.GoogleChargeHttpRqWrap;
import net.dalrira.RechargeInfo;
import net.dalrira.UPPayInfo;

/**
 * The recharge requests as the IM service makes them (TalreraService's REQUEST-HANDLERS): HTTP
 * calls of HttpDataAsynHelper to the app server, answered through the first commit's callbacks.
 * - ORDER (ACTION_REQUEST_UPLOAD_RECHARGE_INFO: extras type, order, productid, fee): the order
 *   of its RechargeInfo type (Alipay, WeChat, Unicom, Mobile); PaymentResultCallback hands an
 *   accepted order's sign to TalreraService.setPaid, which takes it to the screen's pay step.
 * - CARD (ACTION_REQUEST_SUBMIT_RECHARGE_ORDER: type, cardno, cardpwd, fee, productid): a
 *   recharge card's order; RechargeCallback tells the card's status.
 * - UPPAY (ACTION_REQUEST_UPPAY_UPLOAD_RECHARGE_INFO: upPayInfo): the UnionPay order;
 *   UPPayInfoCallback hands the answer (its tn) on.
 * - STATUS (ACTION_REQUEST_CHECK_RECHARGE_STATUS: order): the order's status after a payment;
 *   RechargeCallback tells it.
 */
class RechargeRequest extends ServiceRequest {
	static final int ORDER = 0;
	static final int CARD = 1;
	static final int UPPAY = 2;
	static final int STATUS = 3;

	/** An order's form: the order wrap's fields, its amount and, for a card, the card. */
	static class OrderRqWrap extends GoogleChargeHttpRqWrap {
		private static final long serialVersionUID = 1L;
		/**
		 * These fields have no accessors; HttpDataHelper reads them by reflection, so renaming one
		 * renames its form key.
		 */
		String fee;
		String cardNo;
		String cardPwd;
	}

	private final int form;

	RechargeRequest(int form) {
		// No namespace and no notify: send is overridden, so the IQ path is never used, and
		// onReply returns at once for a null notify.
		super(null, ALIQType.set, null);
		this.form = form;
	}

	@Override
	public void send(TalreraService service, Intent request) {
		if (form == UPPAY) {
			HttpDataAsynHelper.upPayOrder((UPPayInfo) request.getSerializableExtra("upPayInfo"),
					new UPPayInfoCallback(service));
			return;
		}
		OrderRqWrap rw = new OrderRqWrap();
		rw.setUsername(App.myVcard.getJid());
		rw.setToken(App.myAccount.getToken());
		rw.setOrderId(request.getStringExtra("order"));
		rw.setProductId(request.getStringExtra("productid"));
		rw.fee = request.getStringExtra("fee");
		// STATUS posts the fee and product id as well; any absent extra is posted as an empty
		// value.
		if (form == STATUS) {
			HttpDataAsynHelper.rechargeStatus(rw, new RechargeCallback(service, rw.getOrderId()));
		} else if (form == CARD) {
			rw.cardNo = request.getStringExtra("cardno");
			rw.cardPwd = request.getStringExtra("cardpwd");
			HttpDataAsynHelper.uploadYeepayOrder(rw, new RechargeCallback(service, rw.getOrderId()));
		} else {
			// The type defaults to 0. A type matching none of the four constants sends nothing,
			// and the callback never runs.
			int type = request.getIntExtra("type", 0);
			PaymentResultCallback callback = new PaymentResultCallback(service, type);
			if (type == RechargeInfo.ALIPAY) {
				HttpDataAsynHelper.uploadAlipayOrder(rw, callback);
			} else if (type == RechargeInfo.WEIXINPAY) {
				HttpDataAsynHelper.uploadWeixinOrder(rw, callback);
			} else if (type == RechargeInfo.CHINA_UNICOM) {
				HttpDataAsynHelper.uploadChinaUnicomOrder(rw, callback);
			} else if (type == RechargeInfo.CHINA_MOBILE) {
				HttpDataAsynHelper.uploadChinaMobileOrder(rw, callback);
			}
		}
	}
}
