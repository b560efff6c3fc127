/*
 * Represents one user row on a ranking list: identity, profile, gift and point totals, levels,
 * support counts and show-room connection data. Most state is private behind accessors. But rank,
 * age, flowers, praise, famname, border and the three show fields are public. The show fields also
 * have getters and setters, so direct writes and setter calls hit the same value. Private strings
 * start empty, while the public string fields start null.
 */
package net.dalrira;

import java.io.Serializable;

public class RankingUser implements Serializable {

	private static final long serialVersionUID = 915052397940513954L;
	private String jid = "";
	private String nick = "";
	private String sex = "";
	private String avatar = "";
	private String gaveGifts = "";
	private String gavePoint = "";
	private String gotGifts = "";
	private String gotPoint = "";
	private String popularity = "";
	private String totalcost = "";
	private int explevel;
	/**
	 * Both start at -1 instead of 0, so a value never set reads differently from level 0.
	 */
	private int vipLevel = -1;
	private int vauthed = -1;
	public int rank;
	public int age;
	private int famousLevel;
	private int shenLevel;
	/**
	 * Totals are longs; nothing here checks weeksup against totalsup.
	 */
	private long totalsup;
	private long weeksup;
	public String flowers;
	public String praise;
	private String glamour = "";
	/**
	 * Created with the object and never replaced, since there is no setter; callers change it
	 * through getSaddle. Serializing a RankingUser writes this object too, so Saddle must be
	 * Serializable, or writeObject throws NotSerializableException.
	 */
	private Saddle saddle = new Saddle();
	public String famname;

	public String border;

	public void setJid(String jid) {
		this.jid = jid;
	}

	public String getJid() {
		return jid;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public String getNick() {
		return nick;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getSex() {
		return sex;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setGaveGifts(String gaveGifts) {
		this.gaveGifts = gaveGifts;
	}

	public String getGaveGifts() {
		return gaveGifts;
	}

	public void setGavePoints(String gavePoint) {
		this.gavePoint = gavePoint;
	}

	public String getGavePoints() {
		return gavePoint;
	}

	public void setTotalcost(String totalcost) {
		this.totalcost = totalcost;
	}

	public String getTotalcost() {
		return totalcost;
	}

	public void setGotGifts(String gotGifts) {
		this.gotGifts = gotGifts;
	}

	public String getGotGifts() {
		return gotGifts;
	}

	public void setGotPoints(String gotPoint) {
		this.gotPoint = gotPoint;
	}

	public String getGotPoints() {
		return gotPoint;
	}

	public void setPopularity(String popularity) {
		this.popularity = popularity;
	}

	public String getPopularity() {
		return popularity;
	}

	public void setVipLevel(int vipLevel) {
		this.vipLevel = vipLevel;
	}

	public int getVipLevel() {
		return vipLevel;
	}

	public void setVauthed(int vauthed) {
		this.vauthed = vauthed;
	}

	public int getVauthed() {
		return vauthed;
	}

	public String getGlamour() {
		return glamour;
	}

	public void setGlamour(String glamour) {
		this.glamour = glamour;
	}

	public int getExplevel() {
		return explevel;
	}

	public void setExplevel(int exp) {
		this.explevel = exp;
	}

	public int getFamousLevel() {
		return famousLevel;
	}

	public void setFamousLevel(int famousLevel) {
		this.famousLevel = famousLevel;
	}

	public int getShenLevel() {
		return shenLevel;
	}

	public void setShenLevel(int shenLevel) {
		this.shenLevel = shenLevel;
	}

	public long getTotalsup() {
		return totalsup;
	}

	public void setTotalsup(long totalsup) {
		this.totalsup = totalsup;
	}

	public long getWeeksup() {
		return weeksup;
	}

	public void setWeeksup(long weeksup) {
		this.weeksup = weeksup;
	}

	/**
	 * A case-sensitive match called on the literal, so a null sex gives false instead of throwing.
	 * "Male", "" or any other value also gives false.
	 */
	public boolean isMale() {
		return "male".equals(sex);
	}

	public String showRoomId;
	public String showHost;
	public String showPort;

	public String getShowRoomId() {
		return showRoomId;
	}

	public void setShowRoomId(String showRoomId) {
		this.showRoomId = showRoomId;
	}

	public String getShowHost() {
		return showHost;
	}

	public void setShowHost(String showHost) {
		this.showHost = showHost;
	}

	public String getShowPort() {
		return showPort;
	}

	public void setShowPort(String showPort) {
		this.showPort = showPort;
	}

	public Saddle getSaddle() {
		return saddle;
	}

}
