/*
 * Collects the parameters of a gift-sending request on top of HttpRqWrap: sender and receiver ids,
 * prop id, request id, notice and free flags, an intimacy value, a file id with text and a voice
 * length, a marriage id, and bag type and id. setFrom and setTo keep only the part before the
 * first "@". Every other setter stores its value unchanged. All Strings start as "" except
 * intimate, which starts as "-1". roomId and giftNum are public fields with no accessors.
 */
package net.dalrira;

public class SendGiftHttpRqWrap extends HttpRqWrap {

	private static final long serialVersionUID = 7896453490405224968L;
	private String from = "";
	private String to = "";
	private String propId = "";
	private long requestId;
	private boolean notice = false;
	/**
	 * Starts as "-1", not "", so a request built without setIntimate still carries a value.
	 */
	private String intimate = "-1";

	private String fileid = "";
	private String txt = "";
	private String voclen = "";
	private String marryId = "";
	public String roomId = "";
    public String giftNum = "";
	private boolean free = false;

	private String bagtype = "";
	private String bagid = "";

	public SendGiftHttpRqWrap() {
	}

	public void setFrom(String from) {
		// Keeps only the text before the first "@": "alice@host/res" becomes "alice", "alice"
		// stays "alice", and "@host" becomes "". A null argument throws NullPointerException at
		// contains.
		if (from.contains("@")) {

			this.from = from.substring(0, from.indexOf("@"));
		} else {
			this.from = from;
		}
	}

	public String getFrom() {
		return this.from;
	}

	public void setTo(String to) {
		// Same rule as setFrom: "bob@host" is stored as "bob", and null throws
		// NullPointerException.
		if (to.contains("@")) {

			this.to = to.substring(0, to.indexOf("@"));
		} else {
			this.to = to;
		}
	}

	public String getTo() {
		return this.to;
	}

	public void setPropId(String propId) {
		this.propId = propId;
	}

	public String getPropId() {
		return this.propId;
	}

	public void setRequestId(long requestId) {
		this.requestId = requestId;
	}

	public long getRequestId() {
		return this.requestId;
	}

	public void setNotice(boolean notice) {
		this.notice = notice;
	}

	public boolean isNotice() {
		return this.notice;
	}

	public void setIntimate(String intimate) {
		this.intimate = intimate;
	}

	public String getIntimate() {
		return this.intimate;
	}

	public String getFileid() {
		return fileid;
	}

	public void setFileid(String fileid) {
		this.fileid = fileid;
	}

	public String getTxt() {
		return txt;
	}

	public void setTxt(String txt) {
		this.txt = txt;
	}

	public void setVoclen(String voclen) {
		this.voclen = voclen;
	}

	public String getVoclen() {
		return voclen;
	}

	public String getMarryId() {
		return marryId;
	}

	public void setMarryId(String marryId) {
		this.marryId = marryId;
	}

	public boolean isFree() {
		return free;
	}

	public void setFree(boolean free) {
		this.free = free;
	}

	public String getBagtype() {
		return bagtype;
	}

	public void setBagtype(String bagtype) {
		this.bagtype = bagtype;
	}

	public String getBagid() {
		return bagid;
	}

	public void setBagid(String bagid) {
		this.bagid = bagid;
	}
}
