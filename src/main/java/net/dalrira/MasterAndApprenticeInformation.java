/*
 * Holds one person's profile in a master–apprentice relationship: identity and display strings,
 * gender, level and experience figures, VIP data, graduation and status, dismissal costs, and a
 * list of timeline entries. Callers fill it through setters and read it back through getters;
 * nearly every setter stores its value unchanged. Only setJid rewrites its input, and the timeline
 * methods create the list on first use. Being Serializable, the whole object, list included, can
 * be passed or stored as one unit.
 */
package net.dalrira;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class MasterAndApprenticeInformation implements Serializable {

	/**
	 * Pinned so serialization does not rely on a computed default; changing it makes instances
	 * serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = -6651938520403545561L;

	/**
	 * isMale and isFemale compare against the literals 1 and 2, not these constants, so changing a
	 * value here would make those checks disagree with it.
	 */
	public static final int GENDER_MALE = 1;

	public static final int GENDER_FEMALE = 2;

	/** vip等级值——非vip */
	public static final int VIP_NONE = 0;

	/**
	 * The VIP constants span 0 to 3, while vauthed starts at -1, outside that range.
	 */
	public static final int VIP1 = 1;

	public static final int VIP2 = 2;

	public static final int VIP3 = 3;

	/**
	 * jid
	 */
	private String jid = "";

	/**
	 * 头像URL
	 */
	private String avatar = "";

	/**
	 * 名称
	 */
	private String nickname = "";

	/**
	 * 头衔
	 */
	private String title = "";

	/** 来自receivedpresents */
	private String halloffame;

	/**
	 * 性别
	 */
	private int gender = GENDER_MALE;

	/**
	 * 年龄
	 */
	private int age = 0;

	/**
	 * 等级
	 */
	private int level = 0;

	/**
	 * 经验值
	 */
	private int exp = 0;

	/**
	 * 师徒升级经验值
	 */
	private int nextExp = 0;

	/**
	 * 经验百分比
	 */
	private int glaprecent = 0;

	/** vip 身份 来自 receivedpresents 节点 */
	private int vauthed = -1;

	/** vip 等级信息 来自 receivedpresents 节点 */
	private int viplevel = VIP_NONE;

	/**
	 * 本身是否是在出师状态
	 */
	private boolean isGraduate;

	/* 本周交友宣言 */
	private String sig;

	/*
	 * 收徒个数，来自于presentListsize, 值若为空，显示为0
	 */
	private String apprenticesCount;

	/** 如果是师父，会在这里显示一个状态 */
	private ApprenticeStatus status;

	/** 下一等级，大咖 来自 gla nextdegree */
	private String nextLevel = "";

	/** 大咖 达到下一等级的目标等级 大咖 来自 targetlevel */
	private int targetlevel = 0;

	/** 已在top100或本周明星中的，传1，否则0 */
	private int starState = 0;

	/** 是否收徒消费元宝达标 1是 0否 */
	private int consumeprecent;
	/** 大咖 升级到下个等级的大咖 的等级/元宝－英鼎/１００ */
	private int nextgla;
	/** 大咖 升级到下个等级的大咖 等级价格 元宝 */
	private int nextconsume;
	/** 大咖 升级到下个等级的大咖 等级价格 英鼎 */
	private int famouslevel;

	/** 开除 元宝值 */
	private String fireMasterGold = "";
	/** 开除 银币值 */
	private String fireMasterYinbi = "";
	/** 开除 经验值 */
	private String fireMasterExp = "";

	public int getFamouslevel() {
		return famouslevel;
	}

	public void setFamouslevel(int famouslevel) {
		this.famouslevel = famouslevel;
	}

	public void setNextconsume(int nextconsume) {
		this.nextconsume = nextconsume;
	}

	public int getNextconsume() {
		return nextconsume;
	}

	public void setNextgla(int nextgla) {
		this.nextgla = nextgla;
	}

	public int getNextgla() {
		return nextgla;
	}

	public void setConsumeprecent(int consumeprecent) {
		this.consumeprecent = consumeprecent;
	}

	public int getConsumeprecent() {
		return consumeprecent;
	}

	public void setGlaprecent(int glaprecent) {
		this.glaprecent = glaprecent;
	}

	public int getGlaprecent() {
		return glaprecent;
	}

	/**
	 * Starts null; getTimeLineList and addTimeLine create it on demand, and removeTimeLine simply
	 * does nothing while it is null.
	 */
	private ArrayList<MasterAndApprenticeTimeLine> timeLineList;

	public String getJid() {
		return jid;
	}

	/** 去掉 jid 中 "/" 之后的资源部分 */
	public void setJid(String jid) {
		this.jid = jid;
		// Cuts at the first slash, so "a@b/res" becomes "a@b" and "a/b/c" becomes "a". A null or
		// empty value is stored unchanged, and a leading slash leaves an empty string.
		if (!TextUtils.isEmpty(this.jid)) {
			int indexOf = this.jid.indexOf("/");
			if (indexOf != -1) {
				this.jid = this.jid.substring(0, indexOf);
			}
		}
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getGender() {
		return gender;
	}

	/** 是否男性 */
	public boolean isMale() {
		// A gender other than 1 or 2, such as 0, makes both isMale and isFemale return false.
		return gender == 1;
	}

	/** 女性 */
	public boolean isFemale() {
		return gender == 2;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getExp() {
		return exp;
	}

	public void setExp(int exp) {
		this.exp = exp;
	}

	public int getNextExp() {
		return nextExp;
	}

	public void setNextExp(int nextExp) {
		this.nextExp = nextExp;
	}

	public boolean isGraduate() {
		return isGraduate;
	}

	public void setGraduate(boolean isGraduate) {
		this.isGraduate = isGraduate;
	}

	public ArrayList<MasterAndApprenticeTimeLine> getTimeLineList() {
		// Never returns null. The list itself is returned, so a caller's additions or removals
		// change this object's timeline.
		if (null == timeLineList) {
			timeLineList = new ArrayList<MasterAndApprenticeTimeLine>();
		}

		return timeLineList;
	}

	public void setTimeLineList(ArrayList<MasterAndApprenticeTimeLine> list) {
		// A null argument is replaced by an empty list. Otherwise the caller's list is stored by
		// reference, so later changes to it show up here.
		if (null == list) {
			this.timeLineList = new ArrayList<MasterAndApprenticeTimeLine>();
		} else {
			this.timeLineList = list;
		}
	}

	public void addTimeLine(MasterAndApprenticeTimeLine timeLine) {
		if (null == timeLineList) {
			timeLineList = new ArrayList<MasterAndApprenticeTimeLine>();
		}
		// No checks are made, so null entries and duplicates are kept in insertion order.
		timeLineList.add(timeLine);
	}

	public void removeTimeLine(MasterAndApprenticeTimeLine timeLine) {
		// ArrayList.remove drops only the first element equal to the argument by equals, and does
		// nothing if there is no match.
		if (null != timeLineList)
			timeLineList.remove(timeLine);
	}

	public void setVauthed(int vauthed) {
		this.vauthed = vauthed;
	}

	public int getVauthed() {
		return vauthed;
	}

	public String getHalloffame() {
		return halloffame;
	}

	public void setHalloffame(String halloffame) {
		this.halloffame = halloffame;
	}

	public void setViplevel(int viplevel) {
		this.viplevel = viplevel;
	}

	public int getViplevel() {
		return viplevel;
	}

	public void setNextLevel(String nextLevel) {
		this.nextLevel = nextLevel;
	}

	public String getNextLevel() {
		return nextLevel;
	}

	public void setStatus(ApprenticeStatus status) {
		this.status = status;
	}

	public ApprenticeStatus getStatus() {
		return status;
	}

	public void setTargetlevel(int targetlevel) {
		this.targetlevel = targetlevel;
	}

	public int getTargetlevel() {
		return targetlevel;
	}

	/**
	 * Stored exactly as given and may be null; the getter does not turn an empty value into 0, so
	 * any display default is up to the caller.
	 */
	public void setApprenticesCount(String apprenticesCount) {
		this.apprenticesCount = apprenticesCount;
	}

	public String getApprenticesCount() {
		return apprenticesCount;
	}

	public void setSig(String sig) {
		this.sig = sig;
	}

	public String getSig() {
		return sig;
	}

	public int getStarState() {
		return starState;
	}

	public void setStarState(int starState) {
		this.starState = starState;
	}

	/**
	 * The three dismissal values start as empty strings rather than null and are kept as text, not
	 * numbers.
	 */
	public String getFireMasterGold() {
		return fireMasterGold;
	}

	public void setFireMasterGold(String fireMasterGold) {
		this.fireMasterGold = fireMasterGold;
	}

	public String getFireMasterYinbi() {
		return fireMasterYinbi;
	}

	public void setFireMasterYinbi(String fireMasterYinbi) {
		this.fireMasterYinbi = fireMasterYinbi;
	}

	public String getFireMasterExp() {
		return fireMasterExp;
	}

	public void setFireMasterExp(String fireMasterExp) {
		this.fireMasterExp = fireMasterExp;
	}

}
