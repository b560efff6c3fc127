/*
 * Holds myGold, myPoint and myJindou as strings, each starting empty rather than null, with a
 * getter and setter for each.
 */
package net.dalrira;

import java.io.Serializable;

public class MyUpdatedInfo implements Serializable
{
	private static final long serialVersionUID = 4270389114720056798L;
	private String myGold = "";
	private String myPoint = "";
	private String myJindou ="";
	public void setMyJindou(String myJindou) {
		this.myJindou = myJindou;
	}
	public String getMyJindou() {
		return myJindou;
	}
	public void setMyGold(String myGold)
	{
		this.myGold = myGold;
	}
	public String getMyGold()
	{
		return myGold;
	}
	/**
	 * The setter is named setMyPoints and the getter getMyPoint; both use myPoint.
	 */
	public void setMyPoints(String myPoint)
	{
		this.myPoint = myPoint;
	}
	public String getMyPoint()
	{
		return myPoint;
	}
}
