/*
 * A serializable bundle for a ranking screen: summary values for the caller's own organization
 * plus five separate lists, each exposed through a plain getter and setter. The lists are
 * independent, and nothing here fills, sorts or cross-checks them; each stays null until its
 * setter is called. Int fields start at 0 and strings at null, so a freshly built instance reports
 * id 0 and rank 0 until it is populated.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

public class OrganizationAllRank implements Serializable {
	
	/**
	 * Fixed stream version number; OrganizationActiveRank declares the same number, so this value
	 * alone does not tell the two classes apart.
	 */
	private static final long serialVersionUID = 7693936772220987418L;
	
	//我的组织id号码
	private int myOrganizationId;
	
	//我的组织的大logo
	private String myOrganizationLargeLogo;
	
	//我的组织的logo
	private String myOrganizationLogo;
	
	//我的组织名称
	private String myOrganizationName;
	
	//我的组织名称颜色
	private String myOrganizationNameColor;
	
	//我的组织排名
	private int myOrganizationRank;
	
	//我的组织自己的头衔
	private String myOrganizationTitle;
	
	//我的组织周活跃度
	private int myOrganizationWeekGp;
	
	//是否可以被点击 (默认false)
	private boolean organizationMore;
	
	//活跃度排行榜
	private ArrayList<OrganizationActiveRank> activeRankList;
	
	//人气度排行榜
	private ArrayList<OrganizationHotRank> hotRankList;
	
	//威望度排行榜
	private ArrayList<OrganizationWeiWangRank> weiWangRankList;
	
	//组织头条
	private ArrayList<OrganizationTouTiao> touTiaoList;
	
	//组织k歌排行
	private ArrayList<OrganizationKGeRank> kGeRankList;
	

	/**
	 * myOrganizationId is an int and reads 0 until it is set, so an unset id cannot be told from a
	 * stored 0.
	 */
	public int getMyOrganizationId() {
		return myOrganizationId;
	}

	public void setMyOrganizationId(int myOrganizationId) {
		this.myOrganizationId = myOrganizationId;
	}

	public String getMyOrganizationLogo() {
		return myOrganizationLogo;
	}

	public void setMyOrganizationLogo(String myOrganizationLogo) {
		this.myOrganizationLogo = myOrganizationLogo;
	}

	public String getMyOrganizationLargeLogo() {
		return myOrganizationLargeLogo;
	}

	public void setMyOrganizationLargeLogo(String myOrganizationLargeLogo) {
		this.myOrganizationLargeLogo = myOrganizationLargeLogo;
	}

	public String getMyOrganizationName() {
		return myOrganizationName;
	}

	public void setMyOrganizationName(String myOrganizationName) {
		this.myOrganizationName = myOrganizationName;
	}

	public String getMyOrganizationNameColor() {
		return myOrganizationNameColor;
	}

	public void setMyOrganizationNameColor(String myOrganizationNameColor) {
		this.myOrganizationNameColor = myOrganizationNameColor;
	}

	public int getMyOrganizationRank() {
		return myOrganizationRank;
	}

	public void setMyOrganizationRank(int myOrganizationRank) {
		this.myOrganizationRank = myOrganizationRank;
	}

	public String getMyOrganizationTitle() {
		return myOrganizationTitle;
	}

	public void setMyOrganizationTitle(String myOrganizationTitle) {
		this.myOrganizationTitle = myOrganizationTitle;
	}

	public int getMyOrganizationWeekGp() {
		return myOrganizationWeekGp;
	}

	public void setMyOrganizationWeekGp(int myOrganizationWeekGp) {
		this.myOrganizationWeekGp = myOrganizationWeekGp;
	}

	/**
	 * Returns false until setOrganizationMore(true) runs; this flag belongs to the bundle as a
	 * whole and is separate from the flag of the same name on each OrganizationActiveRank row.
	 */
	public boolean isOrganizationMore() {
		return organizationMore;
	}

	public void setOrganizationMore(boolean organizationMore) {
		this.organizationMore = organizationMore;
	}

	public ArrayList<OrganizationWeiWangRank> getWeiWangRankList() {
		return weiWangRankList;
	}

	/**
	 * Stores the caller's list itself, not a copy, so later changes the caller makes show through
	 * getWeiWangRankList; the other list setters behave the same way.
	 */
	public void setWeiWangRankList(
			ArrayList<OrganizationWeiWangRank> weiWangRankList) {
		this.weiWangRankList = weiWangRankList;
	}
	
	public ArrayList<OrganizationHotRank> getHotRankList() {
		return hotRankList;
	}

	public void setHotRankList(ArrayList<OrganizationHotRank> hotRankList) {
		this.hotRankList = hotRankList;
	}

	public ArrayList<OrganizationActiveRank> getActiveRankList() {
		return activeRankList;
	}

	public void setActiveRankList(ArrayList<OrganizationActiveRank> activeRankList) {
		this.activeRankList = activeRankList;
	}

	public ArrayList<OrganizationTouTiao> getTouTiaoList() {
		return touTiaoList;
	}

	public void setTouTiaoList(ArrayList<OrganizationTouTiao> touTiaoList) {
		this.touTiaoList = touTiaoList;
	}

	/**
	 * The accessor names keep the field's lowercase k right after get and set, so callers must use
	 * getkGeRankList and setkGeRankList exactly as written.
	 */
	public ArrayList<OrganizationKGeRank> getkGeRankList() {
		return kGeRankList;
	}

	public void setkGeRankList(ArrayList<OrganizationKGeRank> kGeRankList) {
		this.kGeRankList = kGeRankList;
	}

}
