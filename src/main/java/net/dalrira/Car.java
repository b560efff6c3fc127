/*
 * Serializable value holder whose fields fall into three groups: a person's nick, avatar, rank,
 * score and jid; car attributes prefixed with c; and a second person's fields prefixed with vice.
 * Every attribute except isNull is a String that is stored and returned unchanged through its
 * get/set pair, and nothing here parses, checks or links the fields to each other.
 */
package net.dalrira;

import java.io.Serializable;

public class Car implements Serializable {
	/**
	 * A fixed UID means Java serialization does not derive one from the class's fields.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Set through the two-argument constructor or setNull; false after the no-argument
	 * constructor.
	 */
	private boolean isNull;
	private String nick;
	/**
	 * Held as a String like every counter here, so callers must parse it themselves.
	 */
	private String cNextLevel;

	private String avatar;
	private String rank;
	private String nickColor;
	private String score;
	private String jid;
	
	/**
	 * Car attributes kept as raw strings; no value is trimmed, checked or converted on set.
	 */
	private String cId;
	private String cName;
	private String cLevel;
	private String cSpeed;
	private String cMileage;
	private String cLight;
	private String cRunning;
	private String famouslevel;
	
	/**
	 * Set separately from cId; nothing keeps the two equal.
	 */
	private String carid;
	
	private String cBase;
	private String cFamadd;
	private String cExpadd;
	private String cGasadd;
	private String cStatus;
	
	/**
	 * Second-person fields that mirror jid, avatar, nick and famouslevel; each stays null until
	 * set.
	 */
	private String vicejid;
	private String viceavatar;
	private String vicenick;
	private String viceFamouslevel;
	/**
	 * A String rather than a boolean, so any text passes through unchanged.
	 */
	private String is_copilot;

	private String fileid;

	public Car() {
	}

	/**
	 * Sets only nick and the isNull flag; every other field stays null.
	 */
	public Car(String nick, boolean isNull) {
		this.nick = nick;
		this.isNull = isNull;
	}

	public String getJid() {
		return jid;
	}

	public void setJid(String jid) {
		this.jid = jid;
	}

	public String getcNextLevel() {
		return cNextLevel;
	}

	public void setcNextLevel(String cNextLevel) {
		this.cNextLevel = cNextLevel;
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

	public String getRank() {
		return rank;
	}

	public void setRank(String rank) {
		this.rank = rank;
	}

	public String getNickColor() {
		return nickColor;
	}

	public void setNickColor(String nickColor) {
		this.nickColor = nickColor;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getcId() {
		return cId;
	}

	public void setcId(String cId) {
		this.cId = cId;
	}

	public String getcName() {
		return cName;
	}

	public void setcName(String cName) {
		this.cName = cName;
	}

	public String getcLevel() {
		return cLevel;
	}

	public void setcLevel(String cLevel) {
		this.cLevel = cLevel;
	}

	public String getcSpeed() {
		return cSpeed;
	}

	public void setcSpeed(String cSpeed) {
		this.cSpeed = cSpeed;
	}

	public String getcMileage() {
		return cMileage;
	}

	public void setcMileage(String cMileage) {
		this.cMileage = cMileage;
	}

	public String getcLight() {
		return cLight;
	}

	public void setcLight(String cLight) {
		this.cLight = cLight;
	}

	public String getcRunning() {
		return cRunning;
	}

	public void setcRunning(String cRunning) {
		this.cRunning = cRunning;
	}

	public String getFamouslevel() {
		return famouslevel;
	}

	public void setFamouslevel(String famouslevel) {
		this.famouslevel = famouslevel;
	}

	public String getcBase() {
		return cBase;
	}

	public void setcBase(String cBase) {
		this.cBase = cBase;
	}

	public String getcFamadd() {
		return cFamadd;
	}

	public void setcFamadd(String cFamadd) {
		this.cFamadd = cFamadd;
	}

	public String getcExpadd() {
		return cExpadd;
	}

	public void setcExpadd(String cExpadd) {
		this.cExpadd = cExpadd;
	}

	public String getcGasadd() {
		return cGasadd;
	}

	public void setcGasadd(String cGasadd) {
		this.cGasadd = cGasadd;
	}

	public String getcStatus() {
		return cStatus;
	}

	public void setcStatus(String cStatus) {
		this.cStatus = cStatus;
	}

	public String getVicejid() {
		return vicejid;
	}

	public void setVicejid(String vicejid) {
		this.vicejid = vicejid;
	}

	public String getViceavatar() {
		return viceavatar;
	}

	public void setViceavatar(String viceavatar) {
		this.viceavatar = viceavatar;
	}

	public String getVicenick() {
		return vicenick;
	}

	public void setVicenick(String vicenick) {
		this.vicenick = vicenick;
	}

	public String getViceFamouslevel() {
		return viceFamouslevel;
	}

	public void setViceFamouslevel(String viceFamouslevel) {
		this.viceFamouslevel = viceFamouslevel;
	}

	public boolean isNull() {
		return isNull;
	}

	public void setNull(boolean isNull) {
		this.isNull = isNull;
	}

	/**
	 * Static accessor that returns the serialVersionUID constant.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getFileid() {
		return fileid;
	}

	public void setFileid(String fileid) {
		this.fileid = fileid;
	}

	public String getCarid() {
		return carid;
	}

	public void setCarid(String carid) {
		this.carid = carid;
	}

	public String getIs_copilot() {
		return is_copilot;
	}

	public void setIs_copilot(String is_copilot) {
		this.is_copilot = is_copilot;
	}
}
