/*
 * Describes one organization as a serializable record of display strings, a level and member
 * counts, plus a public list of Member objects that callers fill directly. The five-argument
 * constructor sets only id, logo, name, namecolor and weekgp; the other fields stay null or 0
 * until their setters run.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

public class OrganizationItem implements Serializable{

	private static final long serialVersionUID = 8553618260115031589L;
	private String id;
	private String logo;
	private String name;
	private String namecolor;
	private String weekgp;
	private String leveltitle;// 等级称号
	private int level;// 等级

	private String curNum;// 当前人数
	private String maxNum;// 最大人数

	/**
	 * This list is public and created empty with each instance, so it is non-null unless
	 * reassigned. Callers add to it directly, and any change is visible to every holder of this
	 * object.
	 */
	public ArrayList<Member> members = new ArrayList<Member>();
	/**
	 * These public string fields are kept apart from the private curNum and maxNum; writing one
	 * pair leaves the other untouched.
	 */
	public String curmember;
	public String maxmember;

	public OrganizationItem() {

	}

	public OrganizationItem(String id, String logo, String name,
			String namecolor, String weekgp) {
		this.id = id;
		this.logo = logo;
		this.name = name;
		this.namecolor = namecolor;
		this.weekgp = weekgp;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNamecolor() {
		return namecolor;
	}

	public void setNamecolor(String namecolor) {
		this.namecolor = namecolor;
	}

	public String getWeekgp() {
		return weekgp;
	}

	public void setWeekgp(String weekgp) {
		this.weekgp = weekgp;
	}

	public String getLeveltitle() {
		return leveltitle;
	}

	public void setLeveltitle(String leveltitle) {
		this.leveltitle = leveltitle;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getLevel() {
		return level;
	}

	public void setCurNum(String curNum) {
		this.curNum = curNum;
	}

	public String getCurNum() {
		return curNum;
	}

	public void setMaxNum(String maxNum) {
		this.maxNum = maxNum;
	}

	public String getMaxNum() {
		return maxNum;
	}

	/**
	 * Includes the members list, whose own toString prints each Member in order.
	 */
	@Override
	public String toString() {
		return "OrganizationItem [id=" + id + ", logo=" + logo + ", name="
				+ name + ", namecolor=" + namecolor + ", weekgp=" + weekgp
				+ ", leveltitle=" + leveltitle + ", level=" + level
				+ ", curNum=" + curNum + ", maxNum=" + maxNum + ", members="
				+ members + "]";
	}

}
