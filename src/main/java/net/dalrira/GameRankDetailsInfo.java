/*
 * Pairs a list of GameRankInfo entries with a boolean isMore flag, which is false by default; the
 * list is stored and returned as the same object and reads null until set.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 用于记录所有用户当日的游戏战绩
 */
public class GameRankDetailsInfo implements Serializable {
	private static final long serialVersionUID = -196432786650747536L;
	
	private boolean isMore;
	private ArrayList<GameRankInfo> gameRankInfos;
	
	public boolean isMore() {
		return isMore;
	}
	public void setMore(boolean isMore) {
		this.isMore = isMore;
	}
	public ArrayList<GameRankInfo> getGameRankInfos() {
		return gameRankInfos;
	}
	public void setGameRankInfos(ArrayList<GameRankInfo> gameRankInfos) {
		this.gameRankInfos = gameRankInfos;
	}
	
}
