/*
 * Stores one award entry: an id, a gold amount as a string, a prop id and an index-like type.
 */
package net.dalrira;

import java.io.Serializable;

public class SystemAward implements Serializable{

	private static final long serialVersionUID = -1898331757078451262L;

	private String awardid;
	private int awardpropid; // 其他道具类型为产出道具,大于0时为抽奖道具类型
	private String awardgold;
	/**
	 * Stays -1 until setType is called.
	 */
	private int type = -1; // 设置index

	public void setType(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

	public void setAwardid(String awardid) {
		this.awardid = awardid;
	}

	public String getAwardid() {
		return awardid;
	}

	/**
	 * The lottery accessors read and write awardpropid; no accessor is named after that field.
	 */
	public void setLotteryType(int awardpropid) {
		this.awardpropid = awardpropid;
	}

	public int getLotteryType() {
		return awardpropid;
	}

	public void setAwardGold(String awardgold) {
		this.awardgold = awardgold;
	}

	public String getAwardGold() {
		return awardgold;
	}

}
