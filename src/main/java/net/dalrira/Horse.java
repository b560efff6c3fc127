/*
 * Horse holds an id, a long users count, a float payval and an int wincnt, each with a getter and
 * setter. Unlike the other holders here, it does not implement Serializable.
 */
package net.dalrira;

public class Horse {
	private String id;
	private long users;
	private float payval;
	private int wincnt;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public long getUsers() {
		return users;
	}

	public void setUsers(long users) {
		this.users = users;
	}

	public float getPayval() {
		return payval;
	}

	public void setPayval(float payval) {
		this.payval = payval;
	}

	public int getWincnt() {
		return wincnt;
	}

	public void setWincnt(int wincnt) {
		this.wincnt = wincnt;
	}
}
