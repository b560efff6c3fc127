/*
 * Result of a gift-sending HTTP call that adds to the inherited result code a gold amount as text,
 * a request id, a money type, an error message, and a bag type and id, each a plain field filled
 * by its setter.
 */
package net.dalrira;

public class HttpSendGiftResult extends HttpResultWrap {

	private String gold;

	private long requestId;
	/**
	 * Defaults to the gold money type from Gifts, so a result whose type is never set reads as
	 * gold.
	 */
	private String moneyType = Gifts.MONEY_TYPE_GOLD;
	/**
	 * Starts as empty text, so getErrMsg returns a non-null value unless setErrMsg is given null.
	 */
	private String errMsg = "";
	private String bagtype;
	private String bagid;

	private static final long serialVersionUID = 7043824493368270135L;

	public void setGold(String gold) {
		this.gold = gold;
	}

	public String getGold() {
		return gold;
	}

	public void setRequestId(long rquestId) {
		this.requestId = rquestId;
	}

	public long getRequestId() {
		return requestId;
	}

	public String getMoneyType() {
		return moneyType;
	}

	public void setMoneyType(String moneyType) {
		this.moneyType = moneyType;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}

	public String getErrMsg() {
		return errMsg;
	}

    public String getBagtype() {
        return bagtype;
    }

    public void setBagtype(String bagtype) {
        this.bagtype = bagtype;
    }

    public void setBagid(String bagid) {
        this.bagid = bagid;
    }

    public String getBagid() {
        return bagid;
    }

}
