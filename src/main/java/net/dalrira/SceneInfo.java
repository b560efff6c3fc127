/*
 * Holds one scene's description, online count, dating count and id, all Strings starting as "",
 * plus a list of popular users. Setters store what they receive, null included, and getters hand
 * back the same references. The accessor names use Number where the fields use Count.
 */
package net.dalrira;

import com.elvavan.cnmeach.module.personalinfo.User;

import java.io.Serializable;
import java.util.ArrayList;

public class SceneInfo implements Serializable {

	private static final long serialVersionUID = -3796057619466101755L;
	private String description = "";
	private String onlineCount = "";
	private String datingCount = "";
	private String id = "";
	/**
	 * Has no default, unlike the String fields, so getPopularUsersList returns null until a list
	 * is set.
	 */
	private ArrayList<User> popularUsers;

	public void setDescription(String s) {
		this.description = s;
	}

	public String getDescription() {
		return this.description;
	}

	public void setOnlineNumber(String s) {
		this.onlineCount = s;
	}

	public String getOnlineNumber() {
		return this.onlineCount;
	}

	public void setDatingNumber(String s) {
		this.datingCount = s;
	}

	public String getDatingNumber() {
		return this.datingCount;
	}

	public void setId(String s) {
		this.id = s;
	}

	public String getId() {
		return this.id;
	}

	public void setPopularUsersList(ArrayList<User> list) {
		this.popularUsers = list;
	}

	public ArrayList<User> getPopularUsersList() {
		return this.popularUsers;
	}
}
