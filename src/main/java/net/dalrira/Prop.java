/*
 * Describes one purchasable prop: identity, display text, prices in several currencies, duration
 * and validity times, level, saving, buy counts and indexes. The price currency is recorded in
 * moneyType as a plain string, and the three MONEY_TYPE constants give the values the code names.
 * Nothing here checks that moneyType holds one of them. Props groups instances of this class in
 * its propitems list. Times and durations are longs defaulting to 0, prices are strings, and no
 * method derives one field from another.
 */
package net.dalrira;

import java.io.Serializable;

public class Prop implements Serializable {

	/**
	 * Serial version 1 is fixed, so adding or removing fields keeps older serialized props
	 * readable. Fields missing from the stream come back as null, 0 or false, not as the initial
	 * values written here.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Currency tags for moneyType. MONEY_TYPE_YUANBAO carries the value "jindou", so comparisons
	 * must use the constant's value, not its name.
	 */
	public static String MONEY_TYPE_YUANBAO = "jindou";
	public static String MONEY_TYPE_GOLD = "gold";
	public static String MONEY_TYPE_RMB = "rmb";

	private String id;

	private String prop;
	private String jindou;
	private String propName;
	private String propFileId;

	private String propGold;
	private String propVipGold;
	private String propItunesid;
	private String propRmb;
	private String propDollar;
	private String propDesc;
	/**
	 * Stays null until set, so callers that display it must handle null.
	 */
	private String displayDateText = null;

	/**
	 * The duration and the start, end and buy times default to 0 until set; this class assigns
	 * them no unit.
	 */
	private long propDuration = 0;

	private String propPeople;
	private String propType;
	private String propTypeName;

	private long propStartTime = 0;
	private long propEndTime = 0;
	/**
	 * A validity flag stored on its own; it is not derived from the start and end times.
	 */
	private boolean propeffective = false;

	private long propBuyTime = 0;

	private String propAvgDesc;
	private String propPriceDesc;
	private String propSaveDesc;

	private int propLevel = 0;
	private int propSave = 0;

	private int propBuyCount = 0;
	/**
	 * propIndex and propsIndex are separate fields with separate accessors; setting one leaves the
	 * other unchanged.
	 */
	private int propIndex = 0;
	private int propsIndex = 0;
	private int propsSubscribeCount;
	/**
	 * Starts as an empty string, not null, so calling moneyType.equals does not throw unless a
	 * setter stores null.
	 */
	private String moneyType = "";

	/**
	 * isForever and propeffective are stored flags only; nothing here relates them to propEndTime.
	 */
	private boolean isForever = false;
	private boolean isBuy;

	public void setMoneyType(String moneyType) {
		this.moneyType = moneyType;
	}

	public String getMoneyType() {
		return moneyType;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getProp() {
		return prop;
	}

	public void setProp(String prop) {
		this.prop = prop;
	}

	public String getPropName() {
		return propName;
	}

	public void setPropName(String propName) {
		this.propName = propName;
	}

	public String getPropFileId() {
		return propFileId;
	}

	public void setPropFileId(String propFileId) {
		this.propFileId = propFileId;
	}

	public String getPropGold() {
		return propGold;
	}

	public void setPropGold(String propGold) {
		this.propGold = propGold;
	}

	public String getPropVipGold() {
		return propVipGold;
	}

	public void setPropVipGold(String propVipGold) {
		this.propVipGold = propVipGold;
	}

	public String getPropItunesid() {
		return propItunesid;
	}

	public void setPropItunesid(String propItunesid) {
		this.propItunesid = propItunesid;
	}

	public String getPropRmb() {
		return propRmb;
	}

	public void setPropRmb(String propRmb) {
		this.propRmb = propRmb;
	}

	public String getPropDollar() {
		return propDollar;
	}

	public void setPropDollar(String propDollar) {
		this.propDollar = propDollar;
	}

	public long getPropDuration() {
		return propDuration;
	}

	public void setPropDuration(long propDuration) {
		this.propDuration = propDuration;
	}

	public String getPropPeople() {
		return propPeople;
	}

	public void setPropPeople(String propPeople) {
		this.propPeople = propPeople;
	}

	public String getPropType() {
		return propType;
	}

	public void setPropType(String propType) {
		this.propType = propType;
	}

	public String getPropTypeName() {
		return propTypeName;
	}

	public void setPropTypeName(String propTypeName) {
		this.propTypeName = propTypeName;
	}

	public long getPropStartTime() {
		return propStartTime;
	}

	public void setPropStartTime(long propStartTime) {
		this.propStartTime = propStartTime;
	}

	public long getPropEndTime() {
		return propEndTime;
	}

	public void setPropEndTime(long propEndTime) {
		this.propEndTime = propEndTime;
	}

	public boolean isPropeffective() {
		return propeffective;
	}

	public void setPropeffective(boolean propeffective) {
		this.propeffective = propeffective;
	}

	public long getPropBuyTime() {
		return propBuyTime;
	}

	public void setPropBuyTime(long propBuyTime) {
		this.propBuyTime = propBuyTime;
	}

	public String getPropDesc() {
		return propDesc;
	}

	public void setPropDesc(String propDesc) {
		this.propDesc = propDesc;
	}

	public String getDisplayDateText() {
		return displayDateText;
	}

	public void setDisplayDateText(String displayDateText) {
		this.displayDateText = displayDateText;
	}

	public String getPropAvgDesc() {
		return propAvgDesc;
	}

	public void setPropAvgDesc(String propAvgDesc) {
		this.propAvgDesc = propAvgDesc;
	}

	public String getPropPriceDesc() {
		return propPriceDesc;
	}

	public void setPropPriceDesc(String propPriceDesc) {
		this.propPriceDesc = propPriceDesc;
	}

	public String getPropSaveDesc() {
		return propSaveDesc;
	}

	public void setPropSaveDesc(String propSaveDesc) {
		this.propSaveDesc = propSaveDesc;
	}

	public int getPropLevel() {
		return propLevel;
	}

	public void setPropLevel(int propLevel) {
		this.propLevel = propLevel;
	}

	public int getPropSave() {
		return propSave;
	}

	public void setPropSave(int propSave) {
		this.propSave = propSave;
	}

	public int getPropBuyCount() {
		return propBuyCount;
	}

	public void setPropBuyCount(int propBuyCount) {
		this.propBuyCount = propBuyCount;
	}

	public int getPropIndex() {
		return propIndex;
	}

	public void setPropIndex(int propIndex) {
		this.propIndex = propIndex;
	}

	public int getPropsIndex() {
		return propsIndex;
	}

	public void setPropsIndex(int propsIndex) {
		this.propsIndex = propsIndex;
	}

	public int getPropsSubscribeCount() {
		return propsSubscribeCount;
	}

	public void setPropsSubscribeCount(int propsSubscribeCount) {
		this.propsSubscribeCount = propsSubscribeCount;
	}

	public void setJindou(String jindou) {
		this.jindou = jindou;
	}

	public String getJindou() {
		return jindou;
	}

	public boolean isForever() {
		return isForever;
	}

	public void setForever(boolean isForever) {
		this.isForever = isForever;
	}

	/**
	 * The field is a primitive boolean, so this boxes it and never returns null; it reads false
	 * until set.
	 */
	public Boolean getIsBuy() {
		return isBuy;
	}

	/**
	 * isBuy must be non-null, because unboxing null into the primitive field throws
	 * NullPointerException.
	 */
	public void setIsBuy(Boolean isBuy) {
		this.isBuy = isBuy;
	}

}
