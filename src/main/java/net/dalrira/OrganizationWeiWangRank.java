/*
 * Holds one organization's entry in a ranking list: its identity, display strings, member counts,
 * rank, level and two score ints, organizationWeekGp and organizationActivep. Each accessor reads
 * or writes its field directly, so the ints start at 0, the strings at null and the flag at false.
 * Lists of these entries feed both OrganizationRankDetailsWeiWang and
 * OrganizationRankDetailsActive.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * @Description: 威望排行榜
 */
public class OrganizationWeiWangRank implements Serializable {

	/**
	 * Keeping this number fixed lets instances serialized earlier still deserialize; a change
	 * makes those streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 7693936772220987418L;
	private int organizationId;// 组织ID
	private String organizationLog; // 头像
	private String organizationName; // 战队名称
	private String organizationColor; // 颜色
	/**
	 * organizationWeekGp and organizationActivep are separate ints, and which one orders a list is
	 * decided by whatever code sets organizationRank, not here.
	 */
	private int organizationWeekGp; // 威望
	/**
	 * The current and maximum counts are independent, and no accessor relates them.
	 */
	private int organizationCurrentNum; // 当前成员数量
	private int organizationMaxNum; // 最大成员数量
	private int organizationRank; // 排名
	private int organizationLevel;// 等级
	private int organizationActivep;// 活跃度
	private int organizationTopVoice;
	/**
	 * This entry-level flag is distinct from the list-level organizationMore on the wrapper
	 * classes.
	 */
	private boolean organizationMore; // 是否为最后一条
	/**
	 * A second image string beside organizationLog, stored and returned independently.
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

	public int getOrganizationWeekGp() {
		return organizationWeekGp;
	}

	public void setOrganizationWeekGp(int organizationWeekGp) {
		this.organizationWeekGp = organizationWeekGp;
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
