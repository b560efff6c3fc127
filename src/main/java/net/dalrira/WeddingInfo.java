/*
 * Groups wedding list entries into three public lists, each of which stays null until a caller
 * assigns it.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

public class WeddingInfo implements Serializable {

	private static final long serialVersionUID = -5877016001940008413L;
	
	public ArrayList<WeddingListInfo> wedHouList;
	public ArrayList<WeddingListInfo> wedZhongList;
	public ArrayList<WeddingListInfo> wedQianList;

}
