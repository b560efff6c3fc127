/*
 * Adds one list of untyped items to BaseTitleActivityConfig; the list is null until setDataList
 * stores the caller's reference.
 */
package net.dalrira;

import java.util.ArrayList;

public class RecommendedAppConfig extends BaseTitleActivityConfig {

	private static final long serialVersionUID = 6324267111651575005L;
	private ArrayList<Object> list;

	public void setDataList(ArrayList<Object> data) {
		list = data;
	}

	public ArrayList<Object> getDataList() {
		return list;
	}
}
