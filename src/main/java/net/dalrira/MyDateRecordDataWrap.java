/*
 * Adds a list of DateRecords to HttpResultWrap. The list starts empty, so the getter returns a
 * non-null list unless a setter call passes null.
 */
package net.dalrira;

import java.util.ArrayList;

public class MyDateRecordDataWrap extends HttpResultWrap {

	private static final long serialVersionUID = -507670555559551515L;
	private ArrayList<DateRecords> users;

	public MyDateRecordDataWrap() {
		super();
		users = new ArrayList<DateRecords>();
	}

	public void setMyDateRecordList(ArrayList<DateRecords> bundleRoomDetail) {
		this.users = bundleRoomDetail;
	}

	public ArrayList<DateRecords> getMyDateRecordList() {
		return users;
	}

}
