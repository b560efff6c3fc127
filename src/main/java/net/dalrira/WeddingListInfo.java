/*
 * Describes one wedding entry: for each spouse an id, a nickname, an avatar, a boolean flag and a
 * level, plus date, id, display and state fields.
 */
package net.dalrira;

import java.io.Serializable;

public class WeddingListInfo implements Serializable{

	private static final long serialVersionUID = -2001553948193515960L;
	
	public String husJid;
	public String husNick;
	public String husAvatar;	
	public boolean husIsVath;
	
	public int husFamLev = 0;
	
	public String wifeJid;
	public String wifeNick;
	public String wifeAvatar;	
	public boolean wifeIsVath;
	
	public int wifeFamLev = 0;
	
	public String wedDate;
	public String marryId;
	public String days;
	public String color;
	public String index;
	public String wedLevel;
	/**
	 * wedType starts at 101 and status at 6, and both family levels start at 0. Only invited is
	 * private and goes through accessors.
	 */
	public int wedType = 101;
	public int status = 6;
	public String loverJid;
	public int wedIndex;
	public String requestJid;
	private boolean invited;

	public boolean isInvited() {
		return invited;
	}

	public void setInvited(boolean invited) {
		this.invited = invited;
	}

}
