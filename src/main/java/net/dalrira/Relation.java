/*
 * Carries a user's relationship data: lover and marriage fields, ring status and level, intimacy
 * rank, protectors and coin-protection flags, and master/apprentice details. Most members are
 * plain accessors. Two setters or getters do more: setMasterJid cuts off everything from the first
 * "/" onward, and getIntimate creates an Intimate on first use so it never returns null. The two
 * lists start empty rather than null, and their getters return the stored lists themselves, so a
 * caller that adds to them changes this object.
 */
package net.dalrira;

import android.text.TextUtils;

import com.elvavan.cnmeach.module.personalinfo.User;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 情侣结拜等关系
 * 
 *
 */
public class Relation implements Serializable{

	/**
	 * A fixed id lets serialized instances still load after builds whose field layout stays
	 * compatible.
	 */
	private static final long serialVersionUID = 9143433359033416610L;
	private String jid;
    private String applicant;
	private int marryLevel; //情侣等级
	private String loverActor;
	private int marStatus;
	private String loverJid;
    private String loverAvatar;
	private String desc;
	private String color;
	private Intimate intimate;
	private int stoneStatus; //1 正在求婚 2 已婚
	private int stoneLevel; //戒指等级
	private int qinmiRank; //亲密度排行榜名次
    private String marryId;
    private String stoneId; //戒指id
	/**
	 * Starts as an empty list so callers can add to it straight away; setProtectorList can replace
	 * it, with null as well.
	 */
	private ArrayList<User> protectorList = new ArrayList<User>();
	private int protectDays;
	private int level;
	
	
	/**
	 * Plain counter with no link to protectorList; nothing here keeps it equal to the list size.
	 */
	private int protectCount;

	public int getProtectCount() {
		return protectCount;
	}

	public void setProtectCount(int protectCount) {
		this.protectCount = protectCount;
	}


	private boolean mineProtect; //当前用户是否加币保护了
	private boolean otherProtect; //组队人是否加币保护了
	/**
	 * Starts false, like the two flags above, which take the boolean default.
	 */
	private boolean protectThis = false;
	
	private String masterJid;
	private String masterNickname;
	private String masterAvatar;
	private String masterOrg;
	private String masterBirthDay;
	private String masterHalloffame;
	/**
	 * masterViplevel starts at 0 while masterVauthed starts at -1, so an object whose vauthed
	 * value was never set can be told apart from one set to 0.
	 */
	private int masterViplevel = 0;
	private int masterVauthed = -1;
	private String masterSex;
	private int masterStarState = 0; 
	
	//师徒关系新字段
	 private List<User> apprentice = new  ArrayList<User>();
	 private long days;
	 private int masternum;

	public int getMarStatus() {
		return marStatus;
	}

	public void setMarStatus(int marStatus) {
		this.marStatus = marStatus;
	}

	public String getLoverJid() {
		return loverJid;
	}

	public void setLoverJid(String loverJid) {
		this.loverJid = loverJid;
	}

	public String getLoverAvatar() {
		return loverAvatar;
	}

	public void setLoverAvatar(String loverAvatar) {
		this.loverAvatar = loverAvatar;
	}

	public int getStoneLevel() {
		return stoneLevel;
	}

	public void setStoneLevel(int stoneLevel) {
		this.stoneLevel = stoneLevel;
	}

	public int getStoneStatus() {
		return stoneStatus;
	}

	public void setStoneStatus(int stoneStatus) {
		this.stoneStatus = stoneStatus;
	}

	public int getQinmiRank() {
		return qinmiRank;
	}

	public void setQinmiRank(int qinmiRank) {
		this.qinmiRank = qinmiRank;
	}

	public String getStoneId() {
		return stoneId;
	}

	public void setStoneId(String stoneId) {
		this.stoneId = stoneId;
	}

	public String getMarryId() {
		return marryId;
	}

	public void setMarryId(String marryId) {
		this.marryId = marryId;
	}

	public boolean isProtectThis() {
		return protectThis;
	}

	public void setProtectThis(boolean protectThis) {
		this.protectThis = protectThis;
	}

	public String getApplicant() {
		return applicant;
	}

	public void setApplicant(String applicant) {
		this.applicant = applicant;
	}

