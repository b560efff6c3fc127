/*
 * Wraps one page of the OrganizationWeiWangRank ranking with a more-entries flag and public fields
 * for the caller's own organization. It matches OrganizationRankDetailsActive field for field
 * except for the list's name.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @Description: 威望组织排行榜
 */
public class OrganizationRankDetailsWeiWang implements Serializable {

	private static final long serialVersionUID = 905512440420994227L;

	private ArrayList<OrganizationWeiWangRank> organizationWeiWangRankList; // 组织信息
	private boolean organizationMore; // 是否还有更多

	public ArrayList<OrganizationWeiWangRank> getOrganizationWeiWangRankList() {
		return organizationWeiWangRankList;
	}

	public void setOrganizationWeiWangRankList(
			ArrayList<OrganizationWeiWangRank> organizationWeiWangRankList) {
		this.organizationWeiWangRankList = organizationWeiWangRankList;
	}

	public boolean isOrganizationMore() {
		return organizationMore;
	}

	public void setOrganizationMore(boolean organizationMore) {
		this.organizationMore = organizationMore;
	}

	/**
	 * These fields are public and have no accessors. myOrgRank reads -1 and myOrgGap reads a
	 * non-null string until they are assigned.
	 */
	public int myOrgRank = -1;
	public String myOrgGap = "";

}
