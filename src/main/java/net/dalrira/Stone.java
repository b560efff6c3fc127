/*
 * Holds the state of one relationship record as private fields behind getters and setters:
 * identity, level, status, intimacy values, upgrade progress, action counters and marriage flags.
 * No method has logic of its own, so values change only through the setters.
 */
package net.dalrira;

import java.io.Serializable;

public class Stone implements Serializable {
	private static final long serialVersionUID = 9024439706638109129L;
	private String id;
	private int level;
	private String jid;
	private int status;
	private String yesIntiValue = "0";															// 昨日密友值
	private String todIntValue = "0";															// 今日密友值
	private int spend;
	/**
	 * Unlike the two daily values above, which start as "0", this total has no default and stays
	 * null until setTotIntValue is called.
	 */
	private String totIntValue;
	private int laveDay; // to upgrade left day
	/**
	 * enough and isEnoughIntimate further down are two separate flags with separate accessors
	 * (isEnough/setEnough and isEnoughIntimate/setEnoughIntimate). Setting one leaves the other
	 * unchanged.
	 */
	private boolean enough; // to upgrade get enough intimate
	private int needDay;
	private String nick;
	private String avatar;
	private int leastInti;
	private boolean isEnoughIntimate = false;

	/**
	 * These int counters are independent of the isCanKiss and isCanNeck booleans below, and no
	 * setter keeps them in step, so a caller that needs both to agree must update both.
	 */
	private int neck;			// no stone can neck
	private int kiss;			// no stone can't kiss
	private int sweet;			// no stone can't sweet
	private int magic;			// no stone can't mesmeric behavior
	private int rank;			// the position is you lover
	private int marryStatus; 	// in you marriage
	private String sex;
	/**
	 * Both permission flags start true and stay true until setCanKiss or setCanNeck is given
	 * false.
	 */
	private boolean isCanKiss = true;
	private boolean isCanNeck = true;

	/**
	 * Both marriage flags start false; marryStatus above is a separate int with its own setter.
	 */
	private boolean married = false;
	private boolean marryObj = false;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getJid() {
		return jid;
	}

	public void setJid(String jid) {
		this.jid = jid;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getYesIntiValue() {
		return yesIntiValue;
	}

	public void setYesIntiValue(String yesIntiValue) {
		this.yesIntiValue = yesIntiValue;
	}

	public String getTodIntValue() {
		return todIntValue;
	}

	public void setTodIntValue(String todIntValue) {
		this.todIntValue = todIntValue;
	}

	public int getSpend() {
		return spend;
	}

	public void setSpend(int spend) {
		this.spend = spend;
	}

	public String getTotIntValue() {
		return totIntValue;
	}

	public void setTotIntValue(String totIntValue) {
		this.totIntValue = totIntValue;
	}


	public int getLaveDay() {
		return laveDay;
	}

	public void setLaveDay(int laveDay) {
		this.laveDay = laveDay;
	}

	public boolean isEnough() {
		return enough;
	}

	public void setEnough(boolean enough) {
		this.enough = enough;
	}

	public int getNeedDay() {
		return needDay;
	}

	public void setNeedDay(int needDay) {
		this.needDay = needDay;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public int getLeastInti() {
		return leastInti;
	}

	public void setLeastInti(int leastInti) {
		this.leastInti = leastInti;
	}

	public int getNeck() {
		return neck;
	}

	public void setNeck(int neck) {
		this.neck = neck;
	}

	public int getKiss() {
		return kiss;
	}

	public void setKiss(int kiss) {
		this.kiss = kiss;
	}

	public int getSweet() {
		return sweet;
	}

	public void setSweet(int sweet) {
		this.sweet = sweet;
	}

	public int getMagic() {
		return magic;
	}

	public void setMagic(int magic) {
		this.magic = magic;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public int getMarryStatus() {
		return marryStatus;
	}

	public void setMarryStatus(int marryStatus) {
		this.marryStatus = marryStatus;
	}

	/**
	 * Reads the isEnoughIntimate field, not enough; its setter is setEnoughIntimate, without the
	 * is prefix.
	 */
	public boolean isEnoughIntimate() {
		return isEnoughIntimate;
	}

	public void setEnoughIntimate(boolean isEnoughIntimate) {
		this.isEnoughIntimate = isEnoughIntimate;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	/**
	 * Writes isCanKiss only; the kiss counter returned by getKiss is unaffected.
	 */
	public void setCanKiss(boolean isCanKiss) {
		this.isCanKiss = isCanKiss;
	}

	public boolean isCanKiss() {
		return isCanKiss;
	}

	public void setCanNeck(boolean isCanNeck) {
		this.isCanNeck = isCanNeck;
	}

	public boolean isCanNeck() {
		return isCanNeck;
	}

	public boolean isMarried() {
		return married;
	}

	public void setMarried(boolean married) {
		this.married = married;
	}

	public boolean isMarryObj() {
		return marryObj;
	}

	public void setMarryObj(boolean marryObj) {
		this.marryObj = marryObj;
	}
}
