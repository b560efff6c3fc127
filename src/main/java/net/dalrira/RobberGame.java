/*
 * Public mutable state for one robber-game round; result starts at 0, which equals neither WIN nor
 * LOSE.
 */
package net.dalrira;

public class RobberGame {
	public final int WIN = 1;
	public final int LOSE = 2;

	public String goldkey;
	public String silverkey;
	public String pkId;
	public int myHand;
	public int myMaxBlood = 0;
	public int robhand;
	public int robberMaxBlood = 0;
	public boolean isRobberBoss = false;
	public int result = 0;
	public boolean isGameOver = false;
	public String jindou;
	public String gold;
}
