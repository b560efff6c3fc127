/*
 * Holds the outcome of one race round: a game result value, the winnings and win count as strings,
 * the first three placings as ints and a next-round value as a long. Unlike the other classes here
 * it does not implement Serializable, so writing it to an object stream throws
 * NotSerializableException.
 */
package net.dalrira;

import com.elvavan.cnmeach.module.game.RacetrackActivity;

public class RaceResult {
	private RacetrackActivity.GameResult gameResult;
	private String winCoinCount;
	private String winCount;
	/**
	 * Placings default to 0 until set; the class does not check that they differ.
	 */
	private int champion;
	private int second;
	private int third;
	private long nextRound;

	public RacetrackActivity.GameResult getGameResult() {
		return gameResult;
	}

	public void setGameResult(RacetrackActivity.GameResult gameResult) {
		this.gameResult = gameResult;
	}

	public String getWinCoinCount() {
		return winCoinCount;
	}

	public void setWinCoinCount(String winCoinCount) {
		this.winCoinCount = winCoinCount;
	}

	public String getWinCount() {
		return winCount;
	}

	public void setWinCount(String winCount) {
		this.winCount = winCount;
	}

	public int getChampion() {
		return champion;
	}

	public void setChampion(int champion) {
		this.champion = champion;
	}

	public int getSecond() {
		return second;
	}

	public void setSecond(int second) {
		this.second = second;
	}

	public int getThird() {
		return third;
	}

	public void setThird(int third) {
		this.third = third;
	}

	public long getNextRound() {
		return nextRound;
	}

	public void setNextRound(long nextRound) {
		this.nextRound = nextRound;
	}

}
