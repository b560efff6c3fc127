/*
 * Holds one organization's entry in a ranking list as plain serializable state: its identity,
 * display strings, membership counts, rank, level and flower count. Each accessor reads or writes
 * its field directly with no checks. Until a setter runs, the ints read 0, the strings null and
 * the flag false. Lists of these entries are carried by OrganizationRankDetailsHot.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * @Description: 热门组织排行榜
 */
public class OrganizationHotRank implements Serializable {

	/**
	 * Keeping this number fixed lets instances serialized earlier still deserialize; changing it
	 * makes Java reject those streams with InvalidClassException.
	 */
	private static final long serialVersionUID = 7693936772220987418L;
	private int organizationId;// 组织ID
	private String organizationLog; // 头像
	private String organizationName; // 战队名称
	private String organizationColor; // 颜色
	/**
	 * The current and maximum counts are independent fields, and no accessor relates one to the
	 * other, so a caller sets both.
	 */
	private int organizationCurrentNum; // 当前成员数量
	private int organizationMaxNum; // 最大成员数量
	private int organizationRank; // 排名
	private int organizationLevel;// 等级
	/**
	 * organizationTopVoice is an int like the other numeric fields, and it reads 0 until set.
	 */
	private int organizationTopVoice;
	private int organizationFlowers;// 鲜花数
	/**
	 * This per-entry flag is separate from the list-level organizationMore held by
	 * OrganizationRankDetailsHot; setting one does not change the other.
	 */
	private boolean organizationMore; // 是否为最后一条
	/**
	 * A second image string beside organizationLog; the two are stored and returned independently.
	 */
	private String orgLargeLog;// 大头像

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

	public boolean isOrganizationMore() {
		return organizationMore;
	}

	public void setOrganizationMore(boolean organizationMore) {
		this.organizationMore = organizationMore;
	}

	public int getOrganizationFlowers() {
		return organizationFlowers;
	}

	public void setOrganizationFlowers(int organizationFlowers) {
		this.organizationFlowers = organizationFlowers;
	}

	public String getOrgLargeLog() {
		return orgLargeLog;
	}

	public void setOrgLargeLog(String orgLargeLog) {
		this.orgLargeLog = orgLargeLog;
	}

}
