/*
 * Collects the settings for a screen with a title bar: title text, left and right button labels,
 * resource ids for button backgrounds and images, and boolean requests to hide parts or use image
 * buttons. It only stores values; other code must read them back through the getters and the
 * is...Request methods to build the bar.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * 该类用一个配置一个带标题栏和返回按钮的界面。需要显示标题、返回按钮文字继承于该类，并配置相应的内容后，即可以显示。
 *
 */
public class BaseTitleActivityConfig implements Serializable{

	private static final long serialVersionUID = -7758484909536738829L;
	private String title;
	private String leftBtLable;
	private String rightBtLable;
	/**
	 * These -1 defaults equal INVALID_RES_PARAM, so a reader can tell an unset resource id from a
	 * set one by comparing with that constant.
	 */
	private int leftBtBgRes = -1;
	private int rightBtBgRes = -1;
	private int rightImgBtSrc = -1;
	private int customTitleBar = -1;
	
	public static final int INVALID_RES_PARAM = -1;
	
	private boolean rightUseImageButton = false; 
	private boolean leftUseImageButton = false;
	
	private boolean hideRightBtRequest=false;
	private boolean hideLeftBtRequest = false;
	private boolean isHideTitleBarRequest = false;
	
	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setLeftBtLable(String leftBtLable) {
		this.leftBtLable = leftBtLable;
	}

	public String getLeftBtLable() {
		return leftBtLable;
	}

	public void setRightBtLable(String rightBtLable) {
		this.rightBtLable = rightBtLable;
	}

	public String getRightBtLable() {
		return rightBtLable;
	}

	public void setLeftBtBgRes(int leftBtBgRes) {
		this.leftBtBgRes = leftBtBgRes;
	}

	public int getLeftBtBgRes() {
		return leftBtBgRes;
	}

	public void setRightBtBgRes(int rightBtBgRes) {
		this.rightBtBgRes = rightBtBgRes;
	}

	public int getRightBtBgRes() {
		return rightBtBgRes;
	}

	public void setRightImgBtSrc(int rightImgBtSrc) {
		this.rightImgBtSrc = rightImgBtSrc;
	}

	public int getRightImgBtSrc() {
		return rightImgBtSrc;
	}

	public void setCustomTitleBarRes(int customTitleBar) {
		this.customTitleBar = customTitleBar;
	}

	public int getCustomTitleBarRes() {
		return customTitleBar;
	}

	/***
	 * 功能描述：隐藏右侧按钮
	 * @param hideRightBtRequest
	 */
	public void hideRightButton(boolean hideRightBtRequest){
		this.hideRightBtRequest = hideRightBtRequest;
	}
	
	public boolean isRightButtonHideRequest(){
		return hideRightBtRequest;
	}
	
	/**
	 * Mirrors hideRightButton for the left side; as there, passing false clears an earlier
	 * request.
	 */
	public void hidLeftButton(boolean hideLeftBtRequest){
		this.hideLeftBtRequest = hideLeftBtRequest;
	}
	
	public boolean isLeftButtonHideRequest(){
		return hideLeftBtRequest;
	}

	public void setHideTitleBarRequest(boolean isHideTitleBarRequest) {
		this.isHideTitleBarRequest = isHideTitleBarRequest;
	}

	public boolean isHideTitleBarRequest() {
		return isHideTitleBarRequest;
	}

	/**
	 * The right and left image-button choices are independent flags, so setting one leaves the
	 * other false unless it is set too.
	 */
	public void rightUseImageButton(boolean rightUseImageButton){
		this.rightUseImageButton = rightUseImageButton;
	}
	
	public boolean isRightUseImageButtonRequest(){
		return rightUseImageButton;
	}
	
	public void leftUseImageButton(boolean leftUseImageButton){
		this.leftUseImageButton = leftUseImageButton;
	}
	
	public boolean isleftUseImageButtonRequest(){
		return leftUseImageButton;
	}
	
}
