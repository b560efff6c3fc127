/*
 * Serializable holder of an organization's info values, all kept as strings. Its defaults mean a
 * new instance already reports a level, two prices and a request count before any setter runs.
 */
package net.dalrira;

import java.io.Serializable;

public class OrganizationInfor  implements Serializable{
	
	private static final long serialVersionUID = 4280409125291732302L;
	/**
	 * The defaults are strings, not numbers, so callers that need arithmetic must parse them, and
	 * a setter can store any text, including null.
	 */
	private String explevel="5";//战队等级
	private String normalprice="30000";//战队金额（数字格式）
	private String reqcnt="0";//申请人数
	/**
	 * lastavatar has no default and stays null until set, in which case toString prints the word
	 * null.
	 */
	private String lastavatar;//头像
	private String normalpricejd="300000";//战队金额（数字格式）

	public String getExplevel() {
		return explevel;
	}
	public void setExplevel(String explevel) {
		this.explevel = explevel;
	}
	public String getNormalprice() {
		return normalprice;
	}
	public void setNormalprice(String normalprice) {
		this.normalprice = normalprice;
	}
	public String getReqcnt() {
		return reqcnt;
	}
	public void setReqcnt(String reqcnt) {
		this.reqcnt = reqcnt;
	}
	public String getLastavatar() {
		return lastavatar;
	}
	public void setLastavatar(String lastavatar) {
		this.lastavatar = lastavatar;
	}
	public String getNormalpricejd() {
		return normalpricejd;
	}
	public void setNormalpricejd(String normalpricejd) {
		this.normalpricejd = normalpricejd;
	}
	/**
	 * Prints all five fields in declaration order.
	 */
	@Override
	public String toString() {
		return "OrganizationInfor [explevel=" + explevel + ", normalprice="
				+ normalprice + ", reqcnt=" + reqcnt + ", lastavatar="
				+ lastavatar + ", normalpricejd=" + normalpricejd + "]";
	}
	
}
