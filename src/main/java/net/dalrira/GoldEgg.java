/*
 * GoldEgg is a serializable holder for one event of an EGGTYPE kind. It keeps an id, a seconds
 * count and a raining value, amounts named gold, yinbi, giftid, exp and glamour, a badge and a
 * group, plus strings for pictures, animation and sounds. An instance is built by one of the two
 * argument constructors, or by the no-arg constructor followed by setters.
 */
package net.dalrira;

import java.io.Serializable;

public class GoldEgg implements Serializable {
	/**
	 * group starts at 0, the same value as GROUP_NORMAL_PLAZA; GROUP_ORG_PLAZA is 1.
	 */
	public static final int GROUP_NORMAL_PLAZA = 0;

	public static final int GROUP_ORG_PLAZA = 1;

	private static final long serialVersionUID = -1633532236549804819L;

	public enum EGGTYPE {
		REDPACKET, GOLDEGG, GOLDEGG_GOLD, GOLDEGG_GIFT, GOLDEGG_EXP, GOLDEGG_GLAMOUR, GOLDEGG_BADGE, GOLDEGG_JINDOU, MERRY_CHRISTMAS_PEOPLE_COME;
	}

	private EGGTYPE type;

	private String id;

	private int seconds = 0;

	/**
	 * raining stays -1 unless the five-argument constructor or setRaining supplies a value.
	 */
	private int raining = -1;

	private String desc;

	private int gold = 0;

	private int yinbi = 0;

	private int giftid = 0;

	private int exp = 0;

	private int glamour = 0;

	private int group = 0;

	private String badge;

	private String egg;

	private String egg_b;

	private String egg_t;

	private String hit;

	private String ani;

	private String soundhit;

	private String soundbroken;

	private String pic;

	private boolean isGoingUp = false;
	
	public boolean isForShow = false;

	/**
	 * The no-arg constructor leaves type, id, desc, badge and all picture and sound strings null.
	 */
	public GoldEgg() {

	}

	/**
	 * exp, glamour and badge have no setters, so this constructor is the only way to give them
	 * values. raining keeps its default of -1 here.
	 */
	public GoldEgg(String id, int gold, int giftid, int exp, int glamour, String badge, EGGTYPE type, int seconds) {
		this.type = type;
		this.id = id;
		this.gold = gold;
		this.giftid = giftid;
		this.exp = exp;
		this.glamour = glamour;
		this.badge = badge;
		this.seconds = seconds;
	}

	/**
	 * This constructor writes its ms argument into seconds, the same field getSeconds returns. It
	 * leaves giftid, exp and glamour at 0 and badge null.
	 */
	public GoldEgg(String id, int ms, int raining, int gold, EGGTYPE type) {
		this.type = type;
		this.id = id;
		this.seconds = ms;
		this.raining = raining;
		this.gold = gold;
	}

	public void setId(String id) {
		this.id = id;
	}

	public EGGTYPE getType() {
		return type;
	}

	public void setType(EGGTYPE type) {
		this.type = type;
	}

	public String getId() {
		return id;
	}

	public int getSeconds() {
		return seconds;
	}

	public int getRaining() {
		return raining;
	}

	public void setRaining(int raining) {
		this.raining = raining;
	}

	public void setGiftid(int giftid) {
		this.giftid = giftid;
	}

	public int getGold() {
		return gold;
	}

	public void setGold(int gold) {
		this.gold = gold;
	}

	public int getGiftid() {
		return giftid;
	}

	public int getExp() {
		return exp;
	}

	public int getGlamour() {
		return glamour;
	}

	public String getBadge() {
		return badge;
	}

	public void setGroup(int group) {
		this.group = group;
	}

	public int getGroup() {
		return group;
	}

	public void setYinbi(int yinbi) {
		this.yinbi = yinbi;
	}

	public int getYinbi() {
		return yinbi;
	}

	/**
	 * toString lists type, id, seconds, raining, gold, giftid, exp, glamour and badge only; yinbi,
	 * group, desc and the picture and sound strings are left out.
	 */
	@Override
	public String toString() {
		return "GoldEgg [type=" + type + ", id=" + id + ", seconds=" + seconds + ", raining=" + raining + ", gold="
				+ gold + ", giftid=" + giftid + ", exp=" + exp + ", glamour=" + glamour + ", badge=" + badge + "]";
	}

	public String getSoundhit() {
		return soundhit;
	}

	public void setSoundhit(String soundhit) {
		this.soundhit = soundhit;
	}

	public String getSoundbroken() {
		return soundbroken;
	}

	public void setSoundbroken(String soundbroken) {
		this.soundbroken = soundbroken;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public boolean isGoingUp() {
		return isGoingUp;
	}

	public void setGoingUp(boolean isGoingUp) {
		this.isGoingUp = isGoingUp;
	}

	public String getEgg() {
		return egg;
	}

	public void setEgg(String egg) {
		this.egg = egg;
	}

	public String getEgg_t() {
		return egg_t;
	}

	public void setEgg_t(String egg_t) {
		this.egg_t = egg_t;
	}

	public String getEgg_b() {
		return egg_b;
	}

	public void setEgg_b(String egg_b) {
		this.egg_b = egg_b;
	}

	public String getHit() {
		return hit;
	}

	public void setHit(String hit) {
		this.hit = hit;
	}

	public void setSeconds(int seconds) {
		this.seconds = seconds;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getDesc() {
		return desc;
	}

	public String getAni() {
		return ani;
	}

	public void setAni(String ani) {
		this.ani = ani;
	}
	
}
