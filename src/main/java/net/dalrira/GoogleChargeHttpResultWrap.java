/*
 * GoogleChargeHttpResultWrap adds three strings to HttpResultWrap: orderId, ordersign and
 * cardstatus. Each starts as "" rather than null, so the getters return empty strings until set.
 */
package net.dalrira;

public class GoogleChargeHttpResultWrap extends HttpResultWrap {
	private static final long serialVersionUID = -8398544548099091750L;

	private String orderId = "";

	private String ordersign = "";

	private String cardstatus = "";

	public String getOrdersign() {
		return ordersign;
	}

	public void setOrdersign(String ordersign) {
		this.ordersign = ordersign;
	}

	public void setCardstatus(String cardstatus) {
		this.cardstatus = cardstatus;
	}

	public String getCardstatus() {
		return cardstatus;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getOrderId() {
		return orderId;
	}
}
