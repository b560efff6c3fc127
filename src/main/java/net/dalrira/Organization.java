/*
 * A serializable snapshot of one organization: display values, counters, member, VIP and honor
 * lists, and posting and viewing flags, all held as plain fields behind getters and setters. A few
 * methods interpret the stored strings: isMyOrgAvalidate checks that id is present, rankStrToInt
 * turns rank into an int through NumberParser, and isOpenForView and isOpenForPost compare the
 * flag strings with "1". No method changes any state except through its own setter, so fields may
 * be filled in any order.
 */
package net.dalrira;

import com.elvavan.cnmeach.common.util.NumberParser;
import com.elvavan.cnmeach.common.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;

public class Organization implements Serializable {
	private static final long serialVersionUID = 2401403122585405330L;

	private String id;
	private String logo;
	private String name;
	private String namecolor;
	private String sig;
	private String rank;
	private String title;
	private String weekgp;
	private String dateline;
	private String totalgp;
	private String expCur;
	private String expNext;
	private String expLevel;
	private String expTitle;
	/**
	 * memberMax, memberCur, myorg and level are ints that start at 0; nothing here checks
	 * memberCur against memberMax.
	 */
	private int memberMax;
	private int memberCur;
	private int myorg;
	private String	largelogo;
	private String	open;
	private String background;
	/**
	 * The three lists start null, and their setters store the caller's list itself rather than a
	 * copy, so callers must handle null and must expect changes made through that list to show
	 * here.
	 */
	private ArrayList<OrganizationMember> 	members;
	private ArrayList<OrgHonor> 	honors;
	private ArrayList<OrganizationMember> 	organizationVips;
	private String signed;
	private int level;
	private String bannerUrl;
	private String bannerFileid;
	private String openForPost;
	private String openForView;
	private String fundgold;
	private String signcount;//签到数
	
	/**
	 * Public with an empty-string default, unlike the private fields, which start null; it has no
	 * accessor and is not printed by toString.
	 */
	public String directJoin = "";
	
	
	/**
	 * Depends only on whether StringUtil.isEmpty judges id empty; no other field is consulted, so
	 * an object that has a name but no id reports false.
	 */
	public boolean isMyOrgAvalidate(){
		return !StringUtil.isEmpty(id);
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



	public String getRank() {
		return rank;
	}



	public void setRank(String rank) {
		this.rank = rank;
	}



	public String getTitle() {
		return title;
	}



	public void setTitle(String title) {
		this.title = title;
	}



	public String getWeekgp() {
		return weekgp;
	}



	public void setWeekgp(String weekgp) {
		this.weekgp = weekgp;
	}



	public String getDateline() {
		return dateline;
	}



	public void setDateline(String dateline) {
		this.dateline = dateline;
	}



	public String getTotalgp() {
		return totalgp;
	}



	public void setTotalgp(String totalgp) {
		this.totalgp = totalgp;
	}



	public String getExpCur() {
		return expCur;
	}



	public void setExpCur(String expCur) {
		this.expCur = expCur;
	}



	public String getExpNext() {
		return expNext;
	}



	public void setExpNext(String expNext) {
		this.expNext = expNext;
	}



	public String getExpLevel() {
		return expLevel;
	}



	public void setExpLevel(String expLevel) {
		this.expLevel = expLevel;
	}



	public int getMemberMax() {
		return memberMax;
	}



	public void setMemberMax(int memberMax) {
		this.memberMax = memberMax;
	}



	public int getMemberCur() {
		return memberCur;
	}



	public void setMemberCur(int memberCur) {
		this.memberCur = memberCur;
	}



	public int getMyorg() {
		return myorg;
	}



	public void setMyorg(int myorg) {
		this.myorg = myorg;
	}



	public ArrayList<OrganizationMember> getMembers() {
		return members;
	}



	public void setMembers(ArrayList<OrganizationMember> members) {
		this.members = members;
	}

	

	public String getSig() {
		return sig;
	}



	public void setSig(String sig) {
		this.sig = sig;
	}



	public String getLargelogo() {
		return largelogo;
	}



	public void setLargelogo(String largelogo) {
		this.largelogo = largelogo;
	}



	public String getOpen() {
		return open;
	}



	public void setOpen(String open) {
		this.open = open;
	}



	public String getExpTitle() {
		return expTitle;
	}



	public void setExpTitle(String expTitle) {
		this.expTitle = expTitle;
	}




	public String getBackground() {
		return background;
	}



	public void setBackground(String background) {
		this.background = background;
	}




	public ArrayList<OrgHonor> getHonors() {
		return honors;
	}



	public void setHonors(ArrayList<OrgHonor> honors) {
		this.honors = honors;
	}



	public String getSigned() {
		return signed;
	}



	public void setSigned(String signed) {
		this.signed = signed;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getLevel() {
		return level;
	}


	/**
	 * Hands rank to NumberParser.parseIntOr with 5 as the alternative value; setRank accepts any
	 * string, so this is the only place where rank becomes an int.
	 */
	public int rankStrToInt(){
		return NumberParser.parseIntOr(rank, 5);
	}


	public void setBannerFileid(String fileid) {
		this.bannerFileid = fileid;
	}

	public void setBannerUrl(String url) {
		this.bannerUrl = url;
	}

	public String getBannerFileid() {
		return bannerFileid;
	}

	public String getBannerUrl() {
		return bannerUrl;
	}

	public void setOpenForPost(String openForPost) {
		this.openForPost = openForPost;
	}

	public void setOpenForView(String openForView) {
		this.openForView = openForView;
	}

	public String getOpenForPost() {
		return openForPost;
	}

	public String getOpenForView() {
		return openForView;
	}


	/**
	 * Written as "1".equals(...), so a null openForView gives false instead of throwing; "0",
	 * "true" and null all give false, and only exactly "1" gives true.
	 */
	public boolean isOpenForView() {
		return "1".equals(openForView);
	}

	/**
	 * Follows the same rule as isOpenForView, applied to openForPost.
	 */
	public boolean isOpenForPost() {
		return "1".equals(openForPost);
	}


	public ArrayList<OrganizationMember> getOrganizationVips() {
		return organizationVips;
	}



	public void setOrganizationVips(ArrayList<OrganizationMember> organizationVips) {
		this.organizationVips = organizationVips;
	}



	public String getFundgold() {
		return fundgold;
	}



	public void setFundgold(String fundgold) {
		this.fundgold = fundgold;
	}



	public String getSigncount() {
		return signcount;
	}



	public void setSigncount(String signcount) {
		this.signcount = signcount;
	}



	/**
	 * Covers only the fields from id through signed; organizationVips, level, the banner fields,
	 * both openFor flags, fundgold, signcount and directJoin are not printed. members and honors
	 * print through ArrayList's toString, which calls each element's toString, so each honor
	 * appears in OrgHonor's shortened form.
	 */
	@Override
	public String toString() {
		return "Organization [id=" + id + ", logo=" + logo + ", name=" + name
				+ ", namecolor=" + namecolor + ", sig=" + sig + ", rank="
				+ rank + ", title=" + title + ", weekgp=" + weekgp
				+ ", dateline=" + dateline + ", totalgp=" + totalgp
				+ ", expCur=" + expCur + ", expNext=" + expNext
				+ ", expLevel=" + expLevel + ", expTitle=" + expTitle
				+ ", memberMax=" + memberMax + ", memberCur=" + memberCur
				+ ", myorg=" + myorg + ", largelogo=" + largelogo + ", open="
				+ open + ", background=" + background + ", members=" + members
				+ ", honors=" + honors + ", signed=" + signed + "]";
	}



	

	
	

}
