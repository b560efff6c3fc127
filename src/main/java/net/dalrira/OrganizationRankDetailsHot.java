/*
 * Wraps one page of the hot-organization ranking as a serializable list of OrganizationHotRank
 * entries and a flag for whether more entries follow.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @Description: 热门组织排行榜
 */
public class OrganizationRankDetailsHot implements Serializable {

	private static final long serialVersionUID = 905512440420994227L;

	/**
	 * The list is null until set, and the getter hands back the stored list itself, so edits made
	 * through it change this object.
	 */
	private ArrayList<OrganizationHotRank> organizationHotRankList; // 组织信息
	private boolean organizationMore; // 是否还有更多


	public ArrayList<OrganizationHotRank> getOrganizationHotRankList() {
		return organizationHotRankList;
	}

	public void setOrganizationHotRankList(
			ArrayList<OrganizationHotRank> organizationHotRankList) {
		this.organizationHotRankList = organizationHotRankList;
	}

	public boolean isOrganizationMore() {
		return organizationMore;
	}

	public void setOrganizationMore(boolean organizationMore) {
		this.organizationMore = organizationMore;
	}



}
