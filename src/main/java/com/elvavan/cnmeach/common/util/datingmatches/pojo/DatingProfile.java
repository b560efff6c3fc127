/*
 * Serializable value object with twelve text fields, each with a plain getter and setter. Six
 * describe the user: height, body size, nature, charm part, food taste and ware style. The other
 * six describe the same traits expected of a match.
 */
package com.elvavan.cnmeach.common.util.datingmatches.pojo;

import java.io.Serializable;

public class DatingProfile implements Serializable{

	/**
	 * 序列化id
	 */
	private static final long serialVersionUID = 5094406354287194955L;
	
	
	/**
	 * 我的身高
	 */
    private String myHeight="";
    
    /**
     * 我的体型
     */
    private String myBodySize="";
    
    /**
     * 我的性格
     */
    private String myNature="";
    
    /**
     * 我的魅力部位
     */
    private String myCharmPart="";
    
    /**
     * 我的美食品味
     */
    private String myFoodTaste="";
    
    /**
     * 我的小资风格
     */
    private String myWareStyle="";
    
    /**
     * 期望的身高
     */
    private String expectHeight="";
    
    /**
     * 期望的体型
     */
    private String expectBodySize="";
    
    /**
     * 期望的性格
     */
    private String expectNature="";
    
    /**
     * 期望的魅力部位
     */
    private String expectCharmPart="";
    
    /**
     * 期望的美食品味
     */
    private String expectFoodTaste="";
    
    /**
     * 期望的小资风格
     */
    private String expectWareStyle=""; 
   
    /**
     * Leaves every field as an empty string, so a fresh profile returns "" rather than null from
     * each getter until a setter stores something else.
     */
    public DatingProfile()
    {}


	public String getMyHeight() {
		return myHeight;
	}


	/**
	 * Setters store the given value as is, null included, so after a null is set the
	 * non-empty-default assumption no longer holds for that getter.
	 */
	public void setMyHeight(String myHeight) {
		this.myHeight = myHeight;
	}


	public String getMyBodySize() {
		return myBodySize;
	}


	public void setMyBodySize(String myBodySize) {
		this.myBodySize = myBodySize;
	}


	public String getMyNature() {
		return myNature;
	}


	public void setMyNature(String myNature) {
		this.myNature = myNature;
	}


	public String getMyCharmPart() {
		return myCharmPart;
	}


	public void setMyCharmPart(String myCharmPart) {
		this.myCharmPart = myCharmPart;
	}


	public String getMyFoodTaste() {
		return myFoodTaste;
	}


	public void setMyFoodTaste(String myFoodTaste) {
		this.myFoodTaste = myFoodTaste;
	}


	/**
	 * No setter checks or links values; each my field and its expect counterpart are stored
	 * independently, so any comparison between them happens outside this class.
	 */
	public String getExpectHeight() {
		return expectHeight;
	}


	public void setExpectHeight(String expectHeight) {
		this.expectHeight = expectHeight;
	}


	public String getExpectBodySize() {
		return expectBodySize;
	}


	public void setExpectBodySize(String expectBodySize) {
		this.expectBodySize = expectBodySize;
	}


	public String getExpectNature() {
		return expectNature;
	}


	public void setExpectNature(String expectNature) {
		this.expectNature = expectNature;
	}


	public String getExpectCharmPart() {
		return expectCharmPart;
	}


	public void setExpectCharmPart(String expectCharmPart) {
		this.expectCharmPart = expectCharmPart;
	}


	public String getExpectFoodTaste() {
		return expectFoodTaste;
	}


	public void setExpectFoodTaste(String expectFoodTaste) {
		this.expectFoodTaste = expectFoodTaste;
	}


	public String getMyWareStyle() {
		return myWareStyle;
	}


	public void setMyWareStyle(String myWareStyle) {
		this.myWareStyle = myWareStyle;
	}


	public String getExpectWareStyle() {
		return expectWareStyle;
	}


	public void setExpectWareStyle(String expectWareStyle) {
		this.expectWareStyle = expectWareStyle;
	}

  

}
