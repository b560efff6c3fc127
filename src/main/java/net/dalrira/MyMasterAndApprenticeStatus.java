/*
 * Carries a user's master-and-apprentice standing: apprentice status, master titles, apprentice
 * counts and progress, the apprentice's current and goal level, glamour and spend, and three user
 * lists with their counts. Every member is a plain field with a getter and setter, except
 * setMyApprenticeStatus, which replaces null with new ApprenticeStatus(0). String fields with
 * initialisers start as empty strings and ints start at 0, so readers see those values until a
 * setter runs. The three lists, the string counts, masterJid, masterIcon and myApprenticeStatus
 * start null.
 */
package net.dalrira;

import com.elvavan.cnmeach.module.personalinfo.User;

import java.io.Serializable;
import java.util.ArrayList;

public class MyMasterAndApprenticeStatus implements Serializable {

	/**
	 * Keep this value stable so instances serialized earlier still deserialize.
	 */
	private static final long serialVersionUID = -6651938580403545561L;	
	
	/**
	 * Null until setMyApprenticeStatus runs, even though that setter itself never stores null.
	 */
	private ApprenticeStatus myApprenticeStatus; // 徒弟状态
	
	private String masterTitle = ""; // 师傅等级
	private String masterNextTitle = ""; // 师傅下一等级
	
	/**
	 * Held as an int here, while apprenticeCount below is a string; the two are set separately and
	 * nothing keeps them equal.
	 */
	private int myApprenticeCount = 0; // 我的徒弟人数
	/**
	 * Kept as strings, so callers parse them before comparing them with myApprenticeCount.
	 */
	private String myMinApprenticeCount = ""; // 距离我上一级所需要的人数
	private String myNextApprenticeCount = ""; // 距离我下一级所需要的人数
	private int myMasterProgress = 0; // 师徒进度
	
	// 徒弟等级信息
	private int apprenticeLevel = 0; // 徒弟现在等级
	/**
	 * Each current value pairs with a goal value; nothing here keeps the current value at or below
	 * its goal.
	 */
	private int apprenticeGoalLevel = 0; // 徒弟等级目标
	
	private int apprenticeGlamour = 0; // 徒弟当前魅力值
	private int apprenticeGoalGlamour = 0; // 徒弟当前魅力值的目标
	
	private int apprenticeSpend = 0; // 徒弟当前消费
	private int apprenticeGoalSpend = 0; // 徒弟当前消费的目标
	
	// 我的同门，列表
	private ArrayList<User> brotherList;
	// 我的徒弟，列表
	private ArrayList<User> apprenticeList;
	// 我的上级师傅，列表
	private ArrayList<User> topMasterList;
	
	private String masterName = "";
	
	/**
	 * These counts are strings and are not derived from the sizes of the matching lists.
	 */
	private String brotherCount;// 同门数量
	private String apprenticeCount;// 徒弟数量
	private String topMasterCount;// 上级数量
	
	private boolean isTopMaster = false;// 是否最高级师傅
	
	public ApprenticeStatus getMyApprenticeStatus() {
		return myApprenticeStatus;
	}

	public void setMyApprenticeStatus(ApprenticeStatus myApprenticeStatus) {
		// A null argument becomes new ApprenticeStatus(0), so after this call the getter no longer
		// returns null.
		this.myApprenticeStatus = (myApprenticeStatus ==null) ? new ApprenticeStatus(0):myApprenticeStatus;
	}

	public void setMasterTitle(String masterTitle) {
		this.masterTitle = masterTitle;
	}
	
	public String getMasterTitle() {
		return masterTitle;
	}

	public String getMasterNextTitle() {
		return masterNextTitle;
	}

	public void setMasterNextTitle(String masterNextTitle) {
		this.masterNextTitle = masterNextTitle;
	}

	public int getMyApprenticeCount() {
		return myApprenticeCount;
	}

	public void setMyApprenticeCount(int myApprenticeCount) {
		this.myApprenticeCount = myApprenticeCount;
	}

	public String getMyMinApprenticeCount() {
		return myMinApprenticeCount;
	}

