/*
 * Carries the data for a show-zone screen: ad entries, the recommended, hot and star lists of
 * ShowMainZoneItemInfo, and a total count. All fields are public, and each list stays null until
 * assigned.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

public class ShowMainZoneInfo implements Serializable{
	private static final long serialVersionUID = 3181896110614395578L;
	public ArrayList<AdInfo> adInfoList;
	public ArrayList<ShowMainZoneItemInfo> recommendItemInfoList;							//秀场推荐信息
	public ArrayList<ShowMainZoneItemInfo> hotItemInfoList;									//最新热门
	public ArrayList<ShowMainZoneItemInfo> starItemInfoList;								//女神标示
	public String showTotal;																//秀场直播总数

	/**
	 * The open flag and the two string thresholds start from fixed defaults and are read directly,
	 * with no accessors.
	 */
	public boolean isHaveOpen = false;
	public String openLevel = "2";
	public String openJindou = "50000";
}
