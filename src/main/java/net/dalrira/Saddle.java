/*
 * Serializable pair holding a mount's name and its level, both Strings and null until set; the
 * level is text, not a number.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * 坐骑百宝囊
 * 
 *
 */
public class Saddle implements Serializable {

	private static final long serialVersionUID = -8179902409921166978L;
	private String saddle; // 坐骑名字
	private String sdLevel;// 坐骑等级

	public String getSaddle() {
		return saddle;
	}

	public void setSaddle(String saddle) {
		this.saddle = saddle;
	}

	public String getSdLevel() {
		return sdLevel;
	}

	public void setSdLevel(String sdLevel) {
		this.sdLevel = sdLevel;
	}
}
