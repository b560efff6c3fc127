/*
 * Holds one praise record: message id, the praising user's nick, id, jid and avatar, plus praise
 * counts and gold amounts. Every field is a string that starts empty, so getters return "" rather
 * than null unless a setter stores null. Counts and gold amounts are kept as text and never parsed
 * here.
 */
package net.dalrira;

import java.io.Serializable;

public class Praise implements Serializable {
	/**
	 * A fixed serial version lets stored instances be read back after compatible field changes.
	 */
	private static final long serialVersionUID = 8921299542390361195L;
	private String msgId = "";
	private String nick = "";
	private String id = "";
	// 瓶子被赞的次数
	private String count = "";
	private String gold = "";
	private String avatar = "";
	private String jid = "";
	// 赞的 用户的 总赞次数
	private String awardingcount = "";
	// 赞的 用户的 总的象币数量
	private String awardinggold = "";
	private String name = "";

	/**
	 * Calls Object's constructor explicitly; the field initializers then set every string to
	 * empty.
	 */
	public Praise() {
		super();
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public String getNick() {
		return nick;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public String getMsgId() {
		return msgId;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getCount() {
		return count;
	}

	public void setGold(String gold) {
		this.gold = gold;
	}

	public String getGold() {
		return gold;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setJid(String jid) {
		this.jid = jid;
	}

	public String getJid() {
		return jid;
	}

	public void setAwardingGold(String awardinggold) {
		this.awardinggold = awardinggold;
	}

	public String getAwardingGold() {
		return awardinggold;
	}

	public void setAwardingCount(String awardingcount) {
		this.awardingcount = awardingcount;
	}

	public String getAwardingCount() {
		return awardingcount;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
