/*
 * Bundles one flower-sending notification: message ids, the receiver and nick, amounts, a free
 * count, a zone flag and the list of sending users. Amounts stay as strings exactly as set;
 * nothing here parses them.
 */
package net.dalrira;

import com.elvavan.cnmeach.module.personalinfo.User;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * send flower notification info.
 */
public class PlazaSendFlowerInfo implements Serializable {
	/**
	 * A fixed serial version keeps stored notifications readable after compatible field changes.
	 */
	private static final long serialVersionUID = 2469006448204318901L;
	private String msgId;
	private String orgId;
	private String receiver;
	private String receiverNick;

	private String sendflowers;
	private String jindou;
	private String gold;

	/**
	 * Created eagerly and never replaced, since there is no setter; callers add senders through
	 * the list that getSenders returns. Serializing this object writes the list too, so each User
	 * in it must be Serializable, or writeObject throws NotSerializableException.
	 */
	private ArrayList<User> senders = new ArrayList<User>();

	private int freeCount;

	private boolean isPlazaZone;

	public String getReceiverNick() {
		return receiverNick;
	}

	public void setReceiverNick(String receiverNick) {
		this.receiverNick = receiverNick;
	}

	public int getFreeCount() {
		return freeCount;
	}

	public void setFreeCount(int freeCount) {
		this.freeCount = freeCount;
	}

	/**
	 * Returns the live list, not a copy, so the caller's changes show up in this object.
	 */
	public ArrayList<User> getSenders() {
		return senders;
	}

	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public String getReceiver() {
		return receiver;
	}

	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}

	public String getSendflowers() {
		return sendflowers;
	}

	public void setSendflowers(String sendflowers) {
		this.sendflowers = sendflowers;
	}

	public String getJindou() {
		return jindou;
	}

	public void setJindou(String jindou) {
		this.jindou = jindou;
	}

	public String getGold() {
		return gold;
	}

	public void setGold(String gold) {
		this.gold = gold;
	}

	public boolean isPlazaZone() {
		return isPlazaZone;
	}

	public void setPlazaZone(boolean isPlazaZone) {
		this.isPlazaZone = isPlazaZone;
	}
}
