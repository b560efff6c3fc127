/*
 * A serializable row holding one organization's figures for the ranking named in the comment above
 * the class, kept in private fields with plain getters and setters and no derived values. Each int
 * field starts at 0 and each String at null until its setter runs. Nothing here checks that
 * organizationCurrentNum stays within organizationMaxNum or that organizationRank is positive.
 */
package net.dalrira;

import java.io.Serializable;

//活跃度排行榜
public class OrganizationActiveRank implements Serializable {

	/**
	 * Fixed stream version number; changing it makes rows serialized earlier unreadable.
	 */
	private static final long serialVersionUID = 7693936772220987418L;
	
	private int organizationId;
	
	private String organizationLog;
	
	private String organizationName;
	
	private String organizationColor;
	
	private int organizationCurrentNum;
	
	private int organizationLevel;
	
	private int organizationMaxNum;
	
	private int organizationRank;
	
	private int organizationTopVoice;
	
	/**
	 * An int that starts at 0; no code here derives it from the other fields.
	 */
	private int organizationActivep;
	
	/**
	 * Stored and returned separately from organizationLog, so setting one never updates the other.
	 */
	private String orgLargeLog;
	
	//是否显示 点击更多组织 (默认false)
	private boolean organizationMore;
	
	public int getOrganizationId() {
		return organizationId;
	}

	public void setOrganizationId(int organizationId) {
		this.organizationId = organizationId;
	}

	public String getOrganizationLog() {
		return organizationLog;
	}

	public void setOrganizationLog(String organizationLog) {
		this.organizationLog = organizationLog;
	}

	public String getOrganizationName() {
		return organizationName;
	}

	public void setOrganizationName(String organizationName) {
		this.organizationName = organizationName;
	}

	public String getOrganizationColor() {
		return organizationColor;
	}

	public void setOrganizationColor(String organizationColor) {
		this.organizationColor = organizationColor;
	}

	public int getOrganizationCurrentNum() {
		return organizationCurrentNum;
	}

	public void setOrganizationCurrentNum(int organizationCurrentNum) {
		this.organizationCurrentNum = organizationCurrentNum;
	}

	public int getOrganizationLevel() {
		return organizationLevel;
	}

	public void setOrganizationLevel(int organizationLevel) {
		this.organizationLevel = organizationLevel;
	}

	public int getOrganizationMaxNum() {
		return organizationMaxNum;
	}

	public void setOrganizationMaxNum(int organizationMaxNum) {
		this.organizationMaxNum = organizationMaxNum;
	}

	public int getOrganizationRank() {
		return organizationRank;
	}

	public void setOrganizationRank(int organizationRank) {
		this.organizationRank = organizationRank;
	}

	public int getOrganizationTopVoice() {
		return organizationTopVoice;
	}

	public void setOrganizationTopVoice(int organizationTopVoice) {
		this.organizationTopVoice = organizationTopVoice;
	}

	/**
	 * Returns false unless setOrganizationMore(true) was called, because a boolean field starts
	 * false.
	 */
	public boolean isOrganizationMore() {
		return organizationMore;
	}

	public void setOrganizationMore(boolean organizationMore) {
		this.organizationMore = organizationMore;
	}

	public int getOrganizationActivep() {
		return organizationActivep;
	}

	public void setOrganizationActivep(int organizationActivep) {
		this.organizationActivep = organizationActivep;
	}
	
	public String getOrgLargeLog() {
		return orgLargeLog;
	}

	public void setOrgLargeLog(String orgLargeLog) {
		this.orgLargeLog = orgLargeLog;
	}
}