	public void setMyMinApprenticeCount(String myMinApprenticeCount) {
		this.myMinApprenticeCount = myMinApprenticeCount;
	}

	public String getMyNextApprenticeCount() {
		return myNextApprenticeCount;
	}

	public void setMyNextApprenticeCount(String myNextApprenticeCount) {
		this.myNextApprenticeCount = myNextApprenticeCount;
	}
	
	public int getMyMasterProgress() {
		return myMasterProgress;
	}

	public void setMyMasterProgress(int myMasterProgress) {
		this.myMasterProgress = myMasterProgress;
	}

	public int getApprenticeLevel() {
		return apprenticeLevel;
	}

	public void setApprenticeLevel(int apprenticeLevel) {
		this.apprenticeLevel = apprenticeLevel;
	}

	public int getApprenticeGoalLevel() {
		return apprenticeGoalLevel;
	}

	public void setApprenticeGoalLevel(int apprenticeGoalLevel) {
		this.apprenticeGoalLevel = apprenticeGoalLevel;
	}

	public int getApprenticeGlamour() {
		return apprenticeGlamour;
	}

	public void setApprenticeGlamour(int apprenticeGlamour) {
		this.apprenticeGlamour = apprenticeGlamour;
	}

	public int getApprenticeGoalGlamour() {
		return apprenticeGoalGlamour;
	}

	public void setApprenticeGoalGlamour(int apprenticeGoalGlamour) {
		this.apprenticeGoalGlamour = apprenticeGoalGlamour;
	}

	public int getApprenticeSpend() {
		return apprenticeSpend;
	}

	public void setApprenticeSpend(int apprenticeSpend) {
		this.apprenticeSpend = apprenticeSpend;
	}

	public int getApprenticeGoalSpend() {
		return apprenticeGoalSpend;
	}

	public void setApprenticeGoalSpend(int apprenticeGoalSpend) {
		this.apprenticeGoalSpend = apprenticeGoalSpend;
	}
	
	public ArrayList<User> getBrotherList() {
		return brotherList;
	}

	public void setBrotherList(ArrayList<User> brotherList) {
		this.brotherList = brotherList;
	}
	
	public ArrayList<User> getApprenticeList() {
		return apprenticeList;
	}

	public void setApprenticeList(ArrayList<User> apprenticeList) {
		this.apprenticeList = apprenticeList;
	}
	
	public ArrayList<User> getTopMasterList() {
		return topMasterList;
	}

	public void setTopMasterList(ArrayList<User> topMasterList) {
		this.topMasterList = topMasterList;
	}
	
	public void setMasterName(String masterName)
	{
		this.masterName = masterName;
	}
	
	public String getMasterName()
	{
		return masterName;
	}
	
	public String getBrotherCount() {
		return brotherCount;
	}

	public void setBrotherCount(String brotherCount) {
		this.brotherCount = brotherCount;
	}

	public String getApprenticeCount() {
		return apprenticeCount;
	}

	public void setApprenticeCount(String apprenticeCount) {
		this.apprenticeCount = apprenticeCount;
	}

	public String getTopMasterCount() {
		return topMasterCount;
	}

	public void setTopMasterCount(String topMasterCount) {
		this.topMasterCount = topMasterCount;
	}
	
	public boolean isTopMaster()
	{
		return isTopMaster;
	}
	
	public void setTopMaster(boolean isTopMaster)
	{
		this.isTopMaster = isTopMaster;
	}

	/**
	 * masterJid, myLevel and masterIcon are declared beside their accessors and start at null, 0
	 * and null.
	 */
	private String masterJid;
	public String getMasterJid() 
	{
		return masterJid;
	}

	public void setMasterJid(String masterJid) 
	{
		this.masterJid = masterJid;
	}

	private int myLevel;// 我的阶级
	public int getMyLevel() {
		return myLevel;
	}

	public void setMyLevel(int myLevel) {
		this.myLevel = myLevel;
	}
	
	private String masterIcon;// 师傅头像
	public String getMasterIcon() {
		return masterIcon;
	}

	public void setMasterIcon(String masterIcon) {
		this.masterIcon = masterIcon;
	}
}
