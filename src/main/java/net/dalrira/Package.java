/*
 * Serializable holder for a list of PackageGoods together with two int cell counts, maxCell and
 * userCell.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Package implements Serializable{

	private static final long serialVersionUID = 7943795388121679108L;
	private int maxCell;
	private int userCell;
	private List<PackageGoods> mList = new ArrayList<PackageGoods>();

	public int getMaxCell() {
		return maxCell;
	}

	public void setMaxCell(int maxCell) {
		this.maxCell = maxCell;
	}

	public int getUserCell() {
		return userCell;
	}

	public void setUserCell(int userCell) {
		this.userCell = userCell;
	}

	/**
	 * Returns the live list created with the object, which is never null. It is typed as a plain
	 * List, so callers must cast its elements to PackageGoods. Because there is no setter, callers
	 * add goods through this reference.
	 */
	public List getmList() {
		return mList;
	}
}
