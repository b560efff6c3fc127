/*
 * A serializable holder for the ceremony's two string figures and its list of award items, with
 * plain accessors and a toString that prints all three fields.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

//组织盛典
public class OrganizationAwardCeremony implements Serializable {

	private static final long serialVersionUID = -721508621238499813L;
	
	//当前参与报名人数
	private String competing;
	//盛典结束还剩多长时间
	private String endingdays;
	//盛典奖励的物品list
	private ArrayList<OrganizationAwardCeremonyItem> items;
	
	public String getCompeting() {
		return competing;
	}
	public void setCompeting(String competing) {
		this.competing = competing;
	}
	public String getEndingdays() {
		return endingdays;
	}
	public void setEndingdays(String endingdays) {
		this.endingdays = endingdays;
	}
	public ArrayList<OrganizationAwardCeremonyItem> getItems() {
		return items;
	}
	public void setItems(ArrayList<OrganizationAwardCeremonyItem> items) {
		this.items = items;
	}
	/**
	 * items prints through ArrayList's toString, which calls each item's toString; a null list
	 * prints as null.
	 */
	@Override
	public String toString() {
		return "OrganizationAwardCeremony [competing=" + competing
				+ ", endingdays=" + endingdays + ", items=" + items + "]";
	}
	
	

}
