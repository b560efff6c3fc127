/*
 * Keeps a user's notification and privacy preferences as Serializable fields with paired setters
 * and getters. These cover ring, vibration, pictures, distance, background music, silent period,
 * GPS, cache cleaning, shielding and visits. Most booleans start true, while the silent period and
 * shield flags start false. The do-not-disturb state is a string, and isInBlockStranger tests it
 * for the value "2".
 */
package net.dalrira;

import java.io.Serializable;

public class SystemSettings implements Serializable {
	private static final long serialVersionUID = 7001924279362640229L;
	
	private boolean isRingOn = true;
	private boolean isVibrateOn = true;
	private boolean isShowPic = true;															
	private boolean isShowDis = true;															
	private boolean isBgmOn = true;
	private boolean isSilentPeriodEnable = false;
	private boolean isNeedEnableGpsModule = true;// 是否需要开启gps模块true:系统默认需要开启；false:系统默认不需要开启
	private boolean isNeedCleanCache = true;
	/**
	 * Starts as "0". Only the exact string "2" makes isInBlockStranger return true; any other
	 * value, including null, gives false.
	 */
	private String isInDndState = "0";
	/**
	 * Both silent bounds stay null until setStartTime or setEndTime is called. They are kept as
	 * raw strings, and nothing here parses them or checks their order.
	 */
	private String silentStartTime = null;
	private String silentEndTime = null;

	private boolean isShield = false;

	private boolean isSendShowShield = true;
	private boolean isStrangerShowShield = true;
	
	private boolean isNewvoice = true;
	
	private boolean isVisit = true;
	

	/**
	 * 消息提醒开关
	 */
	public void setRingState(boolean state) {
		isRingOn = state;
	}

	public boolean isRingOn() {
		return isRingOn;
	}

	/**
	 * 振动开关状态
	 */
	public void setVibrateState(boolean state) {
		isVibrateOn = state;
	}

	public boolean isVibrateOn() {
		return isVibrateOn;
	}

	/**
	 * 显示图片
	 */
	public void setShowPicState(boolean state) {
		isShowPic = state;
	}

	public boolean isShowPic() {
		return isShowPic;
	}
	
	/**
	 * 显示距离 
	 */
	public void setShowDistanceState(boolean state){
		isShowDis = state;
	}
	
	/**
	 * Reads isShowDis; the accessor names spell out distance while the field abbreviates it.
	 */
	public boolean isShowDistance(){
		return isShowDis;
	}
	/**
	 * 静默时间段是否开启 
	 */

	public void setSilentPeriodState(boolean state) {
		isSilentPeriodEnable = state;
	}

	/**
	 * Reports isSilentPeriodEnable only; it does not consult the start and end times or the
	 * do-not-disturb state.
	 */
	public boolean isSilentPeriodOn() {
		return isSilentPeriodEnable;
	}
	
	// 开启手机的GPS功能
	public void setEnableGpsState(boolean state) {
		isNeedEnableGpsModule = state;
	}

	public boolean isNeedEnableGpsModule() {
		return isNeedEnableGpsModule;
	}

	/**
	 * The flag starts true, so a new settings object asks for cache cleaning until
	 * setNeedCleanCache(false) is called.
	 */
	public void setNeedCleanCache(boolean isNeedCleanCache) {
		this.isNeedCleanCache = isNeedCleanCache;
	}

	public boolean isNeedCleanCache() {
		return isNeedCleanCache;
	}
	
	/**
	 * BGM背景音乐开关
	 */
	public void setBgmState(boolean state) {
		isBgmOn = state;
	}

	public boolean isBgmOn() {
		return isBgmOn;
	}
	
	/**
	 * 勿扰模式
	 */
	public void setIsInDndState(String state){
		isInDndState = state;
	}
	
	public String getIsInDndState(){
		return isInDndState;
	} 
	
	/**
	 * 开启勿扰模式时的屏蔽开始时间
	 */
	public void setStartTime(String time){
		silentStartTime = time;
	}
	
	public String getStartTime(){
		return silentStartTime;
	}
	
	/**
	 *  开启勿扰模式时的屏蔽结束时间
	 */
	public void setEndTime(String time){
		silentEndTime = time;
	}
	
	public String getEndTime(){
		return silentEndTime;
	}
	
	public boolean isShield() {
		return isShield;
	}

	public void setShield(boolean isShield) {
		this.isShield = isShield;
	}
	
	public boolean isSendShowShield() {
		return isSendShowShield;
	}

	public void setSendShowShield(boolean isSendShowShield) {
		this.isSendShowShield = isSendShowShield;
	}

	public boolean isStrangerShowShield() {
		return isStrangerShowShield;
	}

	public void setStrangerShowShield(boolean isStrangerShowShield) {
		this.isStrangerShowShield = isStrangerShowShield;
	}

	/**
	 * 最新发声开关
	 */
	public boolean isNewvoice() {
		return isNewvoice;
	}

	public void setNewvoice(boolean isNewvoice) {
		this.isNewvoice = isNewvoice;
	}
	
	
	/**
	 * 是否允许他人访问微遇
	 */
	public void setVisit(boolean isVisit) {
		this.isVisit = isVisit;
	}
	public boolean isVisit() {
		return isVisit;
	}
	
	/**
	 * 判读用户是否处于拒接陌生人时段
	 */
	public boolean isInBlockStranger(){
		// Calling equals on the literal means a null state yields false instead of throwing.
		return "2".equals(isInDndState);
	}
}
