/*
 * Groups Prop items under one category with a name, type, index and file id. The type constants
 * name the categories the code uses, but setPropsType accepts any string.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

public class Props implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final String mProp_Sub_type = "SUBSCRIBE";
	public static final String mProp_VOICE_BUBBLE = "BUBBLE";
	public static final String mProp_VIP_TYPE = "VIP";
	public static final String mProp_CHAT_TOOLS = "CHAT_TOOLS";
	public static final String mPorp_HOME_PAGE = "HOMEPAGE";
	public String fileid;
	private int propsIndex = 0;
	private String propsName;
	private String propsType;
	/**
	 * Starts as an empty list. getPropitems returns this same list for in-place edits, while
	 * setPropitems swaps in the caller's list, which may be null.
	 */
	private ArrayList<Prop> propitems = new ArrayList<Prop>();

	public String getPropsType() {
		return propsType;
	}

	public void setPropsType(String propsType) {
		this.propsType = propsType;
	}

	public String getPropsName() {
		return propsName;
	}

	public void setPropsName(String propsName) {
		this.propsName = propsName;
	}

	public ArrayList<Prop> getPropitems() {
		return propitems;
	}

	public void setPropitems(ArrayList<Prop> propitems) {
		this.propitems = propitems;
	}

	public int getPropsIndex() {
		return propsIndex;
	}

	public void setPropsIndex(int propsIndex) {
		this.propsIndex = propsIndex;
	}
}
