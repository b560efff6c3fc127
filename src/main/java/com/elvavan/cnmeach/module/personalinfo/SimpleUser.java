/*
 * Serializable holder for one user's jid, nick, avatar, levels, organization, birthday and flags,
 * with a getter and setter per field and no checks. SwornInfo holds a list of these as fellows. No
 * serialVersionUID is declared, so Java derives one from the class shape, and adding or renaming
 * fields changes it for stored instances.
 */
package com.elvavan.cnmeach.module.personalinfo;

import java.io.Serializable;

/**
 * This class describes a simple user to meet some scene requirements.
 */
public class SimpleUser implements Serializable {

	private String jid;

	private String avatar;

	private int famlevel;

	private String nick;
	
	/**
	 * Stored as a plain int like isjoin. The setter accepts any value.
	 */
	private int vauthed;
	
	private int viplevel;// vip及会员等级
	
	private int halloffame;// 荣誉级别

	private int star;// 级别
	
	private String organizationname;// 所属组织
	
	private String birthday;// 生日

	/**
	 * The class keeps no link between isjoin and the other fields; callers set each one alone.
	 */
	private int isjoin;//是否入伙
	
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

	public int getFamlevel() {
		return famlevel;
	}

	public void setFamlevel(int famlevel) {
		this.famlevel = famlevel;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public int getViplevel() {
		return viplevel;
	}

	public void setViplevel(int viplevel) {
		this.viplevel = viplevel;
	}

	public int getHalloffame() {
		return halloffame;
	}

	public void setHalloffame(int halloffame) {
		this.halloffame = halloffame;
	}

	public int getStar() {
		return star;
	}

	public void setStar(int star) {
		this.star = star;
	}

	public String getOrganizationname() {
		return organizationname;
	}

	public void setOrganizationname(String organizationname) {
		this.organizationname = organizationname;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public int getVauthed() {
		return vauthed;
	}

	public int getIsjoin() {
		return isjoin;
	}

	public void setIsjoin(int isjoin) {
		this.isjoin = isjoin;
	}

	public void setVauthed(int vauthed) {
		this.vauthed = vauthed;
	}
	
}
