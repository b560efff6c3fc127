/*
 * Describes one entry in a scene list as a serializable bean: name, description, file ids for the
 * large image and background music, piece and price data, sale count and a selection flag. Fields
 * are protected so subclasses can read them directly. Three derived checks read the int codes:
 * isVip when identity is 1, isFamous when it is 2, and isFree when pricetype is 0.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * 存储与场景列表相关的信息
 */
public class BaseScene implements Serializable {
	
	protected String itemId;
	protected String desc;
	protected String fileid;
	/**场景名称*/
	protected String scenceName;
	/**大图*/
	protected String largeFileid;
	/**背景音乐*/
	protected String musicFileid;
	/**场景碎片*/
	protected String scencePiece;
	protected int purchased;
	/**场景折扣图标*/
	protected String smallRectPic;
	/**价格类型，0：免费*/
	protected int pricetype; 
	/**身份：1：VIP，2：名人*/
	protected int identity;
	/**是否为动场景*/
	protected int dynamic;
	/**大图具体的值*/
	protected int largeRes;
	/**小图具体的值*/
	protected int smallRes;
	/**该物品的出售量*/
	protected int saleCount;
	
	/**是否是选中状态*/
	protected boolean isSelected;

	/** 静态场景*/
	public static final int UN_DYNAMIC = 0;
	/** 动态场景*/
	public static final int DYNAMIC = 1;
	
	public  boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	/**背景大图fileid*/
	public String getFileid() {
		return fileid;
	}

	public void setFileid(String fileid) {
		this.fileid = fileid;
	}

	public String getScenceName() {
		return scenceName;
	}

	public void setScenceName(String scenceName) {
		this.scenceName = scenceName;
	}

	/**场景大图fileid*/
	public String getLargeFileid() {
		return largeFileid;
	}

	public void setLargeFileid(String largeFileid) {
		this.largeFileid = largeFileid;
	}

	/**背景音乐fileid*/
	public String getMusicFileid() {
		return musicFileid;
	}

	public void setMusicFileid(String musicFileid) {
		this.musicFileid = musicFileid;
	}

	public String getScencePiece() {
		return scencePiece;
	}

	public void setScencePiece(String scencePiece) {
		this.scencePiece = scencePiece;
	}

	public int getPurchased() {
		return purchased;
	}

	public void setPurchased(int purchased) {
		this.purchased = purchased;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getSmallRectPic() {
		return smallRectPic;
	}

	public void setSmallRectPic(String smallRectPic) {
		this.smallRectPic = smallRectPic;
	}
	
	public int getPricetype() {
		return pricetype;
	}

	public void setPricetype(int pricetype) {
		this.pricetype = pricetype;
	}

	public int getIdentity() {
		return identity;
	}

	public void setIdentity(int identity) {
		this.identity = identity;
	}
	
	/**
	 * Returns the raw code, meant to be compared with UN_DYNAMIC (0) or DYNAMIC (1), though
	 * setDynamic accepts any int.
	 */
	public int getDynamic() {
		return dynamic;
	}

	public void setDynamic(int dynamic) {
		this.dynamic = dynamic;
	}

	public int getLargeRes() {
		return largeRes;
	}

	public void setLargeRes(int largeRes) {
		this.largeRes = largeRes;
	}

	public int getSmallRes() {
		return smallRes;
	}

	public void setSmallRes(int smallRes) {
		this.smallRes = smallRes;
	}

	/**
	 * An identity of 0, or any value other than 1 and 2, makes both isVip and isFamous false, so a
	 * scene can be neither.
	 */
	public boolean isVip() {
		return this.identity == 1;
	}
	
	public boolean isFamous() {
		return this.identity == 2;
	}
	/**
	 * A freshly created scene has pricetype 0, so it reports free until setPricetype stores
	 * another value.
	 */
	public boolean isFree() {
		return this.pricetype == 0;
	}

	public int getSaleCount() {
		return saleCount;
	}

	public void setSaleCount(int saleCount) {
		this.saleCount = saleCount;
	}



}