	public int getMarryLevel() {
		return marryLevel;
	}

	public void setMarryLevel(int marryLevel) {
		this.marryLevel = marryLevel;
	}

	public String getLoverActor() {
		return loverActor;
	}

	public void setLoverActor(String loverActor) {
		this.loverActor = loverActor;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public ArrayList<User> getProtectorList() {
		return protectorList;
	}

	public void setProtectorList(ArrayList<User> protectorList) {
		this.protectorList = protectorList;
	}

	public int getProtectDays() {
		return protectDays;
	}

	public void setProtectDays(int protectDays) {
		this.protectDays = protectDays;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public boolean isMineProtect() {
		return mineProtect;
	}

	public void setMineProtect(boolean mineProtect) {
		this.mineProtect = mineProtect;
	}

	public boolean isOtherProtect() {
		return otherProtect;
	}

	public void setOtherProtect(boolean otherProtect) {
		this.otherProtect = otherProtect;
	}

	public String getMasterJid() {
		return masterJid;
	}

	/**
	 * Stores the value, then keeps only the part before the first "/". For example
	 * "abc@host/phone" becomes "abc@host", "abc@host" is kept as is, and "/x" becomes "".
	 * TextUtils.isEmpty is true for null and "", so those are stored unchanged and never reach
	 * indexOf.
	 */
	public void setMasterJid(String masterJid) {
		this.masterJid = masterJid;
		if (!TextUtils.isEmpty(this.masterJid)) {
			// indexOf returns -1 when there is no "/", and then the full string stays as stored
			// above.
			int index = masterJid.indexOf("/");
			if (index != -1) {
				this.masterJid = masterJid.substring(0, index);
			}
		}
	}

	public String getMasterNickname() {
		return masterNickname;
	}

	public void setMasterNickname(String masterNickname) {
		this.masterNickname = masterNickname;
	}

	public String getMasterAvatar() {
		return masterAvatar;
	}

	public void setMasterAvatar(String masterAvatar) {
		this.masterAvatar = masterAvatar;
	}

	public String getMasterOrg() {
		return masterOrg;
	}

	public void setMasterOrg(String masterOrg) {
		this.masterOrg = masterOrg;
	}

	public String getMasterBirthDay() {
		return masterBirthDay;
	}

	public void setMasterBirthDay(String masterBirthDay) {
		this.masterBirthDay = masterBirthDay;
	}

	public String getMasterHalloffame() {
		return masterHalloffame;
	}

	public void setMasterHalloffame(String masterHalloffame) {
		this.masterHalloffame = masterHalloffame;
	}

	public int getMasterViplevel() {
		return masterViplevel;
	}

	public void setMasterViplevel(int masterViplevel) {
		this.masterViplevel = masterViplevel;
	}

	public int getMasterVauthed() {
		return masterVauthed;
	}

	public void setMasterVauthed(int masterVauthed) {
		this.masterVauthed = masterVauthed;
	}

	public void setMasterSex(String masterSex) {
		this.masterSex = masterSex;
	}

	public String getMasterSex() {
		return masterSex;
	}

	public void setMasterStarState(int masterStarState) {
		this.masterStarState = masterStarState;
	}

	public int getMasterStarState() {
		return masterStarState;
	}

	public Intimate getIntimate() {
		// Creates an empty Intimate on the first read when none was set. After setIntimate(null)
		// the next call therefore builds a new one instead of returning null.
		if (intimate == null) {
			intimate = new Intimate();
		}
		return intimate;
	}

	public void setIntimate(Intimate intimate) {
		this.intimate = intimate;
	}

	public String getJid() {
		return jid;
	}

	public void setJid(String jid) {
		this.jid = jid;
	}

	/**
	 * Returns the stored list itself, so a caller that changes it changes this object.
	 */
	public List<User> getApprentice() {
		return apprentice;
	}

	public void setApprentice(List<User> apprentice) {
		this.apprentice = apprentice;
	}

	public long getDays() {
		return days;
	}

	public void setDays(long days) {
		this.days = days;
	}

	public int getMasternum() {
		return masternum;
	}

	public void setMasternum(int masternum) {
		this.masternum = masternum;
	}
	
	
}
