/*
 * Represents one member of an organization as serializable profile, level and activity fields,
 * mostly strings. Identity is the jid field alone: equals and hashCode compare only jid, so two
 * objects with the same jid count as the same member in hash sets and maps even when every other
 * field differs. getUserFromMember copies three fields into a new User for code that works with
 * that type.
 */
package net.dalrira;

import com.elvavan.cnmeach.module.personalinfo.User;

import java.io.Serializable;
import java.util.Date;

public class OrganizationMember implements Serializable {

	private static final long serialVersionUID = -882720320926674324L;
	private int level;
	private String jid;
	private String avatar;
	private String nick;
	private String title;
	private String sex;
	private String weekgp;// 周活跃度
	private String totalgp;// 总活跃度
	private String dateline;
	private String viplevel;
	private String vauthed;
	private String halloffame;
	private int starState;
	private String gold;
	private String desc;
	private Date time;
	private int nvshenlevel;
	private int areaNvshenLevel;
	/**
	 * lastTime, signed and shen are public fields. signed also has accessors, and both paths reach
	 * the same value.
	 */
	public String lastTime;
	public int signed;
	public String shen;
	private int meililevel;
	private int areameililevel;
	private int famouslevel;
	
	
	public int getSigned() {
		return signed;
	}

	public void setSigned(int signed) {
		this.signed = signed;
	}

	/**
	 * The no-argument form leaves every field at null, 0 or false, for callers that fill it
	 * through setters.
	 */
	public OrganizationMember() {

	}

	/**
	 * Sets only level, jid, avatar and nick; title, sex, the activity values and the rest stay
	 * null or 0.
	 */
	public OrganizationMember(int level, String jid, String avatar, String nick) {
		this.level = level;
		this.jid = jid;
		this.avatar = avatar;
		this.nick = nick;
	}

	/**
	 * Builds a fresh User on each call from jid, nick and avatar, passing avatar as the image file
	 * id. Level, title and all other member fields are not carried over.
	 */
	public User getUserFromMember() {
		User u = new User();
		u.setJid(jid);
		u.setNick(nick);
		u.setImageFileId(avatar);

		return u;
	}

	/**
	 * Fills the nine core fields; viplevel and the later fields still need their setters.
	 */
	public OrganizationMember(int level, String jid, String avatar,
			String nick, String title, String sex, String weekgp,
			String totalgp, String dateline) {
		this.level = level;
		this.jid = jid;
		this.avatar = avatar;
		this.nick = nick;
		this.title = title;
		this.sex = sex;
		this.weekgp = weekgp;
		this.totalgp = totalgp;
		this.dateline = dateline;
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

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getWeekgp() {
		return weekgp;
	}

	public void setWeekgp(String weekgp) {
		this.weekgp = weekgp;
	}

	public String getTotalgp() {
		return totalgp;
	}

	public void setTotalgp(String totalgp) {
		this.totalgp = totalgp;
	}

	public String getDateline() {
		return dateline;
	}

	public void setDateline(String dateline) {
		this.dateline = dateline;
	}

	public String getViplevel() {
		return viplevel;
	}

	public void setViplevel(String viplevel) {
		this.viplevel = viplevel;
	}

	public String getVauthed() {
		return vauthed;
	}

	public void setVauthed(String vauthed) {
		this.vauthed = vauthed;
	}

	public String getHalloffame() {
		return halloffame;
	}

	public void setHalloffame(String halloffame) {
		this.halloffame = halloffame;
	}

	public int getStarState() {
		return starState;
	}

	public void setStarState(int starState) {
		this.starState = starState;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getGold() {
		return gold;
	}

	public void setGold(String gold) {
		this.gold = gold;
	}

	public Date getTime() {
		return time;
	}

	public void setTime(Date time) {
		this.time = time;
	}

	public int getNvshenlevel() {
		return nvshenlevel;
	}

	public void setNvshenlevel(int nvshenlevel) {
		this.nvshenlevel = nvshenlevel;
	}

	public int getAreaNvshenLevel() {
		return areaNvshenLevel;
	}

	public void setAreaNvshenLevel(int areaNvshenLevel) {
		this.areaNvshenLevel = areaNvshenLevel;
	}
	public int getMeililevel() {
		return meililevel;
	}

	public void setMeililevel(int meililevel) {
		this.meililevel = meililevel;
	}

	public int getAreameililevel() {
		return areameililevel;
	}

	public void setAreameililevel(int areameililevel) {
		this.areameililevel = areameililevel;
	}

	/**
	 * Uses jid alone, to match equals: the result is 31 + jid.hashCode(), or 31 when jid is null.
	 * Changing jid while the object sits in a HashSet or serves as a HashMap key leaves it in the
	 * wrong bucket, so set jid before inserting.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((jid == null) ? 0 : jid.hashCode());
		return result;
	}

	public int getFamouslevel() {
		return famouslevel;
	}

	public void setFamouslevel(int famouslevel) {
		this.famouslevel = famouslevel;
	}

	/**
	 * Two members are equal when both jids are null or both are equal strings. Because it compares
	 * getClass rather than using instanceof, a subclass instance never equals a plain
	 * OrganizationMember.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		OrganizationMember other = (OrganizationMember) obj;
		if (jid == null) {
			if (other.jid != null)
				return false;
		} else if (!jid.equals(other.jid))
			return false;
		return true;
	}

	/**
	 * Prints the fields up to and including halloffame; starState, gold, desc, time and the later
	 * fields are left out.
	 */
	@Override
	public String toString() {
		return "OrganizationMember [level=" + level + ", jid=" + jid
				+ ", avatar=" + avatar + ", nick=" + nick + ", title=" + title
				+ ", sex=" + sex + ", weekgp=" + weekgp + ", totalgp="
				+ totalgp + ", dateline=" + dateline + ", viplevel="
				+ viplevel + ", vauthed=" + vauthed + ", halloffame="
				+ halloffame + "]";
	}

}
