/*
 * Holds the figures for buying cells: a buy count, a cell count, a gold cost and a money type
 * string, all plain fields with no checks; unset ints read 0 and money_type reads null.
 */
package net.dalrira;

import java.io.Serializable;

public class ExpansionInfo implements Serializable {
	private static final long serialVersionUID = 5983651937471088386L;
	private int buynum;
	private int cellnum;
	private int costgold;
	private String money_type;

	public int getBuynum(){
		return buynum;
	}
	public void setBuynum(int value){
		buynum = value;
	}
	
	public int getCellnum(){
		return cellnum;
	}
	public void setCellnum(int value){
		cellnum = value;
	}
	
	public int getCostgold(){
		return costgold;
	}
	public void setCostgold(int value){
		costgold = value;
	}
	
	public String getMoney_type(){
		return money_type;
	}
	public void setMoney_type(String value){
		money_type = value;
	}
}
