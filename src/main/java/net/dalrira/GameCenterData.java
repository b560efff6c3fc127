/*
 * Groups the two lists a game center is built from, games and banners, behind getters and setters
 * that return and store the list objects themselves; both read null until set.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

public class GameCenterData implements Serializable {

	private static final long serialVersionUID = -5410085049098232047L;
	private ArrayList<GameCenterListBean> game_list;
	private ArrayList<GameCenterBannerBean> banner_list;

	public ArrayList<GameCenterListBean> getGame_list() {
		return game_list;
	}

	public void setGame_list(ArrayList<GameCenterListBean> game_list) {
		this.game_list = game_list;
	}

	public ArrayList<GameCenterBannerBean> getBanner_list() {
		return banner_list;
	}

	public void setBanner_list(ArrayList<GameCenterBannerBean> banner_list) {
		this.banner_list = banner_list;
	}

}
