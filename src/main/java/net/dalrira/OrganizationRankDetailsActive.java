/*
 * Wraps one page of an active-organization ranking: a list of OrganizationWeiWangRank entries,
 * which is also the element type OrganizationRankDetailsWeiWang uses, plus a more-entries flag and
 * the caller's own organization position.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @Description: 活跃组织排行榜
 */
public class OrganizationRankDetailsActive implements Serializable {

	private static final long serialVersionUID = 905512440420994227L;

	/**
	 * This field has no initializer, so the getter returns null until the setter runs, and it
	 * returns the stored list itself rather than a copy.
	 */
	private ArrayList<OrganizationWeiWangRank> organizationActiveRankList; // 组织信息
	private boolean organizationMore; // 是否还有更多

	public ArrayList<OrganizationWeiWangRank> getOrganizationActiveRankList() {
		return organizationActiveRankList;
	}

	public void setOrganizationActiveRankList(
			ArrayList<OrganizationWeiWangRank> organizationActiveRankList) {
		this.organizationActiveRankList = organizationActiveRankList;
	}

	public boolean isOrganizationMore() {
		return organizationMore;
	}

	public void setOrganizationMore(boolean organizationMore) {
		this.organizationMore = organizationMore;
	}

	/**
	 * These fields are public and have no accessors. myOrgRank starts at -1 and myOrgGap starts
	 * non-null, and both keep those values until a caller assigns them.
	 */
	public int myOrgRank = -1;
	public String myOrgGap = "";

}
