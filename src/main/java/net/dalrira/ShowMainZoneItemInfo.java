/*
 * Describes one show room entry as public fields, mostly strings including host and port, with no
 * accessors. Its serialVersionUID is the same value used in ShowMainZoneInfo.
 */
package net.dalrira;

import java.io.Serializable;

public class ShowMainZoneItemInfo implements Serializable {
	private static final long serialVersionUID = 3181896110614395578L;
	public String showRoomId;
	public String showRoomLevel;								//房间等级
	public String showRoomNum;
	public String showRommTag;									//房间标示，用来计算里工会的场次
	public String showHost;										//ip
	public String showPort;
	public String largeavatar;
	public String roomName;										//房间名
	public String mcName;
	public String mcId;
	public String mcAvatar;
	public String shot;
	public String supports;
	public String gift;
	public boolean anchorlive;
	/**
	 * famouslevel and vip are ints, unlike the string fields, so they read 0 rather than null
	 * until assigned.
	 */
	public int famouslevel;										//是否是明星
	public int vip;
	public boolean mcIsOnline = false;
}
