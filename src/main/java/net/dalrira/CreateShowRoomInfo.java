/*
 * Serializable holder of four public strings describing a show room, its host, port and rank.
 */
package net.dalrira;

import java.io.Serializable;

public class CreateShowRoomInfo implements Serializable{
	private static final long serialVersionUID = 914013457897063543L;
	public String roomId;
	public String showHost;
	public String showPort;
	public String myRank;
}
