/*
 * Describes one heart in a game: its id, a count and a coin value, which the field comments say
 * are added to fill the coin totals shown on the left. All three are plain ints that default to 0.
 */
package net.dalrira;

import java.io.Serializable;

public class GameLoveHeart implements Serializable {

	private static final long serialVersionUID = 1484345871775559913L;
	private int game_heart_id;//爱心id;
	private int game_heart_num;//爱心所表示的数量,用于加满左边显示的U币数量
	private int game_heart_value;//爱心所表示的U币币值,用于加满左边表示U值的数量
	
	public int getGame_heart_id() {
		return game_heart_id;
	}
	public void setGame_heart_id(int game_heart_id) {
		this.game_heart_id = game_heart_id;
	}
	public int getGame_heart_num() {
		return game_heart_num;
	}
	public void setGame_heart_num(int game_heart_num) {
		this.game_heart_num = game_heart_num;
	}
	public int getGame_heart_value() {
		return game_heart_value;
	}
	public void setGame_heart_value(int game_heart_value) {
		this.game_heart_value = game_heart_value;
	}
	
	
}
